package com.milavio.logic;

import com.milavio.utils.FilesUtils;

/**
 * The auto-backup subscription: whether the user bought it.
 */
public class SubscriptionLogic extends BaseLogic {
    private static final String AUTO_BACKUP_SUBSCRIBED_KEY = "is_subscribed_auto_backup";

    private static SubscriptionLogic instance = null;

    private SubscriptionLogic() {}

    public static SubscriptionLogic getInstance() {
        if (instance == null) {
            instance = new SubscriptionLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    public void setSubValue(boolean subscribed) {
        FilesUtils.saveToPreferences(AUTO_BACKUP_SUBSCRIBED_KEY, subscribed);
    }

    /**
     * A missing preference counts as not subscribed.
     */
    public boolean isSubscribedAutoBackup() {
        return FilesUtils.getBooleanFromPreferences(AUTO_BACKUP_SUBSCRIBED_KEY, false);
    }
}
