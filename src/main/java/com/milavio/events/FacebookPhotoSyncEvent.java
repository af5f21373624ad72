package com.milavio.events;

/**
 * EventBus event posted for each contact whose photo was written: its name and the photo file.
 */
public class FacebookPhotoSyncEvent {
    public final String displayName;
    public final String filePath;

    public FacebookPhotoSyncEvent(String displayName, String filePath) {
        this.displayName = displayName;
        this.filePath = filePath;
    }
}
