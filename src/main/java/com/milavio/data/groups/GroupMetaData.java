package com.milavio.data.groups;

import com.milavio.data.contact.Contact;
import com.milavio.utils.FilesUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * A shared contacts group of the older groups feature, as saved in the groups file.
 */
public class GroupMetaData implements Serializable {
    private String groupId;
    private String groupName;
    private String groupDescription;
    private String groupLink;
    private String imageUrl;
    private String zipUrl;
    private long version;
    private String numOfContacts;
    private String numOfFollowers;
    private int groupAdmin;
    private int permissions;
    private int privacy;
    private Date creationDate;
    private Date modificationDate;
    private int groupCloudStatus;
    private int groupLocalStatus;
    private ArrayList<Contact> contacts = new ArrayList<>();
    private ArrayList<Contact> contactsToAdd;
    private ArrayList<Contact> contactsToDelete;
    private ArrayList<String> permittedEmailsArray;
    private ArrayList<String> hashtagsArray;
    /** Position of each contact in contacts, by its server id. */
    private HashMap<String, Integer> contactToPositionMap = new HashMap<>();

    public GroupMetaData(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getGroupDescription() { return groupDescription; }
    public void setGroupDescription(String groupDescription) { this.groupDescription = groupDescription; }
    public void setGroupLink(String groupLink) { this.groupLink = groupLink; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getZipUrl() { return zipUrl; }
    public void setZipUrl(String zipUrl) { this.zipUrl = zipUrl; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public String getNumOfContacts() { return numOfContacts; }
    public void setNumOfContacts(String numOfContacts) { this.numOfContacts = numOfContacts; }
    public String getNumOfFollowers() { return numOfFollowers; }
    public void setNumOfFollowers(String numOfFollowers) { this.numOfFollowers = numOfFollowers; }
    public void setGroupAdmin(int groupAdmin) { this.groupAdmin = groupAdmin; }
    /** The server's is_admin: 1 when this user administers the group. */
    public boolean isAdmin() { return groupAdmin == 1; }
    public int getPermissions() { return permissions; }
    public void setPermissions(int permissions) { this.permissions = permissions; }
    public int getPrivacy() { return privacy; }
    public void setPrivacy(int privacy) { this.privacy = privacy; }
    public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
    public void setModificationDate(Date modificationDate) { this.modificationDate = modificationDate; }
    public void setGroupCloudStatus(int groupCloudStatus) { this.groupCloudStatus = groupCloudStatus; }
    public void setGroupLocalStatus(int groupLocalStatus) { this.groupLocalStatus = groupLocalStatus; }
    public ArrayList<Contact> getContacts() { return contacts; }
    public void setContacts(ArrayList<Contact> contacts) { this.contacts = contacts; }
    public ArrayList<Contact> getContactsToAdd() { return contactsToAdd; }
    public boolean hasContactsToAdd() { return contactsToAdd != null && !contactsToAdd.isEmpty(); }
    public ArrayList<Contact> getContactsToDelete() { return contactsToDelete; }
    public void setContactsToDelete(ArrayList<Contact> contactsToDelete) { this.contactsToDelete = contactsToDelete; }
    public boolean hasContactsToDelete() { return contactsToDelete != null && !contactsToDelete.isEmpty(); }
    public ArrayList<String> getPermittedEmailsArray() { return permittedEmailsArray; }
    public ArrayList<String> getHashtagsArray() { return hashtagsArray; }

    /** The folder of the group's vCards, one file per contact named by its server id. */
    public String getVcardsDir() {
        return FilesUtils.getGroupsVcardsPath() + groupId + File.separator;
    }

    public String getZipPath() {
        return FilesUtils.getGroupsZipPath() + groupId + ".zip";
    }

    public void initContactToPositionMap() {
        contactToPositionMap = new HashMap<>();
        for (int i = 0; i < contacts.size(); i++) {
            contactToPositionMap.put(contacts.get(i).getSimplerId(), i);
        }
    }
}
