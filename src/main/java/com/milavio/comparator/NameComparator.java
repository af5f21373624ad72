package com.milavio.comparator;

import com.milavio.data.contact.Contact;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders contacts by display name in the device's collation; contacts without a name go last.
 */
public class NameComparator implements Comparator<Contact> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(Contact first, Contact second) {
        String a = first.getDisplayName();
        String b = second.getDisplayName();
        if (a == null || a.isEmpty()) return b == null || b.isEmpty() ? 0 : 1;
        if (b == null || b.isEmpty()) return -1;
        return collator.compare(a, b);
    }
}
