/*
 * Reads the device call log and contacts through content resolvers and turns them into display
 * models and cached settings. getGroupedCallsFromDB walks a call-log cursor from QueryLogic and
 * folds neighbouring rows into GroupedCallLogs. It asks CallerIdLogic's name cache whether any
 * number is unknown, and for callId 0 it may save the result to a file. The other helpers each run
 * their own query, lookup, update or delete, and the query-based ones close their cursors in
 * finally blocks. The instance is a lazily created singleton that killLogic drops, and the visible
 * contact ids are loaded once and then kept on it.
 */
package com.milavio.logic;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import androidx.core.content.ContextCompat;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.milavio.R;
import com.milavio.domain.features.call_log.models.CallLogContact;
import com.milavio.domain.features.call_log.models.CallLogData;
import com.milavio.domain.features.call_log.models.GroupedCallLogs;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CallLogLogic extends BaseLogic {

    public static final int CALL_LOG_QUERY_LIMIT = 250;
    public static final int DEFAULT_NATIVE_CALL_LOG_TIME_DELAY = 300;

    /**
     * Set of contact ids filled on the first getVisibleIds call and kept until a new instance
     * replaces this one.
     */
    private HashSet visibleIds;

    private static CallLogLogic instance;

    /**
     * Lazily creates the shared instance; after killLogic the next call builds a fresh one whose
     * caches start empty.
     */
    public static CallLogLogic getInstance() {
        if (instance == null) {
            instance = new CallLogLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;

    }

    /**
     * Returns null when phone permissions are missing or the cursor is null. Returns an empty list
     * on an empty cursor or on any exception, and otherwise the groups in cursor order. The result
     * is saved to file only for callId 0: always when the cursor is empty, and otherwise only if
     * at least one number had no cached caller name.
     */
    public ArrayList<GroupedCallLogs> getGroupedCallsFromDB(Context context, long callId) {
        if (!PermissionUtils.hasPhonePermissions(context)) {
            return null;
        }
        Cursor cursor = null;
        ArrayList<GroupedCallLogs> groupedCallLogs = new ArrayList<>();
        HashMap<String, String[]> searchIdsHashMap = new HashMap<>();
        Set<String> unknownNumbers = new HashSet<>();
        // The first call loads and caches the visible contact ids as a side effect.
        HashSet<Long> visibleIds = getVisibleIds(context);
        boolean showAllCalls = SettingsLogic.getInstance().shouldDisplayAllContacts();
        try {
            cursor = QueryLogic.getInstance().getCallLogsCursor(context, String.valueOf(callId));
            if (cursor == null) {
                return null;
            } else if (cursor.getCount() == 0) {
                ArrayList<GroupedCallLogs> callLogs = new ArrayList<>();
                if (callId == 0) {
                    FilesUtils.saveCallLogsToFile(callLogs);
                }
                return callLogs;
            } else {
                // The isEmpty check below ensures the first row always opens a new group, even if
                // compare matches the empty starting prevNumber.
                String prevNumber = "";
                int prevCallTypeCode = -100;
                while (cursor.moveToNext()) {
                    // Columns are read by position, so this depends on QueryLogic's projection
                    // order: id, number, type, date, duration.
                    String id = cursor.getString(0);
                    String number = cursor.getString(1);
                    int callTypeCode = cursor.getInt(2);
                    long date = cursor.getLong(3);
                    long duration = cursor.getLong(4);
                    // A null name also comes back when caller ID is disabled, so in that case
                    // every number counts as unknown and the result gets saved.
                    if (CallerIdLogic.getInstance().getCallerNameFromCache(number) == null) {
                        unknownNumbers.add(number);
                    }

                    if ("-2".equals(number)) {
                        number = "";
                    }
                    // Rejected and blocked calls are listed as missed
                    boolean isBlocked = callTypeCode == CallLog.Calls.REJECTED_TYPE || callTypeCode == CallLog.Calls.BLOCKED_TYPE;
                    // The blocked state stays on the row through setBlocked below while its type
                    // is rewritten, so grouping treats these rows as missed.
                    if (isBlocked) {
                        callTypeCode = CallLog.Calls.MISSED_TYPE;
                    }
                    CallLogData data = new CallLogData();
                    data.setId(id);
                    data.setPhoneNumber(number);
                    data.setDirectionCode(callTypeCode);
                    data.setCallDate(date);
                    data.setCallDuration(duration);
                    data.setBlocked(isBlocked);
                    GroupedCallLogs groupedCallLogsData = null;
                    // Only adjacent rows merge, so the cursor's sort order decides grouping. A
                    // same-number row joins the last group unless exactly one of the two is missed.
                    // Example: A in, A out, A missed, A missed, B gives [A in+out], [A missed x2],
                    // [B].
                    if (PhoneNumberUtils.compare(prevNumber, number) && !groupedCallLogs.isEmpty()) {
                        if (callTypeCode != prevCallTypeCode && (CallLog.Calls.MISSED_TYPE == callTypeCode || CallLog.Calls.MISSED_TYPE == prevCallTypeCode)) {
                            groupedCallLogsData = createGroupedCallLogs(data);
                            groupedCallLogs.add(groupedCallLogsData);
                        } else {
                            groupedCallLogsData = groupedCallLogs.get(groupedCallLogs.size() - 1);
                        }
                    } else {
                        groupedCallLogsData = createGroupedCallLogs(data);
                        groupedCallLogs.add(groupedCallLogsData);
                    }

                    // Every row lands in exactly one group; createGroupedCallLogs copies only
                    // header fields and does not add the row itself.
                    groupedCallLogsData.addCallLog(data);
                    prevNumber = number;
                    prevCallTypeCode = callTypeCode;
                }
                if (callId == 0 && !unknownNumbers.isEmpty()) {
                    FilesUtils.saveCallLogsToFile(groupedCallLogs);
                }
                return groupedCallLogs;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The group header is taken from the row that opens the group; phone type fills both subtitle
     * and phone type.
     */
    private GroupedCallLogs createGroupedCallLogs(CallLogData callLogData) {
        GroupedCallLogs groupedCallLogs = new GroupedCallLogs(callLogData.getPhoneNumber());
        groupedCallLogs.setTitle(callLogData.getContactName());
        groupedCallLogs.setSubtitle(callLogData.getPhoneType());
        groupedCallLogs.setContactId(callLogData.getContactId());
        groupedCallLogs.setHasPhoto(callLogData.hasPhoto());
        groupedCallLogs.setPhoneType(callLogData.getPhoneType());
        return groupedCallLogs;
    }

    // Contact types are defined in ContactsContract.CommonDataKinds.Phone
    public String getPhoneTypeString(Context context, int phoneType, String phoneLabel) {
        String phoneTypeString;
        switch (phoneType) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                phoneTypeString = context.getString(R.string.phone_type_main);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                phoneTypeString = context.getString(R.string.phone_type_mobile);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                phoneTypeString = context.getString(R.string.phone_type_home);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                phoneTypeString = context.getString(R.string.phone_type_work);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                phoneTypeString = context.getString(R.string.phone_type_fax_work);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                phoneTypeString = context.getString(R.string.phone_type_fax_home);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                phoneTypeString = context.getString(R.string.phone_type_pager);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                phoneTypeString = context.getString(R.string.phone_type_other);
                break;
            // Any other type, including a custom one, shows the stored label and falls back to the
            // generic custom string when the label is null or empty. Example: a custom type with
            // label "Boat" returns "Boat".
            default:
                if (phoneLabel != null && !phoneLabel.isEmpty()) {
                    phoneTypeString = phoneLabel;
                } else {
                    phoneTypeString = context.getString(R.string.phone_type_custom);
                }
                break;
        }
        return phoneTypeString;
    }


    /**
     * Runs a full contact lookup; false also covers a lookup that threw, since getCallLogContact
     * swallows errors.
     */
    public boolean isNumberBelongsToContact(Context context, String number) {
        CallLogContact contact = getCallLogContact(context, number);
        return contact != null;
    }

    /**
     * The PhoneLookup filter URI lets the provider match the number against contacts' numbers, and
     * only the first matching row is used. Returns null when nothing matches or the query throws.
     */
    public CallLogContact getCallLogContact(Context context, String number) {
        Uri lookupContactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor contactCursor = null;
        String[] projection = new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.TYPE, ContactsContract.PhoneLookup.LABEL, ContactsContract.PhoneLookup.TIMES_CONTACTED, ContactsContract.PhoneLookup.PHOTO_URI};
        try {
            contactCursor = context.getContentResolver().query(lookupContactUri, projection, null, null, null);
            if (contactCursor != null && contactCursor.moveToFirst()) {
                contactCursor.moveToFirst();
                long contactId = contactCursor.getLong(0);
                String contactName = contactCursor.getString(1);
                int phoneType = contactCursor.getInt(2);
                String phoneLabel = contactCursor.getString(3);
                String phoneTypeString = getPhoneTypeString(context, phoneType, phoneLabel);
                int contactTimesContacted = contactCursor.getInt(4);
                // hasPhoto only means a photo URI is set on the contact.
                boolean hasPhoto = contactCursor.getString(5) != null;
                return new CallLogContact(contactId, contactName, number, phoneTypeString, contactTimesContacted, hasPhoto);
            }
        } catch (Exception e) {

        } finally {
            if (contactCursor != null) {
                contactCursor.close();
            }
        }
        return null;
    }

    /**
     * True when QueryLogic's missed-calls cursor has at least one row; what counts as new is
     * decided by that query.
     */
    public boolean hasNewMissedCallsInDataBase(Context context) {
        Cursor cursor = QueryLogic.getInstance().getMissedCallsCursor(context);
        try {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The update has no selection, so it marks every call-log row as not new and read. Without
     * WRITE_CALL_LOG it returns before touching the provider, and provider errors are only logged.
     */
    public void clearNewCallsFromDataBase(Context context) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NEW, 0);
        values.put(CallLog.Calls.IS_READ, 1); // We make sure the missed call will be marked as "read"
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
           return;
        }
        try {
            context.getContentResolver().update(CallLog.Calls.CONTENT_URI, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry must be a URI ending in a numeric id, which ContentUris.parseId extracts; one
     * delete runs per id. Nothing is caught here, so a malformed entry throws to the caller and
     * leaves later ids undeleted.
     */
    public void deleteCallLogs(Context context, String[] callIds) {
        if (PermissionUtils.hasPhonePermissions(context)) {
            for (String string : callIds) {
                Uri uri = Uri.parse(string);
                context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + " = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
            }
        }
    }

    /**
     * Returns the region stored in preferences when one is present. Otherwise it tallies the
     * region of each contact number and picks the most frequent one. With an empty default region,
     * only numbers in international form parse, so local-format numbers fall into the catch.
     * Example: three +44 numbers and one other give "GB".
     */
    public String getAddressBookCountryCode(Context context) {
        String addressBookCountyKey = FilesUtils.getStringFromPreferences("address_book_country_key", null);
        if (addressBookCountyKey != null && !addressBookCountyKey.isEmpty()) {
            return addressBookCountyKey;
        }
        HashMap<String, Integer> regionCodeToCountMap = new HashMap<>();
        HashSet<String> numbers = loadContactPhoneNumbers(context);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String number : numbers) {
            try {
                Phonenumber.PhoneNumber numberProto = util.parse(number, "");
                String regionCode = util.getRegionCodeForNumber(numberProto);
                int count = regionCodeToCountMap.containsKey(regionCode) ? regionCodeToCountMap.get(regionCode) : 0;
                regionCodeToCountMap.put(regionCode, ++count);
            } catch (Exception e) {
                // We continue as some numbers might be problematic
            }
        }
        // Starting below zero lets the first entry always win at first; ties go to whichever key
        // the HashMap yields first. With no parsable numbers the result stays empty, and the next
        // call recomputes because an empty stored value fails the check above.
        int countryCodeCounter = -1;
        String result = "";
        for (Map.Entry<String, Integer> entry : regionCodeToCountMap.entrySet()) {
            int curCount = entry.getValue();
            String countryCode = entry.getKey();
            if (curCount > countryCodeCounter) {
                result = countryCode;
                countryCodeCounter = curCount;
            }
        }
        FilesUtils.saveToPreferences("address_book_country_key", result);
        return result;
    }

    /**
     * Finds the activities that view call-log content and launches the first one that belongs to a
     * system app, then stops. Non-system handlers are skipped and a failed start is ignored, so
     * nothing opens when no system handler exists.
     */
    public void openNativeCallLogApp(Context context) {
          Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setType(CallLog.Calls.CONTENT_TYPE);
        PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            boolean isSystemApp;
            String ourActivityPackageName = resolveInfo.activityInfo.packageName;
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ourActivityPackageName, 0);
                isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                continue;
            }
            if (isSystemApp) {
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setType(CallLog.Calls.CONTENT_TYPE);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                i.setFlags(1350631424);
                i.setComponent(componentName);
                try {
                    context.startActivity(i);
                } catch (Exception e) {

                }
                break;
            }
        }

    }

    /**
     * Loaded once per instance, and the show-all setting is read only at that moment. A later
     * settings change has no effect on the set until a new instance is created.
     */
    public HashSet<Long> getVisibleIds(Context context) {
        if (visibleIds == null) {
            visibleIds = loadVisibleIds(context);
        }
        return visibleIds;
    }

    /**
     * An empty set means either that all contacts are shown or that the load failed; ids come from
     * column 0 of the contacts-list cursor.
     */
    private HashSet loadVisibleIds(Context context) {
        if (SettingsLogic.getInstance().shouldDisplayAllContacts()) {
            return new HashSet();
        }
        HashSet hashSet = new HashSet();
        Cursor cursor = null;
        try {
            cursor = QueryLogic.getInstance().getContactsListFragmentCursor(context, null);
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getLong(0));
            }
            return hashSet;
        } catch (Exception e2) {
            e2.printStackTrace();
            return new HashSet();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Collects the number of each phone data row across all contacts; duplicate strings collapse
     * in the set, and any failure yields an empty set.
     */
    private HashSet loadContactPhoneNumbers(Context context) {
        Cursor cur = null;
        HashSet set = new HashSet();
        try {
            Uri uri = ContactsContract.Data.CONTENT_URI;
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
            String[] selectionArgs = new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE};
            cur = context.getContentResolver().query(uri, projection, ContactsContract.Data.MIMETYPE + " = ?", selectionArgs, null);
            while (cur.moveToNext()) {
                set.add(cur.getString(0));
            }
            return set;
        } catch (Exception e) {
            return new HashSet();
        } finally {
            if (cur != null) {
                cur.close();
            }

        }
    }
}
