package com.milavio.logic;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * The cursors of the older call-log and contact-list code.
 */
public class QueryLogic {
    private static final QueryLogic instance = new QueryLogic();

    private QueryLogic() {
    }

    public static QueryLogic getInstance() {
        return instance;
    }

    /**
     * New missed calls since the last time the user cleared them, newest first. Columns: 0 id,
     * 1 number, 2 date.
     */
    public Cursor getMissedCallsCursor(Context context) {
        String selection = CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = 1 AND " + CallLog.Calls.DATE + " > ?";
        String[] args = {String.valueOf(CallLog.Calls.MISSED_TYPE), String.valueOf(NotificationsLogic.getInstance().getLastMissedCallDate())};
        return context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE},
                selection, args, CallLog.Calls.DATE + " DESC");
    }

    /**
     * Calls newer than the given date ("0" for all), newest first. Columns: 0 id, 1 number, 2 type,
     * 3 date, 4 duration.
     */
    public Cursor getCallLogsCursor(Context context, String sinceDate) {
        return context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION},
                CallLog.Calls.DATE + " > ?", new String[]{sinceDate}, CallLog.Calls.DATE + " DESC");
    }

    /**
     * Contacts shown in the contact list (visible groups), optionally filtered by name, sorted by
     * name. Columns: 0 id, 1 display name, 2 thumbnail uri.
     */
    public Cursor getContactsListFragmentCursor(Context context, String nameFilter) {
        String selection = ContactsContract.Contacts.IN_VISIBLE_GROUP + " = 1";
        String[] args = null;
        if (nameFilter != null && !nameFilter.isEmpty()) {
            selection += " AND " + ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " LIKE ?";
            args = new String[]{"%" + nameFilter + "%"};
        }
        return context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI},
                selection, args, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " COLLATE LOCALIZED ASC");
    }

    /**
     * Every contact, by id (h-merge: the photos tool). Columns: 0 id, 1 display name.
     */
    public Cursor getAllContactsMapCursor(Context context) {
        return context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY}, null, null, null);
    }

    /**
     * The contacts the user can star or unstar on the choose-favorites screen (visible groups),
     * sorted by name. Columns: 0 id, 1 lookup key, 2 display name.
     */
    public Loader<Cursor> getChooseFavoritesCursorLoader(Context context) {
        return new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY},
                ContactsContract.Contacts.IN_VISIBLE_GROUP + " = 1", null, ContactsContract.Contacts.SORT_KEY_PRIMARY);
    }
}
