package com.milavio.data.filterresult;

/**
 * Contacts sharing one phone number; dupValue is that phone number as written in a contact.
 */
public class DupPhonesFilterResult extends FilterResult {
    private String dupValue;

    public String getDupValue() {
        return dupValue;
    }

    public void setDupValue(String dupValue) {
        this.dupValue = dupValue;
    }
}
