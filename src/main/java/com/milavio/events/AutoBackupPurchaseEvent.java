package com.milavio.events;

/**
 * EventBus event posted when the auto-backup subscription was bought (true).
 */
public class AutoBackupPurchaseEvent {
    private final boolean purchased;

    public AutoBackupPurchaseEvent(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
