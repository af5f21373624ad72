/*
 * Groups call-log entries for one phone number together with display title, subtitle, photo flag,
 * contact id and phone type. The entry list is created lazily by addCallLog or replaced wholesale
 * by setCallLogsList. getFirstCallDate reads the date of the last list element, which is the
 * earliest call only when entries were added newest first.
 */
package com.milavio.domain.features.call_log.models;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupedCallLogs implements Serializable {
    private static final long serialVersionUID = 1L;
    private String                     _phoneNumber;
    private String                     _title;
    private String                     _subtitle;
    /**
     * Null until the first addCallLog or setCallLogsList call, so getCallLogsList can return null
     * for a new group.
     */
    private ArrayList<CallLogData>     _callLogsList;
    private boolean                    _hasPhoto;
    private boolean                    _identifiedBySimpler;
    private long                       _contactId;
    private String                     _phoneType;

    public GroupedCallLogs(String phoneNumber) {
        this._phoneNumber = phoneNumber;
    }

    public void addCallLog(CallLogData callLog) {
        // Creating the list here means a group built only from a phone number holds no list until
        // its first entry arrives.
        if (_callLogsList == null) _callLogsList = new ArrayList<>();

        _callLogsList.add(callLog);
    }

    public ArrayList<CallLogData> getCallLogsList() {
        return _callLogsList;
    }

    public long getContactId() {
        return _contactId;
    }

    public long getFirstCallDate() {
        // Returns -1 when the list is null or empty; otherwise the last-added entry's date, e.g.
        // entries dated 300 then 100 give 100.
        return _callLogsList == null || _callLogsList.isEmpty() ? -1 : _callLogsList.get(_callLogsList.size() - 1).getCallDate();
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public String getPhoneType() {
        return _phoneType;
    }

    public String getSubtitle() {
        return _subtitle;
    }

    public String getTitle() {
        return _title;
    }

    public boolean hasPhoto() {
        return _hasPhoto;
    }

    public boolean isIdentifiedBySimpler() {
        return _identifiedBySimpler;
    }

    public void setCallLogsList(ArrayList<CallLogData> callLogsList) {
        this._callLogsList = callLogsList;
    }

    public void setContactId(long contactId) {
        this._contactId = contactId;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this._hasPhoto = hasPhoto;
    }

    public void setIdentifiedBySimpler(boolean identifiedBySimpler) {
        this._identifiedBySimpler = identifiedBySimpler;
    }

    public void setPhoneNumber(String phoneNumber) {
        this._phoneNumber = phoneNumber;
    }

    public void setPhoneType(String phoneType) {
        this._phoneType = phoneType;
    }

    public void setSubtitle(String subtitle) {
        this._subtitle = subtitle;
    }

    public void setTitle(String title) {
        this._title = title;
    }
}
