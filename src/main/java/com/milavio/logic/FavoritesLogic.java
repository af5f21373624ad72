package com.milavio.logic;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.milavio.data.contact.Contact;
import com.milavio.data.contact.ContactPhone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Legacy favorites helpers over the system contacts provider.
 */
public class FavoritesLogic extends BaseLogic {

    private static FavoritesLogic instance;

    public static FavoritesLogic getInstance() {
        if (instance == null) {
            instance = new FavoritesLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    /**
     * Contacts with phone numbers that were contacted at least once, most contacted first, leaving
     * out the ids in favorites.
     */
    public ArrayList<Contact> fetchFrequentlyUsedContacts(Context context, HashMap<Long, Long> favorites) {
        LinkedHashMap<Long, Contact> contacts = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI,
                new String[]{Contacts._ID, Contacts.DISPLAY_NAME},
                Contacts.TIMES_CONTACTED + " > 0 AND " + Contacts.HAS_PHONE_NUMBER + " = 1", null,
                Contacts.TIMES_CONTACTED + " DESC, " + Contacts.LAST_TIME_CONTACTED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                if (favorites != null && favorites.containsKey(id)) continue;
                Contact contact = new Contact();
                contact.setId(id);
                contact.setDisplayName(cursor.getString(1));
                contact.setPhones(new ArrayList<>());
                contacts.put(id, contact);
            }
        }
        if (contacts.isEmpty()) {
            return new ArrayList<>();
        }
        String[] ids = new String[contacts.size()];
        int i = 0;
        for (Long id : contacts.keySet()) {
            ids[i++] = String.valueOf(id);
        }
        String placeholders = TextUtils.join(",", Collections.nCopies(ids.length, "?"));
        try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.NUMBER},
                Phone.CONTACT_ID + " IN (" + placeholders + ")", ids, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = contacts.get(cursor.getLong(0));
                if (contact != null && cursor.getString(1) != null) {
                    contact.getPhones().add(new ContactPhone(cursor.getString(1)));
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
