package com.milavio.logic;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Switches of the older welcome, login and auto-backup screens. The login ones are the Remote
 * Config values RemoteConfigLogic reads; the rest are Remote Config values of their own (defaults
 * in remote_config_defaults.xml).
 */
public class ConfigurationLogic extends BaseLogic {

    private static ConfigurationLogic instance;

    private ConfigurationLogic() {
    }

    public static ConfigurationLogic getInstance() {
        if (instance == null) {
            instance = new ConfigurationLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    public boolean showSkipInWelcome() {
        return RemoteConfigLogic.getInstance().showSkipLoginButton();
    }

    public boolean showLoginInWelcome() {
        return RemoteConfigLogic.getInstance().showLoginOnWelcome();
    }

    /** Back on the boarding pages enters the app instead of leaving it. */
    public boolean enterAppOnBackButtonClick() {
        return FirebaseRemoteConfig.getInstance().getBoolean("enter_app_on_back_button_click");
    }

    /** Which text the auto-backup subscribe button shows (AutoBackupSubscriptionActivity.TEXT_*). */
    public int getAutoBackupSubButtonText() {
        return (int) FirebaseRemoteConfig.getInstance().getLong("auto_backup_sub_button_text");
    }

    public boolean showAutoBackupSubButtonPrice(Context context) {
        return FirebaseRemoteConfig.getInstance().getBoolean("show_auto_backup_sub_button_price");
    }

    /** Leaving the auto-backup offer unsubscribed first asks whether to stay unprotected. */
    public boolean showStayUnprotectedAlert() {
        return FirebaseRemoteConfig.getInstance().getBoolean("show_stay_unprotected_alert");
    }
}
