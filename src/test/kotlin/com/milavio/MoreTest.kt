package com.milavio

import com.milavio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 16-18 and 27-31 from the More tab, as a user on a returning device. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    private lateinit var server: BackendServer

    @Before fun start() { server = AppHost.startStandIns(); AppHost.returningDevice() }

    @After fun end() { AppHost.closeAll(); server.stop(); stopKoin() }

    private fun more() = AppHost().await("Close sheet").tap("Close sheet").tap("More")

    @Test fun signInShowsProfileAndSignOutReturnsToLogIn() {
        val app = more().await("Tap to log in").tap("Tap to log in").tap("Continue with Apple").await("Alex Morgan")
        assertTrue(server.accounts.toString(), "2:104" in server.accounts)
        app.tap("Alex Morgan").tap("Sign out").tap("Sign out", last = true).await("Tap to log in")
    }
}
