package com.milavio.data.contact;

import java.io.Serializable;

/**
 * One phone number of a legacy Contact.
 */
public class ContactPhone implements Serializable {
    private final String number;
    /** The type's label as shown (a system label, or the custom label). */
    private String type;
    /** 1 when this is the contact's default number (IS_SUPER_PRIMARY), else 0. */
    private int superPrimary;

    public ContactPhone(String number) {
        this.number = number;
    }

    public ContactPhone(String number, String type, int superPrimary) {
        this.number = number;
        this.type = type;
        this.superPrimary = superPrimary;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public int isSuperPrimary() {
        return superPrimary;
    }
}
