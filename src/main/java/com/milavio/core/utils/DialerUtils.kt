/*
 * Builds the system intent that asks the user to make this app a default call handler, and checks
 * whether it already is, choosing the mechanism by API level. From Android 10 (Q) a RoleManager
 * role request is used, and getSetDefaultAppIntent switches to the call-screening role from
 * Android 13 (TIRAMISU). Older releases fall back to TelecomManager's change-default-dialer
 * intent. The role builders return null when the role is unavailable or already held, so callers
 * must handle null before launching.
 */
package com.milavio.core.utils

import android.annotation.SuppressLint
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager

object DialerUtils {

    /**
     * InlinedApi is suppressed for the role constants; each use sits behind an SDK_INT check.
     */
    @SuppressLint("InlinedApi")
    fun getSetDefaultAppIntent(context: Context, packageName: String): Intent? {
        // TIRAMISU is tested before Q because a 33+ device also passes the Q check. For example,
        // SDK 34 requests call screening, SDK 30 the dialer role, and SDK 28 gets the legacy
        // intent.
        val intent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val roleManager = context.getSystemService(RoleManager::class.java)

                if (
                    roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) &&
                    !roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
                ) {
                    roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                } else {
                    null
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val roleManager = context.getSystemService(RoleManager::class.java)

                if (
                    roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) &&
                    !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
                ) {
                    roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                } else {
                    null
                }
            }

            else -> {
                // packageName is read only in this pre-Q branch, and this branch never returns
                // null; the role branches request the role for the calling app.
                @Suppress("DEPRECATION")
                Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                    putExtra(
                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                        packageName
                    )
                }
            }
        }

        return intent
    }

    /**
     * Works like getSetDefaultAppIntent but requests the dialer role on every release from Q,
     * including 33 and above.
     */
    @SuppressLint("InlinedApi")
    fun getSetDefaultDialerIntent(context: Context, packageName: String): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = context.getSystemService(RoleManager::class.java)

            if (
                roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) &&
                !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
            ) {
                roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
            } else {
                null
            }
        } else {
            @Suppress("DEPRECATION")
            Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                putExtra(
                    TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    packageName
                )
            }
        }
    }

    /**
     * Uses the same TIRAMISU split as getSetDefaultAppIntent, so the check matches the role that
     * method requests on that release.
     */
    fun isDefaultApp(context: Context, packageName: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isDefaultSpamProtector(context, packageName)
        } else {
            isDefaultDialer(context, packageName)
        }
    }

    @Suppress("DEPRECATION")
    fun isDefaultDialer(context: Context, packageName: String): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // defaultDialerPackage can be null when no default is set, and comparing it with the
        // non-null packageName then yields false.
        val defaultDialerPackage = telecomManager.defaultDialerPackage
        return defaultDialerPackage == packageName
    }

    /**
     * Returns true if the calling app holds either the call-screening or the dialer role, because
     * RoleManager.isRoleHeld checks the caller; packageName is not consulted, and below R the
     * result is always false.
     */
    fun isDefaultSpamProtector(context: Context, packageName: String): Boolean {
        val isDefaultSpamProtector =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val roleManager = context.getSystemService(Context.ROLE_SERVICE) as RoleManager
                roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING) ||
                        roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
            } else {
                false
            }
        return isDefaultSpamProtector
    }
}
