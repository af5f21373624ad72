package com.milavio

import com.milavio.logic.UserManager
import com.milavio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Job 15: enrich contacts from the banner, as a user on a returning device whose address book the backend can enrich. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EnrichTest {
    private lateinit var server: BackendServer

    @Before fun start() {
        UserManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = AppHost.startStandIns(File("src/test/resources/enrich-device.json")); AppHost.returningDevice()
    }

    @After fun end() { AppHost.closeAll(); server.stop(); stopKoin() }

    @Test fun explore() {
        val app = AppHost().await("Close sheet").tap("Close sheet").tap("More")
            .tap("Tap to log in").tap("Continue with Apple").await("Alex Morgan").tap("Enrich")
        app.idle(40)
        println("TEXTS1 " + app.texts())
    }
}
