package com.milavio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The real start chain: SimplerApplication from the manifest, MainActivity's launch, onboarding or the shell. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest : AppTest(returning = false) {
    @Test
    fun freshInstallOpensOnboardingFirstPage() {
        val host = AppHost()
        host.await(app.getString(R.string.CoreResStringsWelcomeDescription))
        assertTrue(host.texts().any { app.getString(R.string.CoreResStringsTermsOfUse) in it })
    }

    @Test
    fun returningDeviceOpensShellWhoseFiveTabsEachSelectTheirPage() {
        AppHost.returningDevice()
        val host = AppHost().await("Close sheet").tap("Close sheet") // What's New opens over the shell on each new version
        val tabs = listOf(R.string.CoreResStringsRecent, R.string.CoreResStringsLookup, R.string.CoreResStringsProtect,
            R.string.CoreResStringsMore, R.string.CoreResStringsContacts).map(app::getString)
        assertEquals(listOf(app.getString(R.string.CoreResStringsContacts)), tabs.filter { it in host.selectedTexts() })
        tabs.forEach { tab ->
            host.tap(tab)
            assertEquals(listOf(tab), tabs.filter { it in host.selectedTexts() })
        }
    }

    @Test
    fun tapOnTextNotOnScreenIsReported() {
        AppHost.returningDevice()
        val host = AppHost()
        assertThrows(IllegalStateException::class.java) { host.tap("No such text on screen") }
    }
}
