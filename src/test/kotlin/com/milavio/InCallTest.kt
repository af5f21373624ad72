package com.milavio

import android.app.KeyguardManager
import android.content.Intent
import com.milavio.logic.UserManager
import com.milavio.services.RegisterAnonymousLoginService
import com.milavio.logic.CallerIdLogic
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import android.telecom.CallAudioState
import com.milavio.stubs.backend.BackendServer
import com.milavio.stubs.device.TelecomHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** Jobs 13 and 14: calls that Telecom hands the default dialer's CallService, on the call screen and the caller-ID overlays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InCallTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppHost.startStandIns()
        AppHost.returningDevice()
        // as in a new process: the app's singletons bound to an earlier test's Koin start anew
        ReflectionHelpers.setStaticField(UserManager::class.java, "instance", null)
        ReflectionHelpers.setStaticField(CallerIdLogic::class.java, "instance", null)
    }

    @After
    fun tearDown() {
        AppHost.closeAll()
        server.stop()
        stopKoin()
    }

    @Test
    fun callsFromContactOpenTheCallScreenWhereOneIsAnsweredAndHungUpAndOneDeclined() {
        val host = AppHost().await("Close sheet").tap("Close sheet")
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply { setIsDeviceLocked(true); setKeyguardLocked(true) }
        val telecom = TelecomHost().apply { ring("+14155550132") }
        host.idle()
        host.follow().await("Emma Carter").swipe("Decline", "Accept").await("00:01") // active, its duration running
        host.tapIcon("Mute")
        assertTrue(telecom.muted)
        host.tapIcon("Mute").await("Unmute") // the screen knew it was muted
        assertFalse(telecom.muted)
        host.tapIcon("Speaker")
        assertEquals(CallAudioState.ROUTE_SPEAKER, telecom.route)
        telecom.reportAudio()
        host.tapIcon("Speaker").await("Speaker off")
        host.tapIcon("Keypad").await("#").tap("1").tap("2").await("12")
        assertEquals("12", telecom.digits.toString())
        host.tapIcon("Keypad", below = true) // hang up
        assertTrue(host.shown.isFinishing)

        telecom.ring("+14155550132")
        host.idle()
        host.follow().await("Emma Carter").swipe("Accept", "Decline")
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
