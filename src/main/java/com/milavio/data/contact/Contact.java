package com.milavio.data.contact;

import java.io.Serializable;

/**
 * A contact as the older app versions kept it in their saved files.
 */
public class Contact implements Serializable {
    private long id;
    /** The contact's id on the server, in a shared group. */
    private String simplerId;
    private String displayName;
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

    public void setContactAdmin(boolean contactAdmin) {
        this.contactAdmin = contactAdmin;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
