package com.milavio.data;

/**
 * One choice of a DialogListView: the value returned when it is picked (a number or an address)
 * and its type label shown under it.
 */
public class DialogListViewItem {
    private final String title;
    private final String subtitle;

    public DialogListViewItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
