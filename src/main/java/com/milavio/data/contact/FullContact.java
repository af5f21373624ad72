package com.milavio.data.contact;

import com.milavio.data.contactinfo.Email;
import com.milavio.data.contactinfo.Phone;
import com.milavio.utils.FilesUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * A device contact with what the photos tool found for it: the server's suggested additions
 * (alternative names, phones, emails, birthday, duplicates) and its Facebook match. Match types:
 * 0 no match, 1 a possible match, 2 a sure match.
 */
public class FullContact extends Contact {
    private ArrayList<String> alternativeNames;
    private ArrayList<Email> addedEmails;
    private ArrayList<Phone> addedPhones;
    private String addedBirthday;
    private ArrayList<Long> duplicates;

    private int facebookMatchType;
    private String facebookName;
    private String facebookImageUrl;
    private String facebookThumbnailUrl;

    public void addAlternativeName(String name) {
        if (alternativeNames == null) alternativeNames = new ArrayList<>();
        alternativeNames.add(name);
    }

    public boolean hasAlternativeNames() {
        return alternativeNames != null && !alternativeNames.isEmpty();
    }

    public ArrayList<String> getAlternativeNames() {
        return alternativeNames;
    }

    public void setAlternativeNames(ArrayList<String> alternativeNames) {
        this.alternativeNames = alternativeNames;
    }

    public void addAddedEmail(Email email) {
        if (addedEmails == null) addedEmails = new ArrayList<>();
        addedEmails.add(email);
    }

    public boolean hasAddedEmails() {
        return addedEmails != null && !addedEmails.isEmpty();
    }

    public ArrayList<Email> getAddedEmails() {
        return addedEmails;
    }

    public void setAddedEmails(ArrayList<Email> addedEmails) {
        this.addedEmails = addedEmails;
    }

    public void addAddedPhone(Phone phone) {
        if (addedPhones == null) addedPhones = new ArrayList<>();
        addedPhones.add(phone);
    }

    public boolean hasAddedPhones() {
        return addedPhones != null && !addedPhones.isEmpty();
    }

    public ArrayList<Phone> getAddedPhones() {
        return addedPhones;
    }

    public void setAddedPhones(ArrayList<Phone> addedPhones) {
        this.addedPhones = addedPhones;
    }

    public boolean hasAddedBirthday() {
        return addedBirthday != null && !addedBirthday.isEmpty();
    }

    public String getAddedBirthday() {
        return addedBirthday;
    }

    public void setAddedBirthday(String addedBirthday) {
        this.addedBirthday = addedBirthday;
    }

    public void addDuplicate(long contactId) {
        if (duplicates == null) duplicates = new ArrayList<>();
        duplicates.add(contactId);
    }

    public boolean hasDuplicates() {
        return duplicates != null && !duplicates.isEmpty();
    }

    public ArrayList<Long> getDuplicates() {
        return duplicates;
    }

    public void setDuplicates(ArrayList<Long> duplicates) {
        this.duplicates = duplicates;
    }

    /** True when the server suggested anything to add to this contact. */
    public boolean hasSimplerUpdate() {
        return hasAddedPhones() || hasAddedEmails() || hasAddedBirthday() || hasAlternativeNames() || hasDuplicates();
    }

    public int getFacebookMatchType() {
        return facebookMatchType;
    }

    public void setFacebookMatchType(int facebookMatchType) {
        this.facebookMatchType = facebookMatchType;
    }

    public String getFacebookName() {
        return facebookName;
    }

    public void setFacebookName(String facebookName) {
        this.facebookName = facebookName;
    }

    public String getFacebookImageUrl() {
        return facebookImageUrl;
    }

    public void setFacebookImageUrl(String facebookImageUrl) {
        this.facebookImageUrl = facebookImageUrl;
    }

    public String getFacebookThumbnailUrl() {
        return facebookThumbnailUrl;
    }

    public void setFacebookThumbnailUrl(String facebookThumbnailUrl) {
        this.facebookThumbnailUrl = facebookThumbnailUrl;
    }

    /** Where the downloaded full-size Facebook photo of this contact is kept. */
    public String getFacebookPhotoFilePath() {
        return FilesUtils.getTempFacebookFullSizeImagesPath() + File.separator + getId() + ".jpg";
    }
}
