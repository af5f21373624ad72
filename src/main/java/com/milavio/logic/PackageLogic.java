package com.milavio.logic;

import android.content.Context;

import com.milavio.BuildConfig;
import com.milavio.R;
import com.milavio.features.environment_selector.Environment;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.UrlUtilsBase;

import java.util.ArrayList;

/**
 * Which app of the family this build is (dialer, contacts, backup, merge), chosen by the
 * application flavor, and the first-run flag.
 */
public class PackageLogic {
    public static final int APP_TYPE_CONTACTS = 1;
    public static final int APP_TYPE_BACKUP = 2;
    public static final int APP_TYPE_MERGE = 3;
    public static final int APP_TYPE_DIALER = 4;

    private static final String FIRST_RUN_KEY = "is_first_run";
    private static final String[] APP_PACKAGES = {"", "com.milavio.contacts", "com.milavio.backup", "com.milavio.merge", "com.milavio.dialer"};

    public static final PackageLogic instance = new PackageLogic();

    private final int appType;

    private PackageLogic() {
        switch (BuildConfig.FLAVOR_application) {
            case "contacts":
                appType = APP_TYPE_CONTACTS;
                break;
            case "backup":
                appType = APP_TYPE_BACKUP;
                break;
            case "merge":
                appType = APP_TYPE_MERGE;
                break;
            default:
                appType = APP_TYPE_DIALER;
        }
    }

    public static PackageLogic getInstance() {
        return instance;
    }

    /**
     * The app id the server knows this app by.
     */
    public static int getApplicationId() {
        return instance.appType;
    }

    public int getAppType() {
        return appType;
    }

    public boolean isDialerApp() {
        return appType == APP_TYPE_DIALER;
    }

    public boolean isContactsApp() {
        return appType == APP_TYPE_CONTACTS;
    }

    public boolean isBackupApp() {
        return appType == APP_TYPE_BACKUP;
    }

    public boolean isMergeApp() {
        return appType == APP_TYPE_MERGE;
    }

    /**
     * True until the first run (onboarding) is over; saved, so it holds across restarts.
     */
    public boolean isFirstRun() {
        return FilesUtils.getBooleanFromPreferences(FIRST_RUN_KEY, true);
    }

    public void setFirstRun(boolean firstRun) {
        FilesUtils.saveToPreferences(FIRST_RUN_KEY, firstRun);
    }

    public String getAppName(Context context) {
        switch (appType) {
            case APP_TYPE_CONTACTS:
                return context.getString(R.string.Simpler_contacts);
            case APP_TYPE_BACKUP:
                return context.getString(R.string.Simpler_backup);
            case APP_TYPE_MERGE:
                return context.getString(R.string.Cleaner_app_name);
            default:
                return context.getString(R.string.Simpler_dialer);
        }
    }

    public int getAppAboutIconResId() {
        switch (appType) {
            case APP_TYPE_CONTACTS:
                return R.drawable.about_logo_contacts;
            case APP_TYPE_BACKUP:
                return R.drawable.about_logo_backup;
            case APP_TYPE_MERGE:
                return R.drawable.about_logo_merge;
            default:
                return R.drawable.ic_easy_dialer_launcher_foreground;
        }
    }

    public String getGoogleClientId(Context context) {
        return context.getString(R.string.default_web_client_id);
    }

    public String getShareAppSubject(Context context) {
        return getAppName(context);
    }

    /**
     * Store package names of the sister apps worth recommending: backup and merge, plus contacts
     * for the backup and merge apps (the dialer already covers contacts).
     */
    public ArrayList<String> getMoreAppsList() {
        ArrayList<String> apps = new ArrayList<>();
        for (int type = APP_TYPE_CONTACTS; type <= APP_TYPE_MERGE; type++) {
            if (type == appType || (type == APP_TYPE_CONTACTS && isDialerApp())) continue;
            apps.add(APP_PACKAGES[type]);
        }
        return apps;
    }

    public void setEnvironment(Environment environment) {
        UrlUtilsBase.setEnvironment(environment);
    }
}
