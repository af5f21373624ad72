/*
 * Carries one call-log entry as a mutable serializable bean, built with the default constructor
 * and filled through setters. The contact name and phone type can be read, but no shown method
 * sets them, so after default construction they stay null unless restored by deserialization.
 */
package com.milavio.domain.features.call_log.models;

import java.io.Serializable;

public class CallLogData implements Serializable {

    /**
     * Fixed serial version lets previously serialized instances still be read after compatible
     * field changes; changing it makes Java serialization reject older stored data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The entry id is a String, while the contact id below is a long.
     */
    private String _id;
    private String _phoneNumber;
    private long _callDate;
    private long _callDuration;
    private int _directionCode;
    private boolean _blocked;
    private String _contactName;
    private long _contactId;
    private boolean _hasPhoto;
    private String _phoneType;


    public long getCallDate() {
        return _callDate;
    }

    public long getCallDuration() {
        return _callDuration;
    }

    public long getContactId() {
        return _contactId;
    }

    public String getContactName() {
        return _contactName;
    }

    public int getDirectionCode() {
        return _directionCode;
    }

    public String getId() {
        return _id;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public String getPhoneType() {
        return _phoneType;
    }

    public boolean hasPhoto() {
        return _hasPhoto;
    }

    public boolean isBlocked() {
        return _blocked;
    }

    public void setBlocked(boolean blocked) {
        this._blocked = blocked;
    }

    public void setCallDate(long callDate) {
        this._callDate = callDate;
    }

    public void setCallDuration(long callDuration) {
        this._callDuration = callDuration;
    }

    public void setContactId(long contactId) {
        this._contactId = contactId;
    }

    public void setDirectionCode(int directionCode) {
        this._directionCode = directionCode;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this._hasPhoto = hasPhoto;
    }

    public void setId(String id) {
        this._id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this._phoneNumber = phoneNumber;
    }
}
