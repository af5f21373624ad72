package com.milavio.data.contactinfo;

/**
 * An event row (birthday, anniversary, ...).
 */
public class Event extends Item {
    public String date;
    /** The type's label. */
    public String type;

    public Event(String date, String type) {
        super(4);
        this.date = date;
        this.type = type;
    }
}
