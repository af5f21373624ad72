package com.milavio.data.contactinfo;

/**
 * An instant-messaging row.
 */
public class Im extends Item {
    /** The handle. */
    public String name;
    /** The protocol's label. */
    public String type;

    public Im(String name, String type) {
        super(6);
        this.name = name;
        this.type = type;
    }
}
