package com.milavio.logic;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.milavio.data.filterresult.ContactAccount;

import java.util.ArrayList;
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
}
