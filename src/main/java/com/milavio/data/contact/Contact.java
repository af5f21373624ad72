package com.milavio.data.contact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A contact as the older app versions kept it in their saved files.
 */
public class Contact implements Serializable {
    private long id;
    private String displayName;
    private ArrayList<ContactPhone> phones;
    private String groupPhotoPath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public ArrayList<ContactPhone> getPhones() {
        return phones;
    }

    public void setPhones(ArrayList<ContactPhone> phones) {
        this.phones = phones;
    }

    public String getGroupPhotoPath() {
        return groupPhotoPath;
    }
}
