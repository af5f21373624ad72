package com.milavio.data.contactinfo;

/**
 * A phone number row; primary marks the default number.
 */
public class Phone extends Item {
    public String number;
    /** The type's label. */
    public String type;
    public boolean primary;

    public Phone(String number, String type, boolean primary) {
        super(1);
        this.number = number;
        this.type = type;
        this.primary = primary;
    }
}
