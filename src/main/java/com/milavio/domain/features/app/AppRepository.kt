/*
 * Contract for app and device facts: identifiers, version data, app name, a recent-calls intent,
 * and yes/no checks on app mode.
 */
package com.milavio.domain.features.app

import android.content.Intent

interface AppRepository {
    val fakeToken: String
    val deviceId: String
    val version: String
    val versionCode: Int
    /**
     * Unlike version, versionName may be null, so callers must handle its absence.
     */
    val versionName: String?
    val appName: String
    val recentCallsIntent: Intent
    fun isDialer(): Boolean
    fun isContact(): Boolean
    fun isMerge(): Boolean
    fun isBackup(): Boolean
    fun shouldShowCallerIdRate(): Boolean
}
