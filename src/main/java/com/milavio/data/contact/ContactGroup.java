package com.milavio.data.contact;

import java.io.Serializable;

/**
 * A group a legacy Contact belongs to.
 */
public class ContactGroup implements Serializable {
    /** The group's title. */
    private final String name;

    public ContactGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
