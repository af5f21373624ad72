package com.milavio

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.milavio.logic.UserManager
import com.milavio.services.RegisterAnonymousLoginService
import com.milavio.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Lookup tab's dialpad, and caller ID from the backend with its Room cache. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LookupTest : AppTest(returning = false) {
    private fun AppHost.dial(digits: String) = apply { longPress("Delete"); digits.forEach { tap(it.toString()) } }

    @Test
    fun dialIntentOpensLookupWhereDigitsMatchContactsAndANewNumberIsSaved() {
        AppHost.returningDevice()
        val host = AppHost(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100")).setClassName(app, MainActivity::class.java.name))
        host.await("Close sheet").tap("Close sheet").await("+15550100")
        assertEquals(listOf("Lookup"), host.selectedTexts().filter { it == "Lookup" })
        host.longPress("Delete")
        assertFalse(host.texts().any { "5550100" in it })
        host.dial("4155550132").await("Emma Carter")
        host.dial("12025550177").await("Create new contact").tap("Create new contact").saveInContactsEditor("Zoe New").await("Zoe New")
        host.longPress("Delete").tapIconNear("0", below = true) // the call button on an empty dialpad: the last number called
            .await("+16465550187")
    }

    @Test
    fun directoryNumberIsNamedWithItsSpamTagUnknownNumberIsNot() {
        AppHost.returningDevice()
        registered()
        val host = AppHost().await("Close sheet").tap("Close sheet").tap("Lookup")
        host.dial("12025550177").await("Create new contact")
        assertFalse(host.texts().any { it == "Number identified" })
        host.dial("12025550199").await("Vacation Prize Center").tap("Vacation Prize Center").await("SPAM")
        server.stop() // the answer is cached: the name shows again with the backend gone
        host.back().dial("12025550199").await("Vacation Prize Center")
    }

    @Test
    fun callerIdCallRefusedForItsTokenLeavesTheNumberUnknown() {
        AppHost.returningDevice()
        registered()
        server.stop() // a backend at the same address that never issued this device's token
        server = BackendServer(server.port).start()
        val host = AppHost().await("Close sheet").tap("Close sheet").tap("Lookup")
        host.dial("12025550101").await("Create new contact") // the app's path for a number it can't identify
        repeat(50) { if (server.refused == 0) host.idle(2) }
        assertTrue(server.refused > 0)
        assertFalse(host.texts().any { it == "Dana Whitfield" || it == "Number identified" })
    }

    /** The device's anonymous registration at the end of its first run, as the app starts it (the backend stand-in answers). */
    private fun registered() {
        val intent = Intent(app, RegisterAnonymousLoginService::class.java).putExtra("fcmToken", "fcm-token-1")
        Robolectric.buildService(RegisterAnonymousLoginService::class.java, intent).create().startCommand(0, 1)
        repeat(200) { if (UserManager.getInstance().user == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }
}
