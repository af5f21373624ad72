package com.milavio.data.backup;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The user's backups on the server, as the backup list endpoint answers them.
 */
public class MyRemoteBackups {
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("backups")
    public ArrayList<BackupMetaData> backups;
}
