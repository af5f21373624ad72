/*
 * Carries out settings-screen actions: opening store pages for fixed package names, sharing the
 * app through the system share sheet, and opening the Zendesk help center. Store actions hand a
 * package name to SettingsLogic. Sharing builds a plain-text send intent from a subject and a URL
 * taken from remote config.
 */
package com.milavio.di

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.milavio.domain.features.shared.SettingsCommander
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.logic.PackageLogic
import com.milavio.logic.RemoteConfigLogic
import com.milavio.logic.SettingsLogic
import com.milavio.utils.SupportUtils
import zendesk.configurations.Configuration
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestActivity

class SettingsCommanderImpl(
    private val context: Context,
    private val webViewCommander: WebViewCommander
) : SettingsCommander {

    override fun promoteDialer() {
        SettingsLogic.getInstance().openAppInGooglePlay(context, "com.milavio.dialer")
    }

    override fun promoteBackup() {
        SettingsLogic.getInstance().openAppInGooglePlay(context, "com.milavio.backup")
    }

    override fun promoteMerge() {
        SettingsLogic.getInstance().openAppInGooglePlay(context, "com.milavio.merge")
    }

    /**
     * Rating opens the same store page as promoteDialer.
     */
    override fun rateApp() {
        promoteDialer()
    }

    /**
     * A missing share target is caught and printed, so the call returns instead of throwing, while
     * other exceptions still propagate.
     */
    override fun shareApp() {
        try {
            val subject = PackageLogic.getInstance().getShareAppSubject(context)
            val url = RemoteConfigLogic.getInstance().shareAppUrl
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            val chooser = Intent.createChooser(shareIntent, "Share")
            // Started from a non-activity context, so a new task is required
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } catch (t: ActivityNotFoundException) {
            t.printStackTrace()
        }
    }

    /**
     * This uses the context passed in rather than the constructor's.
     */
    override fun showSupport(context: Context) {
        val config: Configuration = RequestActivity.builder()
            .withTags(SupportUtils.getZendeskTags(context))
            .config()
        // The request configuration built above, carrying the tags from SupportUtils, is passed to
        // the help center it opens.
        HelpCenterActivity.builder().show(context, config)
    }
}
