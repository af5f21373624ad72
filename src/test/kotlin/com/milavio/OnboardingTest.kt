package com.milavio

import com.milavio.logic.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** From the start: a fresh install's onboarding, its anonymous registration, the dialer role and permission prompts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OnboardingTest : AppTest(returning = false, clockFrames = true) {
    private val shellTab get() = app.getString(R.string.CoreResStringsRecent)

    /** Welcome, two capability pages, then the role and permission page, enrichment opt-in and personalisation. */
    private fun walkOnboarding(host: AppHost, denyFirst: Boolean = false) {
        host.await("Continue").tap("Continue").tap("Continue").tap("Continue").tap("Continue")
        host.tap("Continue").answerRequest(true) // the role request
        if (denyFirst) {
            host.answerRequest(false).await(app.getString(R.string.CoreResStringsPermissionNeeded)) // the app's own prompt stays
            host.tap(app.getString(R.string.CoreResStringsCancel)).tap("Continue")
        }
        host.answerRequest(true).await("Yes").tap("Yes") // enrichment opt-in (Remote Config default on)
        host.await("Personalize").tap("Continue")
        // the app starts its registration service once Firebase hands it a token; Android then runs it
        repeat(30) { if (shellTab in host.texts()) return; host.runStartedServices() }
    }

    @Test
    fun freshInstallWalksOnboardingRegistersDeviceAndReachesShellThenStartsThere() {
        val host = AppHost()
        // the welcome text's first link opens the terms in the web sheet; Back closes it
        val legal = host.await("Continue").texts().first { app.getString(R.string.CoreResStringsTermsOfUse) in it }
        assertTrue(host.tapIcon(0, beside = legal).webPage().toString(), host.webPage()!!.endsWith("/terms-of-use"))
        assertNull(host.back().webPage())
        walkOnboarding(host, denyFirst = true)
        host.await(shellTab)
        val token = UserManager.getInstance().token!!
        // the backend holds the device the token names: an authenticated call with it is answered
        val call = URL(server.baseUrl + "/user/authenticated/backup").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "bearer $token")
        assertEquals(200, call.responseCode)
        AppHost.closeAll()
        val again = AppHost().await(shellTab)
        assertFalse(again.texts().any { it == "Personalize" || it.startsWith("Welcome") })
    }

    @Test
    fun unreachableBackendStillLeadsToShell() {
        server.stop()
        val host = AppHost()
        walkOnboarding(host)
        host.await(shellTab)
        assertNull(UserManager.getInstance().token)
    }
}
