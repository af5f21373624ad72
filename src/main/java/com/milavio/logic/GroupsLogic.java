package com.milavio.logic;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.orhanobut.logger.Logger;
import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;
import com.milavio.data.SimplerError;
import com.milavio.data.contact.Contact;
import com.milavio.data.groups.GroupMetaData;
import com.milavio.utils.FilesUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The shared contact groups of the older groups feature, kept in the groups file; each group's
 * vCards (one per contact, named by its server id) and their zip.
 */
public class GroupsLogic {
    private static final String DID_RUN_LINK_TO_LOCAL_KEY = "did_run_link_to_local";
    private static final String VCARD_EXTENSION = ".vcf";
    private static final GroupsLogic instance = new GroupsLogic();

    private GroupsLogic() {
    }

    public static GroupsLogic getInstance() {
        return instance;
    }

    /**
     * Forgets every group (on sign-out), leaving an empty groups file.
     */
    public void deleteAllGroupsFromMap() {
        FilesUtils.saveGroupsToFile(new LinkedHashMap<String, GroupMetaData>());
    }

    /** The saved groups by id; empty when none were saved. */
    @SuppressWarnings("unchecked")
    public LinkedHashMap<String, GroupMetaData> loadGroups() {
        Object groups = FilesUtils.loadGroupsFromFile();
        return groups instanceof LinkedHashMap ? (LinkedHashMap<String, GroupMetaData>) groups : new LinkedHashMap<>();
    }

    public void saveGroupsMap(LinkedHashMap<String, GroupMetaData> groups) {
        FilesUtils.saveGroupsToFile(groups);
    }

    public void saveGroupToMap(GroupMetaData group) {
        LinkedHashMap<String, GroupMetaData> groups = loadGroups();
        groups.put(group.getGroupId(), group);
        saveGroupsMap(groups);
    }

    /** Drops the groups the server no longer lists, with their vCards and zip. */
    public void deleteNonExistingGroups(LinkedHashMap<String, GroupMetaData> groups, HashMap<String, Long> serverVersions) {
        Iterator<GroupMetaData> iterator = groups.values().iterator();
        while (iterator.hasNext()) {
            GroupMetaData group = iterator.next();
            if (!serverVersions.containsKey(group.getGroupId())) {
                FilesUtils.deleteRecursive(new File(group.getVcardsDir()));
                new File(group.getZipPath()).delete();
                iterator.remove();
            }
        }
    }

    public void updateNumberOfFollowers(LinkedHashMap<String, GroupMetaData> groups, HashMap<String, String> followers) {
        for (GroupMetaData group : groups.values()) {
            String count = followers.get(group.getGroupId());
            if (count != null) group.setNumOfFollowers(count);
        }
    }

    /** Ids of the server's groups that are missing here or have another version. */
    public ArrayList<String> getNonUpdatedGroupsIds(LinkedHashMap<String, GroupMetaData> groups, HashMap<String, Long> serverVersions) {
        ArrayList<String> ids = new ArrayList<>();
        for (String groupId : serverVersions.keySet()) {
            GroupMetaData group = groups.get(groupId);
            if (group == null || group.getVersion() != serverVersions.get(groupId)) ids.add(groupId);
        }
        return ids;
    }

    /**
     * Extracts the group's zip into its vCards folder; clearFirst empties the folder before, so
     * the folder holds exactly the zip's files.
     */
    public SimplerError unzipGroupVcards(GroupMetaData group, boolean clearFirst) {
        File zip = new File(group.getZipPath());
        if (!zip.exists()) return new SimplerError(-1, -1);
        File dir = new File(group.getVcardsDir());
        if (clearFirst) FilesUtils.deleteRecursive(dir);
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                File file = new File(dir, new File(entry.getName()).getName());
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
            }
        } catch (IOException e) {
            Logger.e(e, "unzipGroupVcards");
            return new SimplerError(-1, -1);
        }
        return null;
    }

    /**
     * Deletes the vCards of the given contacts; with null, every vCard of a contact the group no
     * longer has.
     */
    public void deleteRemovedContactsVcards(GroupMetaData group, ArrayList<Contact> removedContacts) {
        File dir = new File(group.getVcardsDir());
        if (removedContacts != null) {
            for (Contact contact : removedContacts) {
                new File(dir, contact.getSimplerId() + VCARD_EXTENSION).delete();
            }
            return;
        }
        HashSet<String> kept = new HashSet<>();
        for (Contact contact : group.getContacts()) kept.add(contact.getSimplerId() + VCARD_EXTENSION);
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (!kept.contains(file.getName())) file.delete();
        }
    }

    /** Reads each contact's name (FN) from its vCard. */
    public SimplerError parseVcardToContactsList(GroupMetaData group) {
        for (Contact contact : group.getContacts()) {
            File file = new File(group.getVcardsDir(), contact.getSimplerId() + VCARD_EXTENSION);
            if (!file.exists()) continue;
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("FN:") || line.startsWith("FN;")) {
                        contact.setDisplayName(line.substring(line.indexOf(':') + 1).trim());
                        break;
                    }
                }
            } catch (IOException e) {
                Logger.e(e, "parseVcardToContactsList");
                return new SimplerError(-1, -1);
            }
        }
        return null;
    }

    public boolean didRunLinkToLocal() {
        return FilesUtils.getBooleanFromPreferences(DID_RUN_LINK_TO_LOCAL_KEY, false);
    }

    /** Links each group contact not yet linked to the device contact of the same name. */
    public void linkToLocalContact(Context context) {
        LinkedHashMap<String, GroupMetaData> groups = loadGroups();
        for (GroupMetaData group : groups.values()) {
            for (Contact contact : group.getContacts()) {
                if (contact.getId() != 0 || contact.getDisplayName() == null) continue;
                try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                        new String[]{ContactsContract.Contacts._ID}, ContactsContract.Contacts.DISPLAY_NAME + " = ?",
                        new String[]{contact.getDisplayName()}, null)) {
                    if (cursor != null && cursor.moveToFirst()) contact.setId(cursor.getLong(0));
                } catch (Exception e) {
                    Logger.e(e, "linkToLocalContact");
                }
            }
        }
        saveGroupsMap(groups);
        FilesUtils.saveToPreferences(DID_RUN_LINK_TO_LOCAL_KEY, true);
    }

    /** Writes each device contact's vCard into vcardsDir, named by the contact's server id. */
    public void createGroupVcardFile(Context context, String vcardsDir, ArrayList<Contact> contacts) {
        if (contacts == null) return;
        new File(vcardsDir).mkdirs();
        for (Contact contact : contacts) {
            String lookupKey = null;
            try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.LOOKUP_KEY}, ContactsContract.Contacts._ID + " = ?",
                    new String[]{String.valueOf(contact.getId())}, null)) {
                if (cursor != null && cursor.moveToFirst()) lookupKey = cursor.getString(0);
            }
            if (lookupKey == null) continue;
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
            try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                 InputStream in = descriptor.createInputStream();
                 OutputStream out = new FileOutputStream(new File(vcardsDir, contact.getSimplerId() + VCARD_EXTENSION))) {
                copy(in, out);
            } catch (Exception e) {
                Logger.e(e, "createGroupVcardFile");
            }
        }
    }

    /** Zips the group's vCards folder into its zip file. */
    public SimplerError createGroupZipFile(GroupMetaData group) {
        new File(FilesUtils.getGroupsZipPath()).mkdirs();
        File[] files = new File(group.getVcardsDir()).listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(group.getZipPath()))) {
            if (files != null) {
                for (File file : files) {
                    out.putNextEntry(new ZipEntry(file.getName()));
                    try (InputStream in = new FileInputStream(file)) {
                        copy(in, out);
                    }
                    out.closeEntry();
                }
            }
        } catch (IOException e) {
            Logger.e(e, "createGroupZipFile");
            return new SimplerError(-1, -1);
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
    }

    /**
     * Creates the group's share link (a Branch short link carrying the group id); the listener gets
     * the url or the error.
     */
    public void generateGroupLink(Context context, GroupMetaData group, Branch.BranchLinkCreateListener listener) {
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier("group/" + group.getGroupId())
                .setTitle(group.getGroupName())
                .setContentImageUrl(group.getImageUrl());
        LinkProperties linkProperties = new LinkProperties()
                .setFeature("sharing")
                .addControlParameter("group_id", group.getGroupId());
        universalObject.generateShortUrl(context, linkProperties, listener);
    }
}
