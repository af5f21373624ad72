package com.milavio

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CallLog
import android.provider.ContactsContract.Contacts
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.milavio.domain.features.caller_log.DailyAppLogWorker
import com.milavio.logic.PackageLogic
import com.milavio.logic.UserManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.util.concurrent.TimeUnit

/** Background jobs as a new user meets them: onboarding, anonymous registration, then the work the app schedules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BackgroundTest : AppTest(returning = false, clockFrames = true) {
    /** Walks onboarding as a new user (allowing what it asks), lets the registration service run, until the shell shows. */
    private fun newUser(): AppHost {
        val host = AppHost()
        repeat(5) { host.await("Continue").tap("Continue") }
        host.answerRequest(true).answerRequest(true).await("Yes").tap("Yes").await("Personalize").tap("Continue") // role, then permissions
        host.runStartedServices()
        return host.await(app.getString(R.string.CoreResStringsFavorites))
    }

    private fun get(path: String) = URL(server.baseUrl + path).openConnection()
        .apply { setRequestProperty("Authorization", "bearer " + UserManager.getInstance().token) }
        .getInputStream().use { it.readBytes().decodeToString() }

    private fun <T> column(uri: android.net.Uri, col: String, where: String? = null, args: Array<String>? = null, read: (android.database.Cursor) -> T) =
        app.contentResolver.query(uri, arrayOf(col), where, args, null)!!.use { c -> generateSequence { if (c.moveToNext()) read(c) else null }.toList() }

    @Test
    fun silentBackupUploadsEveryDeviceContactAsVCard() {
        val host = newUser()
        var backups = emptyList<kotlinx.serialization.json.JsonElement>()
        repeat(100) { if (backups.isEmpty()) { host.idle(4); backups = Json.parseToJsonElement(get("/user/authenticated/backup")).jsonObject["backups"]!!.jsonArray } }
        assertEquals(1, backups.size)
        val vcf = backups[0].jsonObject["vcards"]!!.jsonArray.joinToString("") {
            URL(it.jsonObject["download_url"]!!.jsonPrimitive.content).readText()
        }
        val names = column(Contacts.CONTENT_URI, Contacts.DISPLAY_NAME) { it.getString(0) }
        assertEquals(names.sorted(), Regex("FN:(.*)\r\n").findAll(vcf).map { it.groupValues[1] }.toList().sorted())
    }

    @Test
    fun callLogWorkersUploadTheFirstRunDaysCallsOnceThenTheDailyOneOnlyNewerCalls() {
        val host = newUser()
        val since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) // Call_Logs_FirstRun in the Remote Config defaults
        val recent = column(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID, "${CallLog.Calls.DATE} > ?", arrayOf("$since")) { it.getInt(0) }
        val token = UserManager.getInstance().token!!
        repeat(100) { if (server.calls(token).isEmpty()) host.idle(4) }
        host.idle(20) // the daily worker, enqueued by the first, runs at once with nothing newer to send
        assertTrue(recent.isNotEmpty())
        assertEquals(recent.sorted(), server.calls(token).map { it["id"]!!.jsonPrimitive.content.toInt() }.sorted())
        assertEquals(recent.size, server.callsReceived)
        // a call comes in; when the daily period is up, WorkManager runs the daily worker again
        val call = ContentValues().apply { put(CallLog.Calls.NUMBER, "+12025550199"); put(CallLog.Calls.DATE, System.currentTimeMillis())
            put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE); put(CallLog.Calls.DURATION, 30) }
        val id = ContentUris.parseId(app.contentResolver.insert(CallLog.Calls.CONTENT_URI, call)!!).toInt()
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequestBuilder<DailyAppLogWorker>().build())
        repeat(100) { if (server.callsReceived == recent.size) host.idle(4) }
        assertEquals(recent.size + 1, server.callsReceived)
        assertTrue(server.calls(token).any { it["id"]!!.jsonPrimitive.content.toInt() == id })
    }

    @Test
    fun resetAfterAccountDeletionRestartsIntoOnboardingWithDataGone() {
        val host = newUser()
        host.activity.cleanApp() // what the account screen calls once the server deleted the user
        host.idle(20)
        val restart = shadowOf(host.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(host.activity.isFinishing)
        AppHost(restart).await(app.getString(R.string.CoreResStringsWelcomeDescription))
        assertNull(UserManager.getInstance().user)
        assertTrue(PackageLogic.getInstance().isFirstRun)
    }
}
