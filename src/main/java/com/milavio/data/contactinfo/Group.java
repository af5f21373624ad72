package com.milavio.data.contactinfo;

/**
 * A group row; several group names may be joined by new lines.
 */
public class Group extends Item {
    public String name;

    public Group(String name) {
        super(7);
        this.name = name;
    }
}
