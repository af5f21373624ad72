package com.milavio.data.filterresult;

/**
 * Contacts sharing one email; dupValue is that email as written in a contact.
 */
public class DupEmailsFilterResult extends FilterResult {
    private String dupValue;

    public String getDupValue() {
        return dupValue;
    }

    public void setDupValue(String dupValue) {
        this.dupValue = dupValue;
    }
}
