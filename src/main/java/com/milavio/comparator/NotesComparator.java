package com.milavio.comparator;

import java.util.Comparator;

/**
 * Longest note first, so that a note held inside a longer one is dropped when notes are joined.
 */
public class NotesComparator implements Comparator<String> {
    @Override
    public int compare(String first, String second) {
        return Integer.compare(second.length(), first.length());
    }
}
