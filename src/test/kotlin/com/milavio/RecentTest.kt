package com.milavio

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.provider.CallLog.Calls
import android.provider.Settings
import com.milavio.receivers.MissedCallsNotificationClickReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Recent tab and keeping it in step with the device's call log: missed calls, badge, notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RecentTest : AppTest() {
    private fun deviceNumbers(): List<String> = app.contentResolver.query(Calls.CONTENT_URI, arrayOf(Calls.NUMBER), null, null, null)!!
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun recentShowsCallsByDayFiltersSearchesAndDeletes() {
        val host = openRecent()
        val texts = host.texts()
        assertTrue(texts.indexOf("Olivia Nguyen") < texts.indexOf("Liam Brooks") && texts.indexOf("Liam Brooks") < texts.indexOf("Yesterday"))

        host.tap(app.getString(R.string.CoreResStringsMissedCalls)).await("Hidden number") // missed (with rejected and blocked), older days
        assertFalse("Liam Brooks" in host.texts()) // his call was outgoing
        host.tap(app.getString(R.string.CoreResStringsSpamCalls)).await(app.getString(R.string.CoreResStringsRecentNoSpamCallsTitle))

        host.tap(app.getString(R.string.CoreResStringsAllCalls)).type("Brook").await("Liam Brooks")
        assertFalse("Olivia Nguyen" in host.texts())
        host.type("").await("Olivia Nguyen")

        host.longPress("+12025550178").type("Brook").await("Liam Brooks")
        host.type("").await("+12025550178") // a search cleared in edit mode stays in edit mode
        assertTrue("1 selected" in host.texts())
        host.tap(app.getString(R.string.CoreResStringsActionDelete)).await("Delete 1 call?")
            .tap(app.getString(R.string.CoreResStringsActionDelete)).idle()
        assertFalse("+12025550178" in deviceNumbers())
        assertFalse("+12025550178" in host.texts())
    }

    @Test
    fun missedCallsLaunchOpensRecentOnColdStartAndWhenOpen() {
        val open = Intent(MissedCallsNotificationClickReceiver.ACTION_OPEN_CALL_LOG_HISTORY).setClassName(app, MainActivity::class.java.name)
        val recent = app.getString(R.string.CoreResStringsRecent)
        val host = AppHost(open).await(app.getString(R.string.CoreResStringsAllCalls)) // the Recent tab's filters
        assertTrue(recent in host.selectedTexts())

        host.tap("Close sheet").tap(app.getString(R.string.CoreResStringsContacts))
        assertFalse(recent in host.selectedTexts())
        host.controller.newIntent(open) // the app is open: Android hands the launch to the running activity
        host.await(app.getString(R.string.CoreResStringsAllCalls))
        assertTrue(recent in host.selectedTexts())
    }

    @Test
    fun newMissedCallRaisesBadgeAndNotificationWhoseTapOpensRecent() {
        val host = openRecent().tap(app.getString(R.string.CoreResStringsContacts))
        // the user lets the app read notifications in the system settings (the Recent tab's "Allow notifications")
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", app.packageName)
        app.contentResolver.insert(Calls.CONTENT_URI, ContentValues().apply {
            put(Calls.NUMBER, "+13055550111"); put(Calls.TYPE, Calls.MISSED_TYPE); put(Calls.NEW, 1)
            put(Calls.DATE, System.currentTimeMillis()); put(Calls.DURATION, 0)
        })
        host.idle(100)
        val recent = app.getString(R.string.CoreResStringsRecent)
        assertEquals("1", host.texts().let { it[it.indexOf(recent) + 2] }) // the badge beside the tab's icon
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = notifications.allNotifications.single()
        assertEquals("+13055550111", notification.extras.getString("android.text"))

        assertTrue(shadowOf(notification.contentIntent).isActivity) // from Android 12 a receiver it starts can't open the app
        notification.contentIntent.send()
        host.idle()
        host.controller.newIntent(shadowOf(app).nextStartedActivity) // Android hands it to the running activity (singleTop)
        host.await("+13055550111")
        assertTrue(recent in host.selectedTexts())
        assertEquals(emptyList<Any>(), notifications.allNotifications)
        assertFalse("1" in host.texts())
    }
}
