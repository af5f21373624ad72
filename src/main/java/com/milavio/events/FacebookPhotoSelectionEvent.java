package com.milavio.events;

/**
 * EventBus event posted when the photos chosen for syncing changed; the counts are read from SyncLogic.
 */
public class FacebookPhotoSelectionEvent {
}
