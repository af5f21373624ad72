package com.milavio.data.contact;

import java.io.Serializable;

/**
 * One email address of a legacy Contact.
 */
public class ContactEmail implements Serializable {
    private final String emailAddress;
    /** The type's label as shown. */
    private final String type;

    public ContactEmail(String emailAddress, String type) {
        this.emailAddress = emailAddress;
        this.type = type;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getType() {
        return type;
    }
}
