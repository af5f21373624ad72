package com.milavio.data.contact;

import java.io.Serializable;

/**
 * One phone number of a legacy Contact.
 */
public class ContactPhone implements Serializable {
    private final String number;

    public ContactPhone(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
