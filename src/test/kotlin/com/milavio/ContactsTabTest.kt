package com.milavio

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the start on a returning device: the Contacts tab and its Favorites, on the device file's contacts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the search bar expands on its laid-out bounds
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ContactsTabTest : AppTest() {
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
        host.type("pat\"").await("Noah Patel") // a quote the user types is searched for, not read as query syntax
        host.tapBeside("Noah Patel").await("+1 503-555-0164") // two numbers: the app asks which
        assertTrue("+1 503-555-0171" in host.texts())
        host.tap("+1 503-555-0171").type("zzz").await("No results for \"zzz\"")
        host.back()

        host.longPress("Mia Johnson").tap("Delete").tap("Delete") // edit mode: delete the selected contact, confirmed
        assertFalse("Mia Johnson" in device()); assertFalse("Mia Johnson" in host.texts())

        // the edit mode the delete ended may still be closing: the user presses again until the actions show
        repeat(5) { if ("Share" !in host.texts()) host.longPress("Liam Brooks") }
        host.tap("Share") // the share sheet gets a vCard with the name and number
        val chooser = (1..50).firstNotNullOf { host.idle(4); shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val vcard = app.contentResolver.openInputStream(chooser.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.reader().readText()
        assertTrue(vcard, "FN:Liam Brooks" in vcard && "(646) 555-0187" in vcard)
        host.back()

        // add contact: the device's contact editor (the host here) saves what the user typed into it
        val editor = ComponentName("com.android.contacts", "ContactEditorActivity")
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(editor); addIntentFilterForActivity(editor, IntentFilter(ContactsContract.Intents.Insert.ACTION, RawContacts.CONTENT_TYPE)) }
        host.tapBeside(host.texts().first { "Search" in it })
        val request = shadowOf(host.activity).nextStartedActivityForResult
        app.contentResolver.applyBatch(ContactsContract.AUTHORITY, arrayListOf(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, "Ava Stone").build(),
        ))
        shadowOf(host.activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        host.await("Ava Stone")
        host.tap("Close") // the enrichment banner's close button
        assertFalse("Get more from your contacts" in host.texts())
    }

    @Test
    fun starredContactIsInFavoritesAndItsOrderSurvivesRestart() {
        val host = open()
        host.longPress("Liam Brooks").tap("Favorite")
        if ("Done" in host.texts()) host.tap("Done") // the list's reload can race the return to normal mode and keep edit mode
        assertEquals(listOf("Emma Carter", "Liam Brooks", "Olivia Nguyen"), device("${Contacts.STARRED}=1"))
        host.tap("Favorites").await("Olivia Nguyen")
        val favorites = { h: AppHost -> h.texts().filter { it in listOf("Emma Carter", "Liam Brooks", "Olivia Nguyen") } }
        assertEquals(listOf("Emma Carter", "Olivia Nguyen", "Liam Brooks"), favorites(host))

        host.longPress("EC").drag("Liam Brooks", "Emma Carter").back() // edit mode: move Liam first, done
        assertEquals(listOf("Liam Brooks", "Emma Carter", "Olivia Nguyen"), favorites(host))
        AppHost.closeAll()
        val again = AppHost().await("Olivia Nguyen") // reopens on Favorites
        assertEquals(listOf("Liam Brooks", "Emma Carter", "Olivia Nguyen"), favorites(again))
        again.tap("Add favorite").await("Search contact") // the header's add button opens the contact chooser
    }
}
