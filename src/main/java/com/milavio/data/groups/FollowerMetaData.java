package com.milavio.data.groups;

import java.io.Serializable;

/**
 * One follower of a shared group, as the server lists them: name, email, picture and whether the
 * follower is the group's admin.
 */
public class FollowerMetaData implements Serializable {
    private final String name;
    private final String email;
    private final String image;
    private final boolean admin;

    public FollowerMetaData(String name, String email, String image, boolean admin) {
        this.name = name;
        this.email = email;
        this.image = image;
        this.admin = admin;
    }

    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getImage() { return image; }
    public boolean isAdmin() { return admin; }
}
