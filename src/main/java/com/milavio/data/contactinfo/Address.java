package com.milavio.data.contactinfo;

/**
 * A postal address row.
 */
public class Address extends Item {
    /** The formatted address. */
    public String address;
    /** The type's label. */
    public String type;

    public Address(String address, String type) {
        super(3);
        this.address = address;
        this.type = type;
    }
}
