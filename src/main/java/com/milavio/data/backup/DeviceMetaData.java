package com.milavio.data.backup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device a backup was made on.
 */
public class DeviceMetaData implements Serializable {
    @SerializedName("device_type")
    private final String deviceType;
    private final String name;
    private final String os;
    @SerializedName("unique_id")
    private final String uniqueId;

    public DeviceMetaData(String deviceType, String name, String os, String uniqueId) {
        this.deviceType = deviceType;
        this.name = name;
        this.os = os;
        this.uniqueId = uniqueId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public String getOs() {
        return os;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
