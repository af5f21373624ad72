package com.milavio

import android.net.Uri
import android.telecom.Call
import android.telecom.ParcelableCall
import android.telecom.TelecomManager
import com.milavio.services.SimpleCallScreeningService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Protect tab's block list, the blocked-calls log and the call screening service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProtectTest : AppTest() {
    private fun openProtect() = AppHost().await("Close sheet").tap("Close sheet").tap("Protect").await("Add to block list")

    /** Blocks a contact and a number typed on the sheet's dial pad; a blank number is refused; unblocks one. */
    private fun blockEmmaAndNumber(host: AppHost, number: String): AppHost {
        host.tap("Add to block list").await("Emma Carter").tap("Emma Carter").tap("Add number to block list").await("Delete")
        host.tap("Block number", last = true).idle() // nothing typed yet
        number.forEach { host.tap(it.toString(), last = true) }
        host.tap("Block number", last = true).idle()
        return host.tap("Done")
    }

    @Test
    fun blocksContactAndTypedNumberUnblocksAndAsksLoginForSpamBlocking() {
        val host = blockEmmaAndNumber(openProtect(), "2025550143")
        val texts = host.texts()
        assertTrue(texts.toString(), "Emma Carter" in texts && "+12025550143" in texts)
        assertEquals(2, texts.count { it.startsWith("Blocked 0 times") }) // the blank number was not blocked
        host.longPress("Emma Carter").tapIcon(0, beside = "Emma Carter").idle()
        assertFalse("Emma Carter" in host.texts())
        assertTrue("+12025550143" in host.texts())
        host.tap("Unblock all").idle()
        assertTrue("No blocked contacts" in host.texts())
        host.toggle("Block spam calls").await("Create your account") // signed out: the login sheet first
        assertFalse(host.isOn("Block spam calls"))
    }

    @Test
    fun screeningRejectsBlockedCallAndLogsItAllowsOthers() {
        val host = blockEmmaAndNumber(openProtect(), "2025550143")
        val service = Robolectric.buildService(SimpleCallScreeningService::class.java).create().get()
        fun screen(number: String, shown: Int = TelecomManager.PRESENTATION_ALLOWED): Boolean {
            val call = ParcelableCall.ParcelableCallBuilder().setId("call-$number").setState(Call.STATE_RINGING)
                .setHandle(Uri.fromParts("tel", number, null)).setHandlePresentation(shown)
                .setCallDirection(Call.Details.DIRECTION_INCOMING)
                .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList()).createParcelableCall()
            service.onScreenCall(Call.Details.createFromParcelableCall(call))
            host.idle(40)
            return shadowOf(service).lastRespondToCallInput.get().callResponse.disallowCall
        }
        assertTrue(screen("+12025550143"))
        assertTrue(shadowOf(service).lastRespondToCallInput.get().callResponse.rejectCall)
        assertFalse(screen("", TelecomManager.PRESENTATION_RESTRICTED)) // hidden, while hidden numbers are not blocked
        assertTrue(screen("+12025550143"))
        assertFalse(screen("+13055550111"))
        host.tap("Blocked history").await("+12025550143")
        assertEquals(2, host.texts().count { it == "+12025550143" })
        assertFalse("+13055550111" in host.texts())
        host.tapIcon(0, beside = "+12025550143").idle()
        assertEquals(1, host.texts().count { it == "+12025550143" })
        host.tap("Clear call log").await("Add to block list") // cleared, and back on the Protect tab after a pause
        assertFalse("Blocked history" in host.texts())
    }
}
