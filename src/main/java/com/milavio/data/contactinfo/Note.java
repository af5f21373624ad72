package com.milavio.data.contactinfo;

/**
 * A note row.
 */
public class Note extends Item {
    public String note;

    public Note(String note) {
        super(8);
        this.note = note;
    }
}
