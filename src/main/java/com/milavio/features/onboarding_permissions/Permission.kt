/*
 * Groups Android runtime permissions into request steps, each holding the permission strings asked
 * for together. Each subclass supplies its list as a default constructor argument, so the list is
 * built per instance and can still be overridden by passing another list. PhoneCalls picks its
 * list from the device SDK level when it is constructed.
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

sealed class Permission(val permissionsList: List<String>) {
    class Contacts(
        permissions: List<String> = listOf(
            READ_CONTACTS,
            WRITE_CONTACTS,
            GET_ACCOUNTS
        )
    ) : Permission(permissions)

    class PhoneCalls(
        permissions: List<String> = if (SDK_INT >= VERSION_CODES.O) {
            listOf(
                READ_PHONE_NUMBERS,
                READ_PHONE_STATE,
                CALL_PHONE,
                READ_CALL_LOG,
                WRITE_CALL_LOG,
                ANSWER_PHONE_CALLS
            )
        } else {
            listOf(
                READ_PHONE_STATE,
                CALL_PHONE,
                READ_CALL_LOG,
                WRITE_CALL_LOG
            )
        }
    ) : Permission(permissions)
}
