package com.milavio.logic;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import com.milavio.utils.FilesUtils;

import java.util.HashMap;

/**
 * Legacy contacts helpers that write to the system contacts provider.
 */
public class ContactsLogic extends BaseLogic {

    private static ContactsLogic instance;

    private HashMap<Long, Integer> photosVersions;

    public static ContactsLogic getInstance() {
        if (instance == null) {
            instance = new ContactsLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    /**
     * Makes the contact's phone rows holding this number its default number, or clears that mark.
     */
    public void setPhoneDefaultValue(long contactId, String phone, boolean isDefault, ContentResolver resolver) {
        try (Cursor cursor = resolver.query(Phone.CONTENT_URI, new String[]{Phone._ID, Phone.NUMBER},
                Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (!PhoneNumberUtils.compare(phone, cursor.getString(1))) continue;
                ContentValues values = new ContentValues();
                values.put(Phone.IS_PRIMARY, isDefault ? 1 : 0);
                values.put(Phone.IS_SUPER_PRIMARY, isDefault ? 1 : 0);
                resolver.update(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, cursor.getLong(0)), values, null, null);
            }
        }
    }

    /**
     * The version of the contact's photo as last saved to the photos-versions file; 0 for a photo not counted yet.
     */
    @SuppressWarnings("unchecked")
    public int getPhotoVersion(long contactId) {
        if (photosVersions == null) {
            Object saved = FilesUtils.loadPhotosVersionsFromFile();
            photosVersions = saved instanceof HashMap ? (HashMap<Long, Integer>) saved : new HashMap<>();
        }
        Integer version = photosVersions.get(contactId);
        return version == null ? 0 : version;
    }
}
