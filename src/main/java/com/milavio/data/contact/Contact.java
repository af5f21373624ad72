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
    /** The contact's id on the server, in a shared group. */
    private String simplerId;
    private boolean contactAdmin;
    /** The name of the member who added the contact to a shared group. */
    private String ownerName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSimplerId() {
        return simplerId;
    }

    public void setSimplerId(String simplerId) {
        this.simplerId = simplerId;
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

    public void setContactAdmin(boolean contactAdmin) {
        this.contactAdmin = contactAdmin;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
