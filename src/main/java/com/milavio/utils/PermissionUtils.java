/*
 * Static helpers that answer and request Android runtime permissions. Most checks and permission
 * lists come from a PermissionProvider that Koin injects lazily. The remaining helpers build
 * localized explanation texts and send the user to this app's system settings page. Which
 * permission set applies depends on PackageLogic: contacts or dialer builds need both contacts and
 * phone permissions, while other builds need only contacts. The request codes are fixed, distinct
 * values, so a calling activity can tell its permission and activity results apart.
 */
package com.milavio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.milavio.R;
import com.milavio.domain.features.permissions.PermissionProvider;
import com.milavio.logic.PackageLogic;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public abstract class PermissionUtils {

    /**
     * The provider is resolved on the first getValue call. The array fields below make that call
     * during class initialization, so Koin must already be started when this class is first
     * loaded.
     */
    private static final Lazy<PermissionProvider> permissionProvider = KoinJavaComponent.inject(PermissionProvider.class);

    /**
     * Copied once into a public, non-final array at class load, so later changes to the provider's
     * list are not seen here.
     */
    public static String[] PERMISSIONS_CONTACTS =
            permissionProvider.getValue().getPermissionsContacts().toArray(new String[0]);

    public static String[] PERMISSIONS_PHONE =
            permissionProvider.getValue().getPermissionsPhone().toArray(new String[0]);

    public static final int REQUEST_CONTACTS = 201;

    public static final int REQUEST_PHONE = 202;

    public static final int REQUEST_STORAGE = 203;

    public static final int REQUEST_BACKUP_MERGE = 204;

    public static final int REQUEST_PERMISSION_ACTIVITY = 205;

    /**
     * Passed by startAppSettingsActivity, so the result of returning from the settings screen
     * arrives with this code.
     */
    public static final int REQUEST_APP_SETTINGS_PERMISSIONS = 648;

    public static final int REQUEST_CODE_SET_DEFAULT_DIALER = 300;

    /**
     * The context argument is unused here and in the other provider delegates; the provider alone
     * decides the answer.
     */
    public static boolean hasContactsPermissions(Context context) {
        return permissionProvider.getValue().hasContactsPermissions();
    }

    public static boolean hasPhonePermissions(Context context) {
        return permissionProvider.getValue().hasPhonePermissions();
    }

    public static boolean hasNotificationPermission(Context context) {
        return permissionProvider.getValue().hasNotificationsPermissions();
    }

    /**
     * Gives the same answer as the contacts check.
     */
    public static boolean hasBackupsMergePermissions(Context context) {
        return permissionProvider.getValue().hasContactsPermissions();
    }

    /**
     * Takes the grantResults array from an onRequestPermissionsResult callback and lets the
     * provider judge it.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        return permissionProvider.getValue().verifyPermissions(grantResults);
    }

    public static String[] getBackupMergePermission(Context context) {
        return permissionProvider.getValue().getBackupMergePermission().toArray(new String[0]);
    }

    public static boolean hasDialerAppPermissions(Context context) {
        // True only when both contacts and phone permissions are held.
        return permissionProvider.getValue().hasContactsPermissions() && permissionProvider.getValue().hasPhonePermissions();
    }

    public static boolean hasAppPermission(Context context) {
        PackageLogic packageLogic = PackageLogic.getInstance();
        // This condition matches the one in getAppPermissionList and getAppPermissionName, so the
        // check, the requested list and the shown label stay in step. Change all three together.
        if (packageLogic.isContactsApp() || packageLogic.isDialerApp()) {
            return PermissionUtils.hasDialerAppPermissions(context);
        } else {
            return PermissionUtils.hasContactsPermissions(context);
        }
    }

    public static String[] getDialerAppPermission(Context context) {
        return permissionProvider.getValue().getDialerPermissions().toArray(new String[0]);
    }

    public static String[] getAppPermissionList(Context context) {
        PackageLogic packageLogic = PackageLogic.getInstance();
        if (packageLogic.isDialerApp() || packageLogic.isContactsApp()) {
            return getDialerAppPermission(context);
        } else {
            // Returns the shared static array itself, so any caller that writes into it changes it
            // for every later caller.
            return PERMISSIONS_CONTACTS;
        }
    }

    public static String getAppPermissionName(Context context) {
        PackageLogic packageLogic = PackageLogic.getInstance();

        if (packageLogic.isDialerApp() || packageLogic.isContactsApp()) {
            return context.getString(R.string.Phone_and_Contacts);
        } else {
            return context.getString(R.string.Contacts);
        }
    }

    public static String getContactsPermissionDetailedMessage(Context context) {
        // Both templates get the localized Contacts name as their %s argument, and the two
        // sentences are joined with a single space.
        String s = String.format(
                context.getString(R.string.s_permission_is_needed_to_continue),
                context.getString(R.string.Contacts)
        );

        String s2 = String.format(
                context.getString(R.string.Please_enable_your_s_permission_in_settings),
                context.getString(R.string.Contacts)
        );
        return String.format("%s %s", s, s2);
    }

    public static String getPhonePermissionDetailedMessage(Context context) {
        // Unlike the contacts message, the first sentence here is a fixed resource, and only the
        // settings sentence takes the Phone name.
        String s = String.format(
                context.getString(R.string.Please_enable_your_s_permission_in_settings),
                context.getString(R.string.Phone)
        );
        return String.format(
                "%s %s",
                context.getString(R.string.Phone_permission_is_needed_to_view_call_log_and_dial),
                s
        );
    }

    public static String getBackupPermissionDetailedMessage(Context context) {
        // Same shape as the phone message, using the Storage name and the storage-backup sentence.
        String s = String.format(
                context.getString(R.string.Please_enable_your_s_permission_in_settings),
                context.getString(R.string.Storage)
        );
        return String.format(
                "%s %s",
                context.getString(R.string.Storage_permission_is_needed_to_backup_your_contacts),
                s
        );
    }

    public static void startAppSettingsActivity(Activity activity) {
        Intent intent = new Intent();
        // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS. Paired
        // with a package: URI for this app, it opens this app's details page. That screen returns
        // no grant result, so callers must check the permissions again afterwards.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_APP_SETTINGS_PERMISSIONS);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        // Stops at the first permission that would show a rationale and returns true. An empty
        // array returns false.
        boolean ret = false;
        for (String s : permissions) {
            ret = ActivityCompat.shouldShowRequestPermissionRationale(activity, s);
            if (ret) break;
        }
        return ret;
    }

    public static void showOpenAppSettingsDialog(
            final Activity activity,
            String message,
            DialogInterface.OnClickListener laterOnClickListener
    ) {
        // The negative button runs the caller's listener, and the positive button opens the app
        // settings through startAppSettingsActivity. The dialog is built and shown immediately, so
        // this must be called on the UI thread with a live activity.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.Permission_needed))
                .setMessage(message)
                .setNegativeButton(activity.getString(R.string.Later), laterOnClickListener)
                .setPositiveButton(
                        activity.getString(R.string.Lets_do_this),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionUtils.startAppSettingsActivity(activity);
                            }
                        }
                )
                .create()
                .show();
    }

    public static boolean hasMutePermission(Context context) {
        // Delegates directly to the provider, like the two checks that follow.
        return permissionProvider.getValue().hasMutePermission();
    }

    public static boolean hasNotificationAccess(Context context) {
        return permissionProvider.getValue().hasNotificationAccess();
    }

    public static boolean hasDrawOverAppsPermissions(Context context) {
        return permissionProvider.getValue().hasDrawOverAppsPermissions();
    }

}
