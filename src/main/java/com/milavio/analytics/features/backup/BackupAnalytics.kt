/*
 * Extension functions on AnalyticsProvider that each send one fixed backup event name, one of them
 * with a parameter.
 */
package com.milavio.analytics.features.backup

import androidx.core.bundle.bundleOf

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.anonymousBackupCompleted() {
    sendEvent("anonymous_backup_completed")
}

fun AnalyticsProvider.anonymousBackupStarted() {
    sendEvent("anonymous_backup_started")
}

/**
 * The action string is sent unchanged under the key "action".
 */
fun AnalyticsProvider.backupSummaryUserAction(action: String) {
    sendEvent("backup_summary_action", bundleOf("action" to action))
}

fun AnalyticsProvider.fullBackupClick() {
    sendEvent("full_backup_click")
}

fun AnalyticsProvider.uploadBackupSuccess() {
    sendEvent("backup_uploaded_successfully")
}
