package com.milavio.data.backup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A contacts backup: its vCard files, the device and app that made it, and where it is kept.
 */
public class BackupMetaData implements Serializable {
    public static final int SCHEDULE_TYPE_SILENT = 1;
    public static final int SCHEDULE_TYPE_MANUAL = 2;
    public static final int BACKUP_TYPE_FULL = 1;

    public int app_id;
    public String app_version;
    public String os_version;
    @SerializedName("backup_type")
    private final int backupType;
    @SerializedName("schedule_type")
    private final int scheduleType;
    private final DeviceMetaData device;
    private final ArrayList<VcardMetaData> vcards;
    @SerializedName("backup_date")
    private String backupDate;
    private long backupDateMillis;
    private int onDeviceState;
    private int onCloudState;

    public BackupMetaData(int backupType, int scheduleType, DeviceMetaData device, ArrayList<VcardMetaData> vcards, long backupDateMillis) {
        this.backupType = backupType;
        this.scheduleType = scheduleType;
        this.device = device;
        this.vcards = vcards;
        this.backupDateMillis = backupDateMillis;
    }

    public int getBackupType() {
        return backupType;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public DeviceMetaData getDevice() {
        return device;
    }

    public ArrayList<VcardMetaData> getVcards() {
        return vcards;
    }

    public String getBackupDate() {
        return backupDate;
    }

    public long getBackupDateMillis() {
        return backupDateMillis;
    }

    public void setBackupDateMillis(long backupDateMillis) {
        this.backupDateMillis = backupDateMillis;
    }

    public void setOnDeviceState(int onDeviceState) {
        this.onDeviceState = onDeviceState;
    }

    public void setOnCloudState(int onCloudState) {
        this.onCloudState = onCloudState;
    }
}
