package com.milavio.logic;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.milavio.data.contact.RawContactInfo;
import com.milavio.data.filterresult.ContactAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * The accounts that hold the device's contacts, read from the raw contacts.
 */
public class AccountsLogic {
    private static final String DEVICE_ACCOUNT = "device";

    private static final AccountsLogic instance = new AccountsLogic();

    private AccountsLogic() {
    }

    public static AccountsLogic getInstance() {
        return instance;
    }

    /**
     * Accounts by key ("type:name"); contacts stored in no account fall under "device".
     */
    public LinkedHashMap<String, ContactAccount> getAccountsMap(Context context) {
        LinkedHashMap<String, ContactAccount> accounts = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.ACCOUNT_NAME},
                ContactsContract.RawContacts.DELETED + " = 0", null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String type = cursor.getString(1) == null ? DEVICE_ACCOUNT : cursor.getString(1);
                String name = cursor.getString(2) == null ? DEVICE_ACCOUNT : cursor.getString(2);
                String key = type + ":" + name;
                ContactAccount account = accounts.get(key);
                if (account == null) {
                    account = new ContactAccount(key, name, type);
                    accounts.put(key, account);
                }
                account.getContactsIds().add(cursor.getLong(0));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return accounts;
    }

    public ContactAccount getAccountByKey(Context context, String key) {
        return getAccountsMap(context).get(key);
    }

    public ArrayList<String> getValidAccountsKeys(Context context) {
        return new ArrayList<>(getAccountsMap(context).keySet());
    }

    public boolean isAccountKeyValid(Context context, String key) {
        return getAccountsMap(context).containsKey(key);
    }

    /**
     * The account holding the most contacts; null when there are none.
     */
    public ContactAccount getMostCommonAccount(Context context) {
        ContactAccount mostCommon = null;
        for (ContactAccount account : getAccountsMap(context).values()) {
            if (mostCommon == null || account.getContactsIds().size() > mostCommon.getContactsIds().size()) {
                mostCommon = account;
            }
        }
        return mostCommon;
    }

    // members the merge and photos tools call (h-merge)

    /** Account types of messaging apps: merged contacts and photos are not written into them. */
    private static final HashSet<String> BLACK_LIST = new HashSet<>(Arrays.asList(
            "com.whatsapp", "com.viber.voip", "org.telegram.messenger", "com.skype.contacts.sync",
            "com.facebook.auth.login", "com.linkedin.android", "com.google.android.apps.tachyon"));

    private LinkedHashMap<Long, HashSet<String>> contactToAccountMap;

    /** Forgets the contact-to-accounts map, so it is read again after the contacts changed. */
    public synchronized void resetLogic() {
        contactToAccountMap = null;
    }

    public HashSet<String> getBlackList() {
        return BLACK_LIST;
    }

    public boolean isInBlackList(String packageName) {
        return packageName != null && BLACK_LIST.contains(packageName.toLowerCase());
    }

    /** The keys of the accounts holding each contact. */
    public synchronized LinkedHashMap<Long, HashSet<String>> getContactToAccountMap(Context context) {
        if (contactToAccountMap == null) {
            LinkedHashMap<Long, HashSet<String>> map = new LinkedHashMap<>();
            for (ContactAccount account : getAccountsMap(context).values()) {
                for (Long contactId : account.getContactsIds()) {
                    if (!map.containsKey(contactId)) {
                        map.put(contactId, new HashSet<>());
                    }
                    map.get(contactId).add(account.getKey());
                }
            }
            contactToAccountMap = map;
        }
        return contactToAccountMap;
    }

    /**
     * The account new contacts go to: the one holding the most contacts that is not a messaging
     * app's, else the device.
     */
    public ContactAccount getDefaultAccount(Context context) {
        ContactAccount best = null;
        for (ContactAccount account : getAccountsMap(context).values()) {
            if (isInBlackList(account.getPackageName())) {
                continue;
            }
            if (best == null || account.getContactsIds().size() > best.getContactsIds().size()) {
                best = account;
            }
        }
        return best != null ? best : new ContactAccount(DEVICE_ACCOUNT + ":" + DEVICE_ACCOUNT, DEVICE_ACCOUNT, DEVICE_ACCOUNT);
    }

    /** The raw contacts of each contact, with their accounts. */
    public HashMap<Long, ArrayList<RawContactInfo>> createContactIdToRawContactIdMap(Context context) {
        HashMap<Long, ArrayList<RawContactInfo>> map = new HashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts._ID, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE},
                ContactsContract.RawContacts.DELETED + " = 0", null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(2) == null ? DEVICE_ACCOUNT : cursor.getString(2);
                String type = cursor.getString(3) == null ? DEVICE_ACCOUNT : cursor.getString(3);
                if (!map.containsKey(cursor.getLong(0))) {
                    map.put(cursor.getLong(0), new ArrayList<>());
                }
                map.get(cursor.getLong(0)).add(new RawContactInfo(cursor.getLong(1), name, type));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return map;
    }
}
