package com.milavio.data.contact;

import java.io.Serializable;

/**
 * One instant-messaging handle of a legacy Contact.
 */
public class ContactIm implements Serializable {
    /** The handle. */
    private final String value;
    /** The protocol's label as shown. */
    private final String type;

    public ContactIm(String value, String type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
