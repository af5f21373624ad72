package com.milavio.data.filterresult;

/**
 * Contacts with the same display name.
 */
public class DupContactsFilterResult extends FilterResult {
}
