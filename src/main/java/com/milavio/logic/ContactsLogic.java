package com.milavio.logic;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import com.milavio.utils.FilesUtils;
import com.milavio.utils.StringsUtils;

import java.util.ArrayList;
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

    // ContactDetailsActivity (h-details)

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String WHATSAPP_PROFILE_MIMETYPE = "vnd.android.cursor.item/vnd.com.whatsapp.profile";

    /**
     * The key a number is matched on against a contact's WhatsApp handles: its last 9 digits; null
     * when it has no digits.
     */
    public String getWhatsappKey(String number) {
        String key = StringsUtils.getPhoneNumberMapKey(number, 9);
        return key.isEmpty() ? null : key;
    }

    /**
     * The contact's WhatsApp handles (the part before "@s.whatsapp.net", as WhatsApp's sync
     * adapter writes it on its profile rows), keyed by getWhatsappKey of the handle.
     */
    public HashMap<String, String> getWhatsappMapForContact(Context context, long contactId) {
        HashMap<String, String> map = new HashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.DATA1},
                ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{String.valueOf(contactId), WHATSAPP_PROFILE_MIMETYPE}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String handle = cursor.getString(0);
                if (handle == null) continue;
                int at = handle.indexOf('@');
                String value = at >= 0 ? handle.substring(0, at) : handle;
                String key = getWhatsappKey(value);
                if (key != null) {
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public boolean isWhatsappInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WHATSAPP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Stars or unstars the contact on a background thread.
     */
    public void startUpdateContactFavoriteRunnable(Context context, long contactId, boolean favorite) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        new Thread(() -> {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.STARRED, favorite ? 1 : 0);
            resolver.update(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId), values, null, null);
        }).start();
    }

    /**
     * Deletes the contacts with these ids (Long values) from the contacts provider.
     */
    public void deleteContacts(Context context, ArrayList ids) {
        ContentResolver resolver = context.getContentResolver();
        for (Object id : ids) {
            resolver.delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, (Long) id), null, null);
        }
    }
}
