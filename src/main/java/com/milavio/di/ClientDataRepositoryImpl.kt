/*
 * Collects device identity data from Android framework services and reports findings on standard
 * output. getClientData logs the type of every account AccountManager exposes and flags a match on
 * one fixed type. logLineNumberPresence logs only whether a line number exists, not the number
 * itself. getSimNumbers gathers phone numbers from active subscriptions, falling back to
 * per-subscription and then default TelephonyManager lookups, and returns them. The methods share
 * no state and each gets services from the context it receives, so they can be called in any
 * order.
 */
package com.milavio.di

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat

import com.milavio.domain.features.app.ClientDataRepository
import com.milavio.domain.features.preferences.PreferencesInteractor

class ClientDataRepositoryImpl(preferencesInteractor: PreferencesInteractor) :
    ClientDataRepository {
    /**
     * Nothing is returned or stored; the loop only prints, and an empty account list prints
     * nothing.
     */
    override fun getClientData(activity: Activity) {
        val accountManager = AccountManager.get(activity)
        val accounts = accountManager.accounts
        for (account in accounts) {
            println("Accounts : ${account.type}")
            // ignoreCase = false requires an exact, case-sensitive match, so a type differing only
            // in letter case is not flagged.
            if (account.type.equals(other = "com.whatsapp", ignoreCase = false)) {
                println("Accounts : got matching account")
            }
        }
    }

    @RequiresPermission(
        allOf = [
            android.Manifest.permission.READ_PHONE_NUMBERS,
            android.Manifest.permission.READ_PHONE_STATE,
        ]
    )
    override fun logLineNumberPresence(activity: Activity) {
        val telephonyManager: TelephonyManager =
            activity.getSystemService(
                Context.TELEPHONY_SERVICE,
            ) as TelephonyManager
        // A null or blank line1Number logs false, so the output is a yes/no presence flag rather
        // than the number.
        println("Accounts : got number ${!telephonyManager.line1Number.isNullOrBlank()}")
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun getSimNumbers(context: Context): List<String> {
        // Every exit returns this list, empty or filled, so callers never receive null.
        val numbers = mutableListOf<String>()

        // 1. Check Permissions (either one is enough)
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_NUMBERS,
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE,
                ) == PackageManager.PERMISSION_GRANTED

        // With neither permission granted, the method returns an empty list before any telephony
        // service is touched.
        if (!hasPermission) return numbers

        val subscriptionManager = context.getSystemService(
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
        ) as? SubscriptionManager ?: return numbers

        // Any exception here becomes null, which skips the per-subscription loop and leaves only
        // the default lookup below.
        val activeSubscriptions = try {
            subscriptionManager.activeSubscriptionInfoList
        } catch (e: Exception) {
            null
        }

        if (activeSubscriptions != null) {
            for (sub in activeSubscriptions) {
                // Method 1: Get Number directly from the subscription info (Preferred)
                val numberFromSub = sub.number

                // Each subscription adds at most one number, and duplicates are kept. For example,
                // two SIMs where the first reports a number and the second's lookups all fail
                // yield a one-item list, and the default lookup below is skipped.
                if (!numberFromSub.isNullOrBlank()) {
                    numbers.add(numberFromSub)
                } else {
                    // Method 2: Fallback - Manually query specific subscription ID
                    val telephonyManager = context.getSystemService(
                        Context.TELEPHONY_SERVICE
                    ) as TelephonyManager

                    // Falls back to the default manager if the per-subscription one can't be created
                    val subscriptionTelephonyManager = try {
                        telephonyManager.createForSubscriptionId(sub.subscriptionId)
                    } catch (e: Exception) {
                        telephonyManager
                    }

                    val number = try {
                        subscriptionTelephonyManager.line1Number
                    } catch (e: Exception) {
                        null
                    }

                    if (!number.isNullOrBlank()) {
                        numbers.add(number)
                    }
                }
            }
        }

        // Method 3: If still empty, try the default TelephonyManager
        if (numbers.isEmpty()) {
            // This runs only when no subscription gave a number; like the lookups above, an
            // exception here is treated as having no number.
            val defaultTm = context.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
            val defaultNum = try {
                defaultTm.line1Number
            } catch (e: Exception) {
                null
            }
            if (!defaultNum.isNullOrBlank()) {
                numbers.add(defaultNum)
            }
        }

        // Only the count is logged, not the numbers.
        println("Accounts : got ${numbers.size} numbers")
        return numbers
    }
}
