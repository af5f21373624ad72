package com.milavio.generators;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.milavio.data.contact.ContactPhone;
import com.milavio.data.contact.FullContact;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the device's contacts as FullContacts by id: name, lookup key and photo, and with
 * loadPhones their phone numbers too.
 */
public class FullContactsGenerator {

    public HashMap<Long, FullContact> start(Context context, boolean loadPhones) {
        HashMap<Long, FullContact> contacts = new HashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.PHOTO_ID},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                FullContact contact = new FullContact();
                contact.setId(cursor.getLong(0));
                contact.setDisplayName(cursor.getString(1));
                contact.setLookupKey(cursor.getString(2));
                contact.setHasPhoto(!cursor.isNull(3));
                contacts.put(contact.getId(), contact);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return contacts;
        }

        if (loadPhones) {
            try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.CONTACT_ID, Phone.NUMBER}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    FullContact contact = contacts.get(cursor.getLong(0));
                    if (contact == null || cursor.getString(1) == null) continue;
                    if (contact.getPhones() == null) contact.setPhones(new ArrayList<>());
                    contact.getPhones().add(new ContactPhone(cursor.getString(1)));
                    contact.setHasPhones(true);
                }
            }
        }
        return contacts;
    }
}
