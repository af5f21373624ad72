/*
 * Groups Android manifest permission names into named sets. Each set is a subclass whose
 * constructor default picks its list from the running SDK level. Callers build a fresh instance
 * and read permissionsList, so the version check runs on every construction. A caller may pass its
 * own list, which then replaces the default.
 */
package com.milavio.domain.features.permissions

import android.Manifest
import android.os.Build

sealed class Permission(val permissionsList: List<String>) {

    /**
     * Below Android O the default is empty, so a check that requires every entry to be granted
     * passes trivially.
     */
    class CallManagement(
        permissions: List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listOf(
                    Manifest.permission.MANAGE_OWN_CALLS,
                    Manifest.permission.ANSWER_PHONE_CALLS,
                )
            } else {
                emptyList()
            },
    ) : Permission(permissions)

    class Contacts(
        permissions: List<String> = listOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
        ),
    ) : Permission(permissions)

    /**
     * Before Tiramisu the list is empty, so notification checks report granted and no notification
     * entry is requested.
     */
    class Notifications(
        permissions: List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                emptyList()
            },
    ) : Permission(permissions)

    /**
     * The O and later list adds READ_PHONE_NUMBERS and ANSWER_PHONE_CALLS to the four entries kept
     * on older versions.
     */
    class PhoneCalls(
        permissions: List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listOf(
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.WRITE_CALL_LOG,
                    Manifest.permission.ANSWER_PHONE_CALLS,
                )
            } else {
                listOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.WRITE_CALL_LOG,
                )
            },
    ) : Permission(permissions)
}
