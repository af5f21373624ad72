package com.milavio.data.contact;

import java.io.Serializable;

/**
 * A contact the user opened from a search, kept in the recent-searches file.
 */
public class SearchedContact implements Serializable {
    private final long id;
    private final String displayName;

    public SearchedContact(long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
