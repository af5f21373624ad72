/*
 * Holds one contact's call-log details as a mutable, serializable record. The two constructors
 * fill different subsets of fields, so a getter for a field the chosen constructor skips returns
 * null or zero. The times-contacted count and photo flag are fixed at construction, while id,
 * name, number, phone type and photo URI can be changed later through setters.
 */
package com.milavio.domain.features.call_log.models;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class CallLogContact implements Serializable {
    private long _id;
    private String _name;
    private String _number;
    /**
     * Final, so only the constructors set this and the photo flag below, and neither has a setter.
     */
    private final int _timesContacted;
    private final boolean _hasPhoto;
    @Nullable
    private String _photoUri;
    private String _phoneType;
    private String _rawPhoneLabel;
    private int    _rawPhoneType;

    /**
     * Leaves the photo URI, raw label and raw type unset, so their getters return null, null and 0
     * for objects built this way.
     */
    public CallLogContact(long id,
                          String name,
                          String number,
                          String phoneType,
                          int timesContacted,
                          boolean hasPhoto) {
        this._id = id;
        this._name = name;
        this._number = number;
        this._phoneType = phoneType;
        this._timesContacted = timesContacted;
        this._hasPhoto = hasPhoto;
    }

    /**
     * Leaves the phone type string unset, so getPhoneType returns null unless setPhoneType is
     * called afterwards.
     */
    public CallLogContact(long id,
                          String name,
                          String number,
                          String rawPhoneLabel,
                          int rawPhoneType,
                          int timesContacted,
                          boolean hasPhoto,
                          @Nullable String photoUri) {
        this._id = id;
        this._name = name;
        this._number = number;
        this._timesContacted = timesContacted;
        this._hasPhoto = hasPhoto;
        this._photoUri = photoUri;
        this._rawPhoneLabel = rawPhoneLabel;
        this._rawPhoneType = rawPhoneType;
    }

    public long getId() {
        return _id;
    }

    /**
     * A null name yields an empty string, while a blank name such as "  " falls back to the
     * number, e.g. "555"; that number may itself be null.
     */
    public String getName() {
        if (_name == null) return "";
        return _name.isBlank() ? _number : _name;
    }

    public String getNumber() {
        return _number;
    }

    public String getPhoneType() {
        return _phoneType;
    }

    public String getPhotoUri() {
        return _photoUri;
    }

    public String getRawPhoneLabel() {
        return _rawPhoneLabel;
    }

    public int getRawPhoneType() {
        return _rawPhoneType;
    }

    public int getTimesContacted() {
        return _timesContacted;
    }

    public boolean hasPhoto() {
        return _hasPhoto;
    }

    public void setId(long id) {
        this._id = id;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setNumber(String number) {
        this._number = number;
    }

    public void setPhoneType(String phoneType) {
        this._phoneType = phoneType;
    }

    public void setPhotoUri(String photoUri) {
        this._photoUri = photoUri;
    }
}
