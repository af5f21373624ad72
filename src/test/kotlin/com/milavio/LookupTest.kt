package com.milavio

import android.content.Intent
import android.net.Uri
import com.milavio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 8: the Lookup tab's dialpad, from a DIAL intent and typed digits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LookupTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() { server = AppHost.startStandIns() }

    @After
    fun tearDown() { AppHost.closeAll(); server.stop(); stopKoin() }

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
    }
}
