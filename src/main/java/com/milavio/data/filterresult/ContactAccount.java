package com.milavio.data.filterresult;

import java.io.Serializable;
import java.util.HashSet;

/**
 * An account on the device that holds contacts (Google, SIM, the phone itself...).
 */
public class ContactAccount implements Serializable {
    private final String key;
    private final String name;
    private final String packageName;
    private final HashSet<Long> contactsIds = new HashSet<>();

    public ContactAccount(String key, String name, String packageName) {
        this.key = key;
        this.name = name;
        this.packageName = packageName;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * The account type, e.g. "com.google".
     */
    public String getPackageName() {
        return packageName;
    }

    public HashSet<Long> getContactsIds() {
        return contactsIds;
    }
}
