package com.milavio

import android.app.KeyguardManager
import android.content.Intent
import com.milavio.logic.UserManager
import com.milavio.services.RegisterAnonymousLoginService
import org.robolectric.Robolectric
import android.telecom.Call
import android.telecom.CallAudioState
import com.milavio.stubs.device.TelecomHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** Calls that Telecom hands the default dialer's CallService, on the call screen and the caller-ID overlays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InCallTest : AppTest() {
    @Test
    fun callsFromContactOpenTheCallScreenWhereOneIsAnsweredAndHungUpAndOneDeclined() {
        val host = AppHost().await("Close sheet").tap("Close sheet")
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply { setIsDeviceLocked(true); setKeyguardLocked(true) }
        val telecom = TelecomHost().apply { ring("+14155550132") }
        host.idle()
        host.follow().await("Emma Carter").swipe("Decline", "Accept").await("00:01") // active, its duration running
        host.tapIconNear("Mute")
        assertTrue(telecom.muted)
        host.tapIconNear("Mute").await("Unmute") // the screen knew it was muted
        assertFalse(telecom.muted)
        host.tapIconNear("Speaker")
        assertEquals(CallAudioState.ROUTE_SPEAKER, telecom.route)
        host.tapIconNear("Speaker").await("Speaker off") // the screen knew the speaker was on
        assertEquals(CallAudioState.ROUTE_WIRED_OR_EARPIECE, telecom.route)
        host.tapIconNear("Keypad").await("#").tap("1").tap("2").await("12")
        assertEquals("12", telecom.digits.toString())
        host.tapIconNear("Keypad", below = true) // hang up
        assertTrue(host.shown.isFinishing)

        telecom.ring("+14155550132")
        host.idle()
        host.follow().await("Emma Carter").swipe("Accept", "Decline")
        assertTrue(host.shown.isFinishing)
    }

    @Test
    fun callRingingDuringACallIsDeclinedThenAnotherIsAcceptedWhileTheFirstIsHeldAndHungUp() {
        val host = AppHost().await("Close sheet").tap("Close sheet")
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply { setIsDeviceLocked(true); setKeyguardLocked(true) }
        val telecom = TelecomHost().apply { ring("+14155550132") }
        host.idle()
        host.follow().await("Emma Carter").swipe("Decline", "Accept").await("00:01")
        // the call screen stays open (singleTask): the second call shows on it
        telecom.ring("+13125550119")
        host.await("Olivia Nguyen").await("Accept")
        host.swipe("Accept", "Decline")
        assertEquals(mapOf("call-1" to Call.STATE_ACTIVE, "call-2" to Call.STATE_DISCONNECTED), telecom.states)
        host.await("Emma Carter")
        assertFalse(host.texts().any { "Olivia" in it || it == "Accept" })

        telecom.ring("+13125550119")
        host.await("Olivia Nguyen").swipe("Decline", "Accept")
        assertEquals(mapOf("call-1" to Call.STATE_HOLDING, "call-2" to Call.STATE_DISCONNECTED, "call-3" to Call.STATE_ACTIVE), telecom.states)
        host.await("Olivia Nguyen")
        assertFalse(host.texts().any { "Emma" in it || it == "Accept" })
        host.tapIconNear("Keypad", below = true) // hang up
        assertEquals(Call.STATE_DISCONNECTED, telecom.states["call-3"])
        assertEquals(Call.STATE_HOLDING, telecom.states["call-1"])
        host.await("Emma Carter")
        telecom.hangUp() // the held call ends too
        host.idle()
        assertTrue(host.shown.isFinishing)
    }

    @Test
    fun callFromDirectoryNumberShowsCallerIdCardThenSummaryWhenItEnds() {
        ShadowSettings.setCanDrawOverlays(true)
        // the anonymous registration that onboarding's end starts (AppLauncherActivity.startAnonymousLoginService)
        val register = Intent(app, RegisterAnonymousLoginService::class.java).putExtra("fcmToken", "fcm-token-of-this-device")
        Robolectric.buildService(RegisterAnonymousLoginService::class.java, register).create().startCommand(0, 1)
        val host = AppHost()
        repeat(100) { if (UserManager.getInstance().user == null) host.idle(2) }
        host.await("Close sheet").tap("Close sheet")
        val telecom = TelecomHost().apply { ring("+12025550101") }
        host.await("Dana Whitfield") // the card over the screen
        telecom.hangUp()
        host.await(app.getString(R.string.CoreResStringsDetailsBlock)) // the summary of the missed call replaces the card
        assertEquals(1, host.texts().count { it == "Dana Whitfield" })
    }
}
