package com.milavio.logic;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Organization;

import com.milavio.data.contact.Contact;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs contact work off the main thread, one job at a time, and keeps the device's contacts map
 * until the contacts change (resetLogic).
 */
public class BackThreadLogic extends BaseLogic {

    private static BackThreadLogic instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private volatile LinkedHashMap<Long, Contact> allContactsMap;

    private BackThreadLogic() {
    }

    public static synchronized BackThreadLogic getInstance() {
        if (instance == null) {
            instance = new BackThreadLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        executor.shutdown();
        instance = null;
    }

    /** Drops the contacts map, so the next getAllContactsMap reads the provider again. */
    public void resetLogic() {
        allContactsMap = null;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Every contact by id, in display-name order: name, lookup key, photo, phones, favourite, times
     * contacted, whether the name is a structured name, and company and job title.
     */
    public synchronized LinkedHashMap<Long, Contact> getAllContactsMap(Context context) {
        if (allContactsMap != null) {
            return allContactsMap;
        }

        LinkedHashMap<Long, Contact> contacts = new LinkedHashMap<>();
        String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.PHOTO_ID,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.STARRED,
                ContactsContract.Contacts.TIMES_CONTACTED,
                ContactsContract.Contacts.DISPLAY_NAME_SOURCE
        };
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.setId(cursor.getLong(0));
                contact.setDisplayName(cursor.getString(1));
                contact.setLookupKey(cursor.getString(2));
                contact.setHasPhoto(!cursor.isNull(3) && cursor.getLong(3) > 0);
                contact.setHasPhones(cursor.getInt(4) > 0);
                contact.setFavorite(cursor.getInt(5) > 0);
                contact.setTimesContacted(cursor.getInt(6));
                contact.setHasStructuredName(cursor.getInt(7) == ContactsContract.DisplayNameSources.STRUCTURED_NAME);
                contacts.put(contact.getId(), contact);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID, Organization.COMPANY, Organization.TITLE},
                ContactsContract.Data.MIMETYPE + " = ?", new String[]{Organization.CONTENT_ITEM_TYPE}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = contacts.get(cursor.getLong(0));
                if (contact != null && contact.getCompany() == null) {
                    contact.setCompany(cursor.getString(1));
                    contact.setJobTitle(cursor.getString(2));
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        allContactsMap = contacts;
        return contacts;
    }
}
