package com.milavio.data.backup;

import java.util.ArrayList;

/**
 * One row of the backups list: a device with its backups.
 */
public class MyBackupListItem {
    /** The row kind of the list (1: a device). */
    private final int type;
    private String title;
    private String subtitle;
    private int iconResId;
    private int count;
    private boolean thisDevice;
    private ArrayList<BackupMetaData> backups;

    public MyBackupListItem(int type) {
        this.type = type;
    }

    public int getType() { return type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public int getIconResId() { return iconResId; }
    public void setIconResId(int iconResId) { this.iconResId = iconResId; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean isThisDevice() { return thisDevice; }
    public void setThisDevice(boolean thisDevice) { this.thisDevice = thisDevice; }
    public ArrayList<BackupMetaData> getBackups() { return backups; }
    public void setBackups(ArrayList<BackupMetaData> backups) { this.backups = backups; }
}
