package com.milavio

import android.provider.CallLog.Calls
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import com.milavio.model.helpers.fts.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A contact's or number's card and its whole call history, opened from the Recent tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DetailsTest : AppTest() {
    private fun deviceContacts(): Map<String, Int> = app.contentResolver.query(Contacts.CONTENT_URI, arrayOf(Contacts.DISPLAY_NAME, Contacts.STARRED), null, null, null)!!
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) to c.getInt(1) }.toMap() }

    private fun deviceHasNote(note: String) = app.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.Data._ID),
        "${ContactsContract.Data.MIMETYPE}=? AND ${ContactsContract.CommonDataKinds.Note.NOTE}=?",
        arrayOf(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, note), null)!!.use { it.count > 0 }

    private fun string(id: Int) = app.getString(id)

    @Test
    fun contactCardKeepsFavouriteBlockAndNoteDeletesAfterAskingAndUnknownNumberIsSaved() {
        val host = openRecent().tapIcon(0, beside = "Liam Brooks").await(string(R.string.CoreResStringsDetailsClearCallLogs))
        listOf("(646) 555-0187", "+1 212-555-0145", "liam.brooks@contoso.com", "Outgoing call").forEach { assertTrue(it, host.texts().any { t -> it in t }) }

        host.tapIcon(2) // the star at the top: back, edit, favourite
            .tap(string(R.string.CoreResStringsActionBlock))
            .back().tapIcon(0, beside = "Liam Brooks").await(string(R.string.CoreResStringsDetailsClearCallLogs))
        assertTrue(string(R.string.CoreResStringsActionUnblock) in host.texts())
        assertEquals(1, deviceContacts()["Liam Brooks"])

        host.scrollTo(string(R.string.CoreResStringsDetailsRemoveContact)).tap(string(R.string.CoreResStringsDetailsRemoveContact)).await("Delete 1 contact?")
        assertTrue("Liam Brooks" in deviceContacts())
        host.tap(string(R.string.CoreResStringsActionDelete)).await("Olivia Nguyen")
        assertFalse("Liam Brooks" in deviceContacts())

        host.tapIcon(0, beside = "+12025550143").await(string(R.string.CoreResStringsDetailsSave))
            .tap(string(R.string.CoreResStringsDetailsSave)).saveInContactsEditor("Grace Hopper").await("Grace Hopper")
        assertTrue("Grace Hopper" in deviceContacts())

        host.scrollTo(string(R.string.CoreResStringsAddNote)).tap(string(R.string.CoreResStringsAddNote)).type("Prefers e-mail")
            .back() // leaves the note, which saves it
        // the app's contacts index picks the change up in the background
        val indexed = { DBHelper.getInstance(app)!!.readableDatabase.rawQuery("SELECT 1 FROM contacts WHERE note = ?", arrayOf("Prefers e-mail")).use { it.count > 0 } }
        repeat(100) { if (!deviceHasNote("Prefers e-mail") || !indexed()) host.idle(2) }
        // the app's next start: the card reads the note from the app's contacts index (within one run the app reloads its
        // list when a changed contact is indexed again, and drops the later notice that its note and details are filled in)
        AppHost.closeAll()
        AppHost().await(string(R.string.CoreResStringsContacts)).tap(string(R.string.CoreResStringsContacts)).await("Grace Hopper").tap("Grace Hopper").await(string(R.string.CoreResStringsDetailsRemoveContact)).scrollTo("Prefers e-mail")
    }

    @Test
    fun moreCallLogsListsEveryCallOfTheContactAndCleanAllEmptiesIt() {
        app.contentResolver.insert(Calls.CONTENT_URI, android.content.ContentValues().apply {
            put(Calls.NUMBER, "+14155550132"); put(Calls.TYPE, Calls.VOICEMAIL_TYPE); put(Calls.DATE, System.currentTimeMillis() - 60_000); put(Calls.DURATION, 0) })
        val host = openRecent().tapIcon(0, beside = "Emma Carter").await(string(R.string.CoreResStringsShowMore))
            .tap(string(R.string.CoreResStringsShowMore)).await(string(R.string.action_clear_history))
        assertFalse(host.texts().any { "Blocked call" in it }) // the voicemail
        assertEquals(listOf("Incoming call", "Missed call", "Missed call", "Missed call"), host.texts().mapNotNull { t -> listOf("Incoming call", "Missed call").firstOrNull { it in t } }.sorted())
        assertEquals(2, host.texts().count { it == "Emma Carter" }) // the top bar and the list name the contact

        host.tap(string(R.string.action_clear_history)).idle()
        val numbers = app.contentResolver.query(Calls.CONTENT_URI, arrayOf(Calls.NUMBER), null, null, null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertFalse("+14155550132" in numbers)
        assertFalse(host.texts().any { "Missed call" in it })
    }
}
