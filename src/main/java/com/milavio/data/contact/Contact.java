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
    private String lookupKey;
    private boolean hasPhoto;
    private boolean hasPhones;
    private boolean hasStructuredName;
    private boolean favorite;
    private String company;
    private String jobTitle;
    private String notes;
    private ArrayList<ContactEmail> emails;
    private ArrayList<ContactAddress> addresses;
    private ArrayList<ContactEvent> events;
    private ArrayList<ContactIm> im;
    private ArrayList<ContactGroup> groups;
    private ArrayList<String> websites;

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

    public boolean isContactAdmin() {
        return contactAdmin;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public boolean hasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public boolean hasPhones() {
        return hasPhones;
    }

    public void setHasPhones(boolean hasPhones) {
        this.hasPhones = hasPhones;
    }

    /** True when the name comes from a structured-name row rather than a fallback (number, email). */
    public boolean hasStructuredName() {
        return hasStructuredName;
    }

    public void setHasStructuredName(boolean hasStructuredName) {
        this.hasStructuredName = hasStructuredName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public ArrayList<ContactEmail> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<ContactEmail> emails) {
        this.emails = emails;
    }

    public ArrayList<ContactAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<ContactAddress> addresses) {
        this.addresses = addresses;
    }

    public boolean hasEvents() {
        return events != null && !events.isEmpty();
    }

    public ArrayList<ContactEvent> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<ContactEvent> events) {
        this.events = events;
    }

    public ArrayList<ContactIm> getIm() {
        return im;
    }

    public void setIm(ArrayList<ContactIm> im) {
        this.im = im;
    }

    public ArrayList<ContactGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<ContactGroup> groups) {
        this.groups = groups;
    }

    public ArrayList<String> getWebsites() {
        return websites;
    }

    public void setWebsites(ArrayList<String> websites) {
        this.websites = websites;
    }

    // times contacted, read by MostContactedComparator (h-merge)
    private int timesContacted;

    public int getTimesContacted() {
        return timesContacted;
    }

    public void setTimesContacted(int timesContacted) {
        this.timesContacted = timesContacted;
    }
}
