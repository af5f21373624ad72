package com.milavio.data.contactinfo;

/**
 * An email address row.
 */
public class Email extends Item {
    public String address;
    /** The type's label. */
    public String type;

    public Email(String address, String type) {
        super(2);
        this.address = address;
        this.type = type;
    }
}
