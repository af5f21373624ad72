/*
 * Checks which runtime permissions and special accesses the app holds, and turns the gaps into
 * lists for requesting them. Runtime groups come from the Permission sets and are checked
 * together, so a group counts as missing when any entry is denied. Notification listener access
 * and overlay drawing are read from system settings instead. Contacts and phone entries are tagged
 * mandatory, and getDialerPermissions filters on that flag.
 */
package com.milavio.domain.features.permissions

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.milavio.domain.features.permissions.model.PermissionCategory
import com.milavio.domain.features.permissions.model.PermissionInfo

class PermissionProvider(private val context: Context) {

    /**
     * Returns true for an empty list, which is how version-dependent empty groups count as
     * granted.
     */
    private fun hasAllGranted(requiredPermissions: List<String>): Boolean =
        requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * With missingOnly false every group is added. Otherwise a group is added whole when
     * incomplete, e.g. READ_CONTACTS granted but GET_ACCOUNTS denied still adds all three contacts
     * entries.
     */
    fun getAllDialerPermissions(
        missingOnly: Boolean = true,
    ): List<PermissionInfo> = buildList {
        if (!hasContactsPermissions() || !missingOnly) addAll(
            getPermissionsContacts().map { PermissionInfo(it, PermissionCategory.CONTACTS, isMandatory = true) }
        )
        if (!hasPhonePermissions() || !missingOnly) addAll(
            getPermissionsPhone().map { PermissionInfo(it, PermissionCategory.PHONE, isMandatory = true) }
        )
        // Listener access is not a runtime permission, so its entry carries the settings key as
        // its name.
        if (!hasNotificationAccess() || !missingOnly) add(
            PermissionInfo(
                name = "enabled_notification_listeners",
                category = PermissionCategory.MISSED_CALLS_NOTIFICATION,
                isMandatory = false,
            )
        )
        if (!hasNotificationsPermissions() || !missingOnly) addAll(
            getPermissionsNotifications().map {
                PermissionInfo(it, PermissionCategory.NOTIFICATION, isMandatory = false)
            }
        )
        if (!hasDrawOverAppsPermissions() || !missingOnly) add(
            PermissionInfo(
                name = Manifest.permission.SYSTEM_ALERT_WINDOW,
                category = PermissionCategory.DISPLAY,
                isMandatory = false,
            )
        )
    }

    fun getBackupMergePermission(): List<String> = buildList {
        if (!hasContactsPermissions()) {
            addAll(getPermissionsContacts())
        }
    }

    /**
     * Only missing contacts and phone entries pass the mandatory filter; notification, listener
     * and overlay entries are dropped.
     */
    fun getDialerPermissions(): List<String> = buildList {
        addAll(
            getAllDialerPermissions().mapNotNull { permission ->
                permission.name.takeIf { permission.isMandatory }
            }
        )
    }

    fun getPermissionsContacts(): List<String> = Permission.Contacts().permissionsList

    fun getPermissionsNotifications(): List<String> = Permission.Notifications().permissionsList

    fun getPermissionsPhone(): List<String> = Permission.PhoneCalls().permissionsList

    fun hasBackupMergePermissions(): Boolean = hasAllGranted(getPermissionsContacts())

    fun hasContactsPermissions(): Boolean = hasAllGranted(getPermissionsContacts())

    fun hasDialerPermissions(): Boolean = hasAllGranted(getPermissionsPhone()) && hasAllGranted(getPermissionsContacts())

    fun hasDrawOverAppsPermissions(): Boolean = Settings.canDrawOverlays(context)

    fun hasMutePermission(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return true
        return notificationManager.isNotificationPolicyAccessGranted
    }

    fun hasNotificationAccess(): Boolean {
        val flat = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners",
        )
        // A null setting counts as no access; the match is a substring search for the package
        // name.
        return flat?.contains(context.packageName) ?: false
    }

    fun hasNotificationsPermissions(): Boolean = hasAllGranted(getPermissionsNotifications())

    fun hasPhonePermissions(): Boolean = hasAllGranted(getPermissionsPhone())

    fun verifyPermissions(grantResults: IntArray): Boolean {
        // Without this guard an empty result array would pass, since all returns true on no
        // elements.
        if (grantResults.isEmpty()) return false
        return grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
