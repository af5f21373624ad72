package com.milavio

import android.provider.ContactsContract.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Enrich contacts from the banner on More or on the Contacts tab, signed in on a returning device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EnrichTest : AppTest() {
    override fun start() {} // each test starts with its own device

    /** Signed in, on the consent sheet the banner on [tab] opens, with its terms dialog up. */
    private fun consent(device: File?, tab: String = "More"): AppHost {
        start(device)
        val app = AppHost().await("Close sheet").tap("Close sheet").tap("More").tap("Tap to log in").tap("Continue with Apple")
            .await("Alex Morgan")
        if (tab != "More") app.tap(tab).await("Get more from your contacts")
        return app.tap("Enrich").await("Enrich your contacts with").tap("Enrich contacts").await("Decline")
    }

    /** Accepted on the consent sheet: the backend's match for the contact's national number listed, then written into the device's contact. */
    private fun acceptAndEnrich(app: AppHost) {
        app.tap("Accept", last = true).await("Enrich 1 contacts")
        assertEquals(1, server.enrichRequests)
        assertTrue("Dana Whitfield" in app.texts())
        app.tap("Enrich 1 contacts").idle(100) // writes the selected results into the device's contact
        val rows = app.activity.contentResolver.query(Data.CONTENT_URI, arrayOf(Data.DATA1), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertTrue(rows.containsAll(listOf("Northwind Traders", "dana.whitfield@northwind.example")))
    }

    @Test fun declineSendsNothingAcceptListsTheBackendsMatches() {
        val app = consent(File("src/test/resources/enrich-device.json")).tap("Decline", last = true)
        app.idle(40)
        assertEquals(0, server.enrichRequests)
        acceptAndEnrich(app.tap("Enrich contacts"))
    }

    @Test fun contactsTabBannerOpensTheSameEnrichment() {
        acceptAndEnrich(consent(File("src/test/resources/enrich-device.json"), tab = "Contacts"))
    }

    @Test fun uncheckedMatchStaysUncheckedWhenStoppingIsCancelled() {
        val app = consent(File("src/test/resources/enrich-device.json")).tap("Accept", last = true).await("Enrich 1 contacts")
        app.tap("Deselect all").tapIcon(0).await("Stop enrichment?").tap("Cancel") // back, then not stopped after all
        assertTrue("0 selected" in app.texts())
        assertFalse("Enrich 1 contacts" in app.texts())
    }

    @Test fun nothingToMatchShowsNoMatches() {
        consent(null).tap("Accept", last = true).await("No matches found")
    }
}
