package com.milavio.data;

import com.milavio.ui.fragments.settings.SettingsOption;

/**
 * A row of the older settings lists: a header (title only, view type 0) or an option with an icon
 * (view type 1).
 */
public class SettingsListItem {
    private final String title;
    private final int icon;
    private final SettingsOption settingsOption;

    public SettingsListItem(String title) {
        this(title, -1, null);
    }

    public SettingsListItem(String title, int icon, SettingsOption settingsOption) {
        this.title = title;
        this.icon = icon;
        this.settingsOption = settingsOption;
    }

    public String getTitle() {
        return title;
    }

    /**
     * -1 when the row has no icon.
     */
    public int getIcon() {
        return icon;
    }

    public SettingsOption getSettingsOption() {
        return settingsOption;
    }

    public int getListViewType() {
        return settingsOption == null ? 0 : 1;
    }
}
