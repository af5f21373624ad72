package com.milavio.logic;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.utils.FilesUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Each getter reads the currently active remote value. Until a fetch activates, that is the XML
 * defaults.
 */
public class RemoteConfigLogic {

    private static final RemoteConfigLogic instance = new RemoteConfigLogic();
    private FirebaseRemoteConfig remoteConfig;


    private RemoteConfigLogic() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are applied asynchronously, so a getter called right after construction may not
        // yet see them.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public static RemoteConfigLogic getInstance() {
        return instance;
    }

    public boolean showLoginOnWelcome() {
        return remoteConfig.getBoolean("show_login_on_welcome");
    }

    public boolean showLoginOptInCheckbox() {
        return remoteConfig.getBoolean("login_show_opt_in_checkbox");
    }

    public boolean showSkipLoginButton() {
        return remoteConfig.getBoolean("login_show_skip_button");
    }

    public boolean forceLoginForExportBackup() { return remoteConfig.getBoolean("force_login_for_export_backup"); }

    public boolean forceLoginForEmailBackup() {
        return remoteConfig.getBoolean("force_login_for_email_backup");
    }

    public boolean forceLoginForChangeTheme() {
        return remoteConfig.getBoolean("force_login_for_change_theme");
    }

    public boolean forceLoginForManualMerge() {
        return remoteConfig.getBoolean("force_login_for_manual_merge");
    }

    public boolean forceLoginForAutoMerge() {
        return remoteConfig.getBoolean("force_login_for_auto_merge");
    }

    public boolean isEnrichEnabled(){return remoteConfig.getBoolean("Enrich_Contacts_Enabled");}

    public long getCallLogLimit() {return remoteConfig.getLong("Call_Logs_Limit");}

    public boolean isCallerLogEnabled() {return remoteConfig.getBoolean("Call_Logs_Enabled");}

    public long getCallerLogSpamDuration(){return remoteConfig.getLong("Call_Logs_Duration");}

    public long getCallerLogPeriodicRunHours(){return remoteConfig.getLong("Call_Logs_Interval");}

    public long getCallerLogFirstRunDays(){return remoteConfig.getLong("Call_Logs_FirstRun");}

    public String getCallerIdCardTextType() {return remoteConfig.getString("caller_id_card_text");}

    public double getCallerIdCacheLifetime() {return remoteConfig.getDouble("caller_id_cache_lifetime");}

    public boolean anonymousUserCallerIdEnable() {return remoteConfig.getBoolean("anonymous_user_caller_id_enable");}

    public double getSilentBackupVersion() {return remoteConfig.getDouble("silent_backup_version");}

    public double getSilentBackupDaysInterval() {return remoteConfig.getDouble("silent_backup_days_interval");}

    public double getRateDialogResetVersion() { return remoteConfig.getDouble("rate_dialog_reset_version"); }

    public double getRateDialogUserActionsTrigger() { return remoteConfig.getDouble("rate_dialog_user_actions_trigger"); }

    public String getPlayStoreVersion() { return remoteConfig.getString("play_store_version"); }

    public String getShareAppUrl() { return remoteConfig.getString("share_app_url"); }

    public boolean useAnonLogin() { return remoteConfig.getBoolean("use_anon_login"); }

    public double getLoveDialogShowLimit() { return remoteConfig.getDouble("love_dialog_show_limit"); }

    public double getMinimumContactsMergeForLoveDialog() {
        return remoteConfig.getDouble("minimum_contacts_merge_for_love_dialog"); }

    public boolean showGdprPopupForEuropeUsers() {
        return remoteConfig.getBoolean("show_gdpr_popup_for_europe_users");
    }

    public boolean useGdprPrivacyText() {
        return remoteConfig.getBoolean("use_gdpr_privacy_text");
    }

    public String getMailbookPromoTitle() { return remoteConfig.getString("mailbook_promo_message"); }

    public double getMailbookPromoMinimumPercentage()
    {
        return remoteConfig.getDouble("mailbook_promo_minimum_percentage");
    }

    public void fetchRemoteConfig() {
        // 12 hours is 43200 seconds. Fetches inside that interval are answered from the cached
        // values instead of the server.
        long cacheExpirationSec = TimeUnit.HOURS.toSeconds(12);
        FirebaseRemoteConfigSettings config = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpirationSec)
                .build();

        // Applied asynchronously; the fetch below is started without waiting for this call to
        // finish.
        remoteConfig.setConfigSettingsAsync(config);

        // A single worker thread runs the completion callback, so onFetchComplete and its
        // preference writes happen off the main thread.
        ThreadPoolExecutor executor = new ThreadPoolExecutor( 1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);

        remoteConfig.fetchAndActivate().addOnCompleteListener(executor, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // A failed fetch leaves the previously active values in use. The Boolean result is
                // not inspected, so onFetchComplete runs after any successful task, even when
                // nothing new was activated.
                if (task.isSuccessful()) {
                    Logger.d("remote config activated");
                    onFetchComplete();
                }
            }
        });
    }

    private void onFetchComplete()
    {
        checkRateDialogVersion();
    }

    private void checkRateDialogVersion()
    {
        // The remote double is truncated, so 3.9 becomes 3.
        int newVersion = (int) RemoteConfigLogic.getInstance().getRateDialogResetVersion();
        // With a default of 1, the first reset needs a remote value of 2 or more.
        int previousVersion = FilesUtils.getIntFromPreferences("rate_dialog_version", 1);

        // Strictly greater, and the new version is saved afterwards, so each version resets the
        // count once. Lowering the remote value never resets it.
        if(newVersion > previousVersion)
        {
            RateLogic.getInstance().resetUserActionCount();

            FilesUtils.saveToPreferences("rate_dialog_version", newVersion);
        }
    }
}
