/*
 * Defines the same permission steps as Permission, except that ANSWER_PHONE_CALLS is split out of
 * PhoneCalls into its own ManagePhoneCalls step. Each list is a default constructor argument
 * evaluated per instance, so PhoneCalls checks the SDK level when it is created.
 */
package com.milavio.features.onboarding_permissions

import android.Manifest.permission.ANSWER_PHONE_CALLS
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.GET_ACCOUNTS
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_NUMBERS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_CALL_LOG
import android.Manifest.permission.WRITE_CONTACTS
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES

sealed class PermissionV2(val permissionsList: List<String>) {
    class Contacts(
        permissions: List<String> = listOf(
            READ_CONTACTS,
            WRITE_CONTACTS,
            GET_ACCOUNTS
        )
    ) : PermissionV2(permissions)

    /**
     * Holds only ANSWER_PHONE_CALLS, so it can be requested as a separate step, unlike
     * Permission.PhoneCalls.
     */
    class ManagePhoneCalls(
        permissions: List<String> = listOf(ANSWER_PHONE_CALLS)
    ) : PermissionV2(permissions)

    /**
     * On API 26 or later this holds five permissions, one fewer than Permission.PhoneCalls,
     * because ANSWER_PHONE_CALLS lives in ManagePhoneCalls.
     */
    class PhoneCalls(
        permissions: List<String> = if (SDK_INT >= VERSION_CODES.O) {
            listOf(
                READ_PHONE_NUMBERS,
                READ_PHONE_STATE,
                CALL_PHONE,
                READ_CALL_LOG,
                WRITE_CALL_LOG
            )
        } else {
            listOf(
                READ_PHONE_STATE,
                CALL_PHONE,
                READ_CALL_LOG,
                WRITE_CALL_LOG
            )
        }
    ) : PermissionV2(permissions)
}
