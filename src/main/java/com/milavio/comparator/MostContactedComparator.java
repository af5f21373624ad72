package com.milavio.comparator;

import com.milavio.data.contact.Contact;

import java.util.Comparator;

/**
 * The contact called or messaged most often first.
 */
public class MostContactedComparator implements Comparator<Contact> {
    @Override
    public int compare(Contact first, Contact second) {
        return Integer.compare(second.getTimesContacted(), first.getTimesContacted());
    }
}
