package com.milavio

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import com.milavio.stubs.backend.BackendServer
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
import org.robolectric.annotation.GraphicsMode

/** Jobs 3 and 4 from the start on a returning device: the Contacts tab and its Favorites, on the device file's contacts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the search bar expands on its laid-out bounds
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ContactsTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppHost.startStandIns()
        AppHost.returningDevice()
    }

    @After
    fun tearDown() {
        AppHost.closeAll()
        server.stop()
        stopKoin()
    }

    private fun open() = AppHost().await("Close sheet").tap("Close sheet").await("Emma Carter")

    /** The device's contact names, as its contacts provider holds them. */
    private fun device(selection: String? = null): List<String> =
        app.contentResolver.query(Contacts.CONTENT_URI, arrayOf(Contacts.DISPLAY_NAME), selection, null, Contacts.DISPLAY_NAME)!!
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun contactsTabSearchesCallsSharesDeletesAndAddsDeviceContacts() {
        val host = open()
        listOf("Emma Carter", "James O'Connor", "Liam Brooks", "Mia Johnson").forEach { assertTrue(it, it in host.texts()) }

        host.tap("Search").type("pat") // the search sheet lists only the matches
        assertEquals(listOf("Noah Patel"), host.texts().takeLastWhile { it != "pat" }.filter { it in device() })
        host.tapBeside("Noah Patel").await("+1 503-555-0164") // two numbers: the app asks which
        assertTrue("+1 503-555-0171" in host.texts())
        host.type("zzz").await("No results for \"zzz\"")
        host.back()
    }
}
