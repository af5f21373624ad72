package com.milavio

import com.milavio.logic.PackageLogic
import com.milavio.main_app.navigation.TopLevelDestination
import com.milavio.stubs.backend.BackendServer
import com.milavio.stubs.device.installDevice
import com.milavio.utils.UrlUtilsBase
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The real start chain: SimplerApplication from the manifest, MainActivity's launch, onboarding or the shell. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start()
        UrlUtilsBase.setUrl(server.baseUrl)
        installDevice()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun freshInstallOpensOnboardingFirstPage() {
        val host = AppHost()
        host.await(app.getString(R.string.CoreResStringsWelcomeDescription))
        assertTrue(host.texts().any { app.getString(R.string.CoreResStringsTermsOfUse) in it })
    }

    @Test
    fun returningUserGetsShellWhoseTabsOpen() {
        PackageLogic.getInstance().setFirstRun(false)
        val host = AppHost()
        val tabs = TopLevelDestination.entries.map { app.getString(it.title) }
        tabs.forEach { host.await(it) }
        tabs.reversed().forEach { tab ->
            host.tap(tab)
            val screen = host.activity.savedNavController?.currentDestination?.route.orEmpty()
            assertTrue("$tab opened $screen", screen.contains(tab.removeSuffix("s"), ignoreCase = true))
        }
    }

    @Test
    fun tapOnTextNotOnScreenIsReported() {
        PackageLogic.getInstance().setFirstRun(false)
        val host = AppHost()
        assertThrows(IllegalStateException::class.java) { host.tap("No such text on screen") }
    }
}
