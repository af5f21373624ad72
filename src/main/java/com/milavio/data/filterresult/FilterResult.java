package com.milavio.data.filterresult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of contacts a duplicates filter found: their ids, the names joined for the list row, and
 * the contact whose photo and name preview the group.
 */
public abstract class FilterResult implements Serializable {
    private ArrayList<Long> contactsIds = new ArrayList<>();
    private String name;
    private String contactsNames;
    private long previewContactId;
    private boolean hasPhoto;

    public ArrayList<Long> getContactsIds() {
        return contactsIds;
    }

    public void setContactsIds(ArrayList<Long> contactsIds) {
        this.contactsIds = contactsIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Adds a name to the comma-separated names of the group's contacts; null names are skipped. */
    public void appendContactName(String contactName) {
        if (contactName == null) {
            return;
        }
        contactsNames = contactsNames == null ? contactName : contactsNames + ", " + contactName;
    }

    public String getContactsNames() {
        return contactsNames;
    }

    public long getPreviewContactId() {
        return previewContactId;
    }

    public void setPreviewContactId(long previewContactId) {
        this.previewContactId = previewContactId;
    }

    public boolean hasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }
}
