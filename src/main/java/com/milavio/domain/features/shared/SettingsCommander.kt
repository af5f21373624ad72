/*
 * Declares settings actions: showing support from a Context, sharing or rating the app, and three
 * promotion prompts.
 */
package com.milavio.domain.features.shared

import android.content.Context

interface SettingsCommander {
    /** General   */
    fun showSupport(context: Context)
    fun shareApp()
    fun rateApp()

    /** Promotion   */
    fun promoteBackup()
    fun promoteMerge()
    fun promoteDialer()
}
