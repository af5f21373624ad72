package com.milavio.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * The signed-in user as older versions stored it in a file; UserManager migrates it to User.
 */
public class SimplerUser implements Serializable {
    private int registrationType;
    private String token;
    private String username;
    private String fullName;
    private String email;
    private String firstName;
    private String lastName;
    private String imageUrl;
    /** The profile picture the screens show; not stored with the user. */
    private transient Bitmap avatar;

    /**
     * The first word of the full name becomes the first name, the rest the last name.
     */
    public SimplerUser(Context context, String fullName, String email, int registrationType, String username) {
        this.fullName = fullName;
        this.email = email;
        this.registrationType = registrationType;
        this.username = username;
        if (fullName != null) {
            String[] parts = fullName.trim().split("\\s+", 2);
            firstName = parts[0];
            lastName = parts.length > 1 ? parts[1] : "";
        }
    }

    public int getRegistrationType() {
        return registrationType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }
}
