package com.milavio

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** What the More tab offers, as a user on a returning device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MoreTest : AppTest() {
    private fun more() = AppHost().await("Close sheet").tap("Close sheet").tap("More")

    private fun signedIn() = more().tap("Tap to log in").tap("Continue with Apple").await("Alex Morgan")

    @Test fun signInShowsProfileAndSignOutReturnsToLogIn() {
        val app = signedIn()
        assertTrue(server.accounts.toString(), "2:104" in server.accounts)
        app.tap("Alex Morgan").tap("Sign out").tap("Sign out", last = true).await("Tap to log in")
    }

    @Test fun accountOptInOffAsksFirstAndDeleteRemovesUserAndRestartsIntoOnboarding() {
        val app = signedIn().tap("Account").toggle("Share data").await("Please note")
        app.tap("OK", last = true)
        assertFalse(app.isOn("Share data"))
        app.tap("Delete account").tap("Delete my account", last = true).idle(100)
        assertTrue(server.accounts.toString(), server.accounts.isEmpty())
        AppHost(shadowOf(app.activity).nextStartedActivity).await("Welcome")
    }

    @Test fun whatsNewChooseYourStyleLandsOnStyle() {
        val app = more().tap("What's new").tap("Continue", last = true)
        while ("Choose your style" !in app.texts()) app.tap("Next", last = true)
        app.tap("Choose your style").await("Style")
        assertFalse(app.texts().any { "Choose your style" in it })
    }

    @Test fun legalLinkOpensItsPageInTheWebSheetAndBackClosesIt() {
        ShadowChoreographer.setPaused(true) // frames follow the clock while the page's sheet animates in
        val app = more().tap("Privacy Policy")
        assertTrue(app.webPage().toString(), app.webPage()!!.endsWith("/privacy-policy"))
        assertEquals(null, app.back().webPage())
    }

    @Test fun aboutShowsVersion() {
        more().tap("About").await("Version 17.0.29")
    }

    @Test fun supportShareAndRateStartTheirScreens() {
        val app = more()
        val started = { label: String -> app.tap(label).let { shadowOf(app.activity).nextStartedActivity } }
        assertEquals("zendesk.support.guide.HelpCenterActivity", started("Support").component?.className)
        assertEquals(Intent.ACTION_SEND, (started("Share app").getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.action)
        assertEquals("market", started("Rate us").data?.scheme)
    }
}
