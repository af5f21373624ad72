package com.milavio.logic;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.milavio.data.contact.Contact;
import com.milavio.data.contact.ContactAddress;
import com.milavio.data.contact.ContactEmail;
import com.milavio.data.contact.ContactEvent;
import com.milavio.data.contact.ContactIm;
import com.milavio.data.contact.ContactPhone;
import com.milavio.data.filterresult.ContactAccount;
import com.milavio.data.tasks.SimplerTask;
import com.milavio.data.tasks.SimplerTaskPriority;
import com.milavio.data.tasks.SimplerTaskType;
import com.milavio.model.helpers.local.ContactListHelper;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.StringsUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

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

    // members the merge tool and TasksLogic call (h-merge)

    public static final String ACTION_PHONE_MAP_CHANGED = "com.milavio.action.PHONE_MAP_CHANGED";

    /** Tells the app's screens that the contacts (and so the number-to-contact map) changed. */
    public void broadcastPhoneMapChanged(Context context) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_PHONE_MAP_CHANGED));
        }
    }

    public int getAllContactsCount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID}, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /**
     * Counts each contact's photo: a contact whose photo row or last update changed gets a new
     * version, which getPhotoVersion returns from then on. The map is saved to the photos-versions file.
     */
    public SimplerTask getPhotosVersionTask() {
        return new SimplerTask(SimplerTaskType.PHOTOS_VERSION, SimplerTaskPriority.LAST) {
            @Override
            protected Object doInBackground(Object[] params) {
                HashMap<Long, Integer> versions = new HashMap<>();
                Context context = com.milavio.application.SimplerApplication.getContext();
                try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                        new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_ID, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP},
                        ContactsContract.Contacts.PHOTO_ID + " IS NOT NULL", null, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        versions.put(cursor.getLong(0), Objects.hash(cursor.getLong(1), cursor.getLong(2)));
                    }
                } catch (SecurityException e) {
                    return null;
                }
                photosVersions = versions;
                FilesUtils.savePhotosVersionsToFile(versions);
                return null;
            }
        };
    }

    /** Deletes the contacts (all their raw contacts) with these ids. */
    public void deleteContactsById(ContentResolver resolver, Long[] ids) {
        for (Long id : ids) {
            resolver.delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id), null, null);
        }
    }

    /**
     * Fills the contact from its data rows: phones, emails, events, IMs, addresses, websites, note,
     * company and job title, and whether it is a favourite.
     */
    public void addAllDetailsToContact(Context context, Contact contact) {
        ArrayList<ContactPhone> phones = new ArrayList<>();
        ArrayList<ContactEmail> emails = new ArrayList<>();
        ArrayList<ContactEvent> events = new ArrayList<>();
        ArrayList<ContactIm> ims = new ArrayList<>();
        ArrayList<ContactAddress> addresses = new ArrayList<>();
        ArrayList<String> websites = new ArrayList<>();
        android.content.res.Resources res = context.getResources();
        try (Cursor c = context.getContentResolver().query(Data.CONTENT_URI,
                new String[]{Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA5, Data.IS_SUPER_PRIMARY, Data.STARRED},
                Data.CONTACT_ID + " = ?", new String[]{String.valueOf(contact.getId())}, null)) {
            while (c != null && c.moveToNext()) {
                String mime = c.getString(0);
                String value = c.getString(1);
                int type = c.isNull(2) ? 0 : c.getInt(2);
                String label = c.getString(3);
                contact.setFavorite(c.getInt(7) > 0);
                if (value == null) continue;
                if (Phone.CONTENT_ITEM_TYPE.equals(mime)) {
                    phones.add(new ContactPhone(value, Phone.getTypeLabel(res, type, label).toString(), c.getInt(6)));
                } else if (Email.CONTENT_ITEM_TYPE.equals(mime)) {
                    emails.add(new ContactEmail(value, Email.getTypeLabel(res, type, label).toString()));
                } else if (Event.CONTENT_ITEM_TYPE.equals(mime)) {
                    events.add(new ContactEvent(value, type, Event.getTypeLabel(res, type, label).toString()));
                } else if (Im.CONTENT_ITEM_TYPE.equals(mime)) {
                    int protocol = c.isNull(5) ? Im.PROTOCOL_CUSTOM : c.getInt(5);
                    ims.add(new ContactIm(value, Im.getProtocolLabel(res, protocol, null).toString()));
                } else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mime)) {
                    addresses.add(new ContactAddress(value, StructuredPostal.getTypeLabel(res, type, label).toString()));
                } else if (Website.CONTENT_ITEM_TYPE.equals(mime)) {
                    websites.add(value);
                } else if (Note.CONTENT_ITEM_TYPE.equals(mime)) {
                    contact.setNotes(value);
                } else if (Organization.CONTENT_ITEM_TYPE.equals(mime)) {
                    contact.setCompany(value);
                    contact.setJobTitle(c.getString(4));
                }
            }
        }
        contact.setPhones(phones);
        contact.setHasPhones(!phones.isEmpty());
        contact.setEmails(emails);
        contact.setEvents(events);
        contact.setIm(ims);
        contact.setAddresses(addresses);
        contact.setWebsites(websites);
    }

    /**
     * Inserts the contact as one new raw contact in the account (the device account is no
     * account), with all its details and the photo when given. False when the insert failed.
     */
    public boolean insertContactToDatabase(ContentResolver resolver, Contact contact, ContactAccount account, Bitmap photo) {
        boolean device = account == null || "device".equals(account.getPackageName());
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, device ? null : account.getPackageName())
                .withValue(RawContacts.ACCOUNT_NAME, device ? null : account.getName())
                .withValue(RawContacts.STARRED, contact.isFavorite() ? 1 : 0)
                .build());
        addData(ops, StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME, contact.getDisplayName(), null);
        if (contact.getPhones() != null) {
            for (ContactPhone phone : contact.getPhones()) {
                addData(ops, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, phone.getNumber(), phone.getType());
            }
        }
        if (contact.getEmails() != null) {
            for (ContactEmail email : contact.getEmails()) {
                addData(ops, Email.CONTENT_ITEM_TYPE, Email.ADDRESS, email.getEmailAddress(), email.getType());
            }
        }
        if (contact.getEvents() != null) {
            for (ContactEvent event : contact.getEvents()) {
                ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                        .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                        .withValue(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE)
                        .withValue(Event.START_DATE, event.getDate())
                        .withValue(Event.TYPE, event.getType())
                        .build());
            }
        }
        if (contact.getIm() != null) {
            for (ContactIm im : contact.getIm()) {
                addData(ops, Im.CONTENT_ITEM_TYPE, Im.DATA, im.getValue(), null);
            }
        }
        if (contact.getAddresses() != null) {
            for (ContactAddress address : contact.getAddresses()) {
                addData(ops, StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.FORMATTED_ADDRESS, address.getAddress(), address.getType());
            }
        }
        if (contact.getWebsites() != null) {
            for (String website : contact.getWebsites()) {
                addData(ops, Website.CONTENT_ITEM_TYPE, Website.URL, website, null);
            }
        }
        addData(ops, Note.CONTENT_ITEM_TYPE, Note.NOTE, contact.getNotes(), null);
        if (contact.getCompany() != null || contact.getJobTitle() != null) {
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
                    .withValue(Organization.COMPANY, contact.getCompany())
                    .withValue(Organization.TITLE, contact.getJobTitle())
                    .build());
        }
        if (photo != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE)
                    .withValue(Photo.PHOTO, stream.toByteArray())
                    .build());
        }
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The standard type of a phone, email or address whose label reads so; 0 (custom) for other labels. */
    private int typeOfLabel(String mimeType, String label) {
        android.content.res.Resources res = com.milavio.application.SimplerApplication.getContext().getResources();
        for (int type = 1; type <= 20; type++) {
            CharSequence standard = Phone.CONTENT_ITEM_TYPE.equals(mimeType) ? Phone.getTypeLabel(res, type, null)
                    : Email.CONTENT_ITEM_TYPE.equals(mimeType) && type <= 4 ? Email.getTypeLabel(res, type, null)
                    : StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType) && type <= 3 ? StructuredPostal.getTypeLabel(res, type, null) : null;
            if (standard != null && standard.toString().equals(label)) {
                return type;
            }
        }
        return 0;
    }

    /** One data row of the new raw contact; a label keeps the type as it was shown. */
    private void addData(ArrayList<ContentProviderOperation> ops, String mimeType, String column, String value, String label) {
        if (value == null || value.isEmpty()) {
            return;
        }
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, mimeType)
                .withValue(column, value);
        if (label != null) {
            int type = typeOfLabel(mimeType, label);
            builder.withValue(Data.DATA2, type);
            if (type == 0) {
                builder.withValue(Data.DATA3, label);
            }
        }
        ops.add(builder.build());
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
    @SuppressWarnings("unchecked")
    public void deleteContacts(Context context, ArrayList ids) {
        ContactListHelper.Companion.getInstance(context).deleteContacts((ArrayList<Long>) ids);
    }
}
