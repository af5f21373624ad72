package com.milavio.data.contact;

import android.provider.ContactsContract;

import java.io.Serializable;

/**
 * One event (birthday, anniversary, ...) of a legacy Contact.
 */
public class ContactEvent implements Serializable {
    /** The start date as stored. */
    private final String date;
    /** The ContactsContract Event TYPE. */
    private final int type;
    /** The type's label as shown. */
    private final String typeString;

    public ContactEvent(String date, int type, String typeString) {
        this.date = date;
        this.type = type;
        this.typeString = typeString;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public String getTypeString() {
        return typeString;
    }

    public boolean isBirthday() {
        return type == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
    }
}
