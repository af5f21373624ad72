package com.milavio.data;

import com.milavio.data.contact.Contact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of contacts to merge and the preview of the contact they become. duplicateValue is the
 * shared phone or email for those filters, else null.
 */
public class MergeEntity implements Serializable {
    private ArrayList<Contact> contacts;
    private Contact mergedContact;
    private String duplicateValue;

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public Contact getMergedContact() {
        return mergedContact;
    }

    public void setMergedContact(Contact mergedContact) {
        this.mergedContact = mergedContact;
    }

    public String getDuplicateValue() {
        return duplicateValue;
    }

    public void setDuplicateValue(String duplicateValue) {
        this.duplicateValue = duplicateValue;
    }
}
