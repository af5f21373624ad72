package com.milavio.data.contact;

import java.io.Serializable;

/**
 * One postal address of a legacy Contact.
 */
public class ContactAddress implements Serializable {
    /** The formatted address. */
    private final String address;
    /** The type's label as shown. */
    private final String type;

    public ContactAddress(String address, String type) {
        this.address = address;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }
}
