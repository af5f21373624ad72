package com.milavio.stubs.device

import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CALL_LOG
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Application
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.PhoneLookup
import android.provider.ContactsContract.RawContacts
import com.milavio.domain.features.observing.ObserverProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Calendar

/**
 * The device stand-ins answer the queries, writes and batches the app's own data code makes. ContactsSource,
 * CallLogSource, CallLogLogic, ContactListHelper and the repositories are not built yet, so their resolver calls
 * are copied here (named after the function they come from); ObserverProvider is the app's own class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceProvidersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val cr: ContentResolver get() = app.contentResolver

    @Before
    fun setUp() {
        installDevice()
        shadowOf(app).grantPermissions(READ_CONTACTS, WRITE_CONTACTS, READ_CALL_LOG, WRITE_CALL_LOG)
    }

    private fun <T> Cursor?.rows(read: (Cursor) -> T): List<T> = this!!.use { c -> buildList { while (c.moveToNext()) add(read(c)) } }

    private fun contactIdOf(name: String): Long =
        cr.query(Contacts.CONTENT_URI, arrayOf(Contacts._ID), "${Contacts.DISPLAY_NAME}=?", arrayOf(name), null).rows { it.getLong(0) }.single()

    // ContactsSource.getAllContactsFast
    private fun allContactsFast(): Map<String, List<String>> {
        val phonesById = cr.query(Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.NUMBER), null, null, null)
            .rows { it.getLong(0) to it.getString(1) }.groupBy({ it.first }, { it.second })
        return cr.query(Contacts.CONTENT_URI, arrayOf(Contacts._ID, Contacts.DISPLAY_NAME_PRIMARY, Contacts.PHOTO_THUMBNAIL_URI, Contacts.HAS_PHONE_NUMBER),
            null, null, null).rows { c -> if (c.getInt(3) == 0) null else c.getString(1) to phonesById[c.getLong(0)].orEmpty() }.filterNotNull().toMap()
    }

    // ContactsSource.getContactModelDataProjection
    private val modelProjection = arrayOf(Data.MIMETYPE, Data.CONTACT_ID, Data.RAW_CONTACT_ID, StructuredName.PREFIX, StructuredName.GIVEN_NAME,
        StructuredName.MIDDLE_NAME, StructuredName.FAMILY_NAME, StructuredName.SUFFIX, StructuredName.PHOTO_URI, StructuredName.PHOTO_THUMBNAIL_URI,
        StructuredName.STARRED, Data.CUSTOM_RINGTONE, RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE)

    // ContactsSource.hasContactByPhoneNumber / CallLogSource.lookupContacts
    private fun lookup(number: String): List<String> = cr.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
        arrayOf(PhoneLookup._ID, PhoneLookup.DISPLAY_NAME, PhoneLookup.TYPE, PhoneLookup.LABEL, PhoneLookup.TIMES_CONTACTED, PhoneLookup.PHOTO_URI,
            PhoneLookup.PHOTO_THUMBNAIL_URI), null, null, null).rows { it.getString(1) }

    @Test
    fun contactsAreListedWithTheirPhones() {
        val fast = allContactsFast()
        assertEquals(8, fast.size)
        assertEquals(listOf("+1 415-555-0132", "+1 415-555-0160"), fast["Emma Carter"])
        assertEquals(listOf("+1 312-555-0119"), fast["Olivia Nguyen"])
        assertEquals(listOf("+1 415-555-0199"), fast["Pizza Roma"])
        assertTrue("Dr. James O'Connor" in fast)

        // ContactsSource.getAllContacts: name rows (one per raw contact: Olivia also has her WhatsApp one, Pizza Roma none)
        val names = cr.query(Data.CONTENT_URI, modelProjection, Data.MIMETYPE + " = ?", arrayOf(StructuredName.CONTENT_ITEM_TYPE), null)
            .rows { listOf(it.getString(4), it.getString(6), it.getString(10), it.getString(13)) }
        assertEquals(8, names.size)
        assertTrue(listOf("Emma", "Carter", "1", "com.google") in names)
        assertTrue(listOf("Olivia", "Nguyen", "1", "com.whatsapp") in names)
        // ContactsSource.loadEmails / loadOrganizations
        assertEquals(5, cr.query(Email.CONTENT_URI, arrayOf(Data.RAW_CONTACT_ID, Email.DATA1, Email.TYPE, Email.LABEL), null, null, null).rows { 1 }.size)
        val companies = cr.query(Data.CONTENT_URI, arrayOf(Organization.RAW_CONTACT_ID, Organization.COMPANY, Organization.TITLE),
            "${Data.MIMETYPE} = ?", arrayOf(Organization.CONTENT_ITEM_TYPE), null).rows { it.getString(1) }
        assertEquals(setOf("Northwind Traders", "Contoso Ltd", "Mercy General Hospital", "Pizza Roma"), companies.toSet())
        // ContactsSource.getImHandles (WhatsApp) for the joined contact
        val olivia = contactIdOf("Olivia Nguyen")
        val wa = listOf("vnd.android.cursor.item/vnd.com.whatsapp.profile", "vnd.android.cursor.item/vnd.com.whatsapp.voip.call")
        val handles = cr.query(Data.CONTENT_URI, arrayOf(Data.DATA1, Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.PROTOCOL,
            ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, RawContacts.ACCOUNT_TYPE),
            "${Data.CONTACT_ID}=? AND (${Data.MIMETYPE} IN (?,?) OR ${RawContacts.ACCOUNT_TYPE} IN (?,?))",
            arrayOf(olivia.toString()) + wa + arrayOf("com.whatsapp", "com.whatsapp.w4b"), null).rows { it.getString(0) }
        assertTrue("13125550119@s.whatsapp.net" in handles)
        // ContactListHelper.getDbVersions: versions summed per contact
        assertEquals(8, cr.query(RawContacts.CONTENT_URI, arrayOf(RawContacts.CONTACT_ID, RawContacts.VERSION), null, null, null)
            .rows { it.getLong(0) }.toSet().size)
        // Contacts.CONTENT_FILTER_URI by a word of the name and by digits
        assertEquals(listOf("Mia Johnson"), cr.query(Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, "john"), arrayOf(Contacts.DISPLAY_NAME),
            null, null, null).rows { it.getString(0) })
        assertEquals(listOf("Noah Patel"), cr.query(Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, "5550171"), arrayOf(Contacts.DISPLAY_NAME),
            null, null, null).rows { it.getString(0) })
    }

    @Test
    fun contactsAreStarredAndUnstarred() {
        var changes = 0
        ObserverProvider(app).registerContactObserver(object : ContentObserver(null) { override fun onChange(selfChange: Boolean) { changes++ } })
        // ContactsSource.getFavoriteContacts
        fun favorites() = cr.query(Contacts.CONTENT_URI, arrayOf(Contacts._ID, Contacts.STARRED, Contacts.DISPLAY_NAME), null, null,
            Contacts.DISPLAY_NAME + " ASC").rows { it.getString(2) to (it.getInt(1) == 1) }
        assertEquals(listOf("Dr. James O'Connor", "Emma Carter", "Liam Brooks"), favorites().take(3).map { it.first })
        assertEquals(setOf("Emma Carter", "Olivia Nguyen"), favorites().filter { it.second }.map { it.first }.toSet())

        // ContactsSource.setContactFavorite
        val liam = contactIdOf("Liam Brooks")
        assertEquals(1, cr.update(ContentUris.withAppendedId(Contacts.CONTENT_URI, liam), ContentValues().apply { put(Contacts.STARRED, 1) }, null, null))
        // ContactsSource.setFavoritesBulk
        val ids = setOf(contactIdOf("Emma Carter"), contactIdOf("Olivia Nguyen"))
        assertEquals(2, cr.update(Contacts.CONTENT_URI, ContentValues().apply { put(Contacts.STARRED, 0) },
            "${Contacts._ID} IN (${ids.joinToString(",") { "?" }})", ids.map { it.toString() }.toTypedArray()))
        // ChooseFavoritesActivity.saveStarredChanges: a Boolean value in a batch update
        cr.applyBatch(ContactsContract.AUTHORITY, arrayListOf(ContentProviderOperation.newUpdate(Contacts.CONTENT_URI)
            .withSelection(Contacts._ID + "=?", arrayOf(contactIdOf("Mia Johnson").toString())).withValue(Contacts.STARRED, true).build()))
        // ChooseFavoritesActivity.loadStarredIds
        val starred = cr.query(Contacts.CONTENT_URI, arrayOf(Contacts._ID), Contacts.STARRED + "='1'", null, Contacts.SORT_KEY_PRIMARY).rows { it.getLong(0) }
        assertEquals(listOf(liam, contactIdOf("Mia Johnson")), starred)
        assertEquals(setOf("Liam Brooks", "Mia Johnson"), favorites().filter { it.second }.map { it.first }.toSet())
        assertEquals(3, changes)
    }

    @Test
    fun contactAddedByBatchIsReadBack() {
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.ACCOUNT_TYPE, null).withValue(RawContacts.ACCOUNT_NAME, null).build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, "Ava Lee").build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, "+1 202-555-0199").withValue(Phone.TYPE, Phone.TYPE_MOBILE).build())
        val rawId = ContentUris.parseId(cr.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri!!)

        // ContactsSource.hasContactByPhoneNumber, then getContactByContactId's data query
        val contactId = cr.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode("2025550199")), arrayOf(PhoneLookup.CONTACT_ID),
            null, null, null).rows { it.getLong(0) }.single()
        val name = cr.query(Data.CONTENT_URI, modelProjection, "${Data.CONTACT_ID} = ?", arrayOf(contactId.toString()), null)
            .rows { if (it.getString(0) == StructuredName.CONTENT_ITEM_TYPE) it.getString(4) + "|" + it.getString(6) else null }.filterNotNull()
        assertEquals(listOf("Ava|Lee"), name)
        assertEquals(listOf("Ava Lee"), lookup("+12025550199"))
        assertEquals(listOf("+1 202-555-0199"), allContactsFast()["Ava Lee"])

        // ContactsSource.addInfo: replace the organization, add a work e-mail
        fun addInfo(company: String) = cr.applyBatch(ContactsContract.AUTHORITY, arrayListOf(
            ContentProviderOperation.newDelete(Data.CONTENT_URI).withSelection("${Data.RAW_CONTACT_ID} = ? AND ${Data.MIMETYPE} = ? ",
                arrayOf(rawId.toString(), Organization.CONTENT_ITEM_TYPE)).build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValue(Data.RAW_CONTACT_ID, rawId).withValue(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
                .withValue(Organization.COMPANY, company).withValue(Organization.TITLE, "CTO").withValue(Organization.TYPE, Organization.TYPE_WORK).build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValue(Data.RAW_CONTACT_ID, rawId).withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                .withValue(Email.ADDRESS, "ava@acme.test").withValue(Email.TYPE, Email.TYPE_WORK).withValue(Email.LABEL, "Work Email").build()))
        addInfo("Acme"); addInfo("Acme Labs")
        assertEquals(listOf("Acme Labs|CTO"), cr.query(Data.CONTENT_URI, arrayOf(Organization.RAW_CONTACT_ID, Organization.COMPANY, Organization.TITLE),
            "${Data.MIMETYPE} = ? AND ${Data.RAW_CONTACT_ID} = ?", arrayOf(Organization.CONTENT_ITEM_TYPE, rawId.toString()), null)
            .rows { it.getString(1) + "|" + it.getString(2) })

        // ContactsSource.addUpdateSingleNote, twice: one note is left
        fun note(text: String) {
            val raws = cr.query(RawContacts.CONTENT_URI, arrayOf(RawContacts._ID), "${RawContacts.CONTACT_ID}=? AND ${RawContacts.DELETED}=0",
                arrayOf(contactId.toString()), null).rows { it.getLong(0) }
            val batch = ArrayList<ContentProviderOperation>()
            raws.forEach { batch += ContentProviderOperation.newDelete(Data.CONTENT_URI).withSelection("${Data.RAW_CONTACT_ID}=? AND ${Data.MIMETYPE}=?",
                arrayOf(it.toString(), Note.CONTENT_ITEM_TYPE)).build() }
            raws.forEach { batch += ContentProviderOperation.newInsert(Data.CONTENT_URI).withValue(Data.RAW_CONTACT_ID, it)
                .withValue(Data.MIMETYPE, Note.CONTENT_ITEM_TYPE).withValue(Note.NOTE, text).build() }
            cr.applyBatch(ContactsContract.AUTHORITY, batch)
        }
        note("first"); note("second")
        assertEquals(listOf("second"), cr.query(Data.CONTENT_URI, arrayOf(Note.CONTACT_ID, Note.NOTE), Data.MIMETYPE + " = ?",
            arrayOf(Note.CONTENT_ITEM_TYPE), null).rows { if (it.getLong(0) == contactId) it.getString(1) else null }.filterNotNull())

        // ShareContactsTask: the contact's vCard by its lookup key
        val key = cr.query(Contacts.CONTENT_URI, arrayOf(Contacts._ID, Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME), "${Contacts._ID} IN ($contactId)",
            null, null).rows { it.getString(1) }.single()
        val vcf = cr.openInputStream(Uri.withAppendedPath(Contacts.CONTENT_VCARD_URI, key))!!.use { it.bufferedReader().readText() }
        assertTrue(vcf, listOf("FN:Ava Lee", "N:Lee;Ava;", "TEL;TYPE=CELL:+1 202-555-0199", "ORG:Acme Labs", "EMAIL;TYPE=WORK:ava@acme.test").all { it in vcf })
    }

    @Test
    fun contactsAreDeleted() {
        // ContactsSource.deleteContactById
        val emma = contactIdOf("Emma Carter")
        assertTrue(cr.delete(ContentUris.withAppendedId(Contacts.CONTENT_URI, emma), null, null) > 0)
        assertEquals(0, cr.delete(ContentUris.withAppendedId(Contacts.CONTENT_URI, emma), null, null))
        // ContactsSource.deleteContactsByIds: raw contacts by CONTACT_ID; Olivia has two
        val ids = listOf(contactIdOf("Olivia Nguyen"), contactIdOf("Noah Patel"))
        val results = cr.applyBatch(ContactsContract.AUTHORITY, ArrayList(ids.map {
            ContentProviderOperation.newDelete(RawContacts.CONTENT_URI).withSelection(RawContacts.CONTACT_ID + " = ?", arrayOf(it.toString()))
                .withYieldAllowed(true).build()
        }))
        assertEquals(3, results.sumOf { it.count ?: 0 })
        // ContactListHelper.deleteContact: through the lookup URI
        val mia = contactIdOf("Mia Johnson")
        val key = cr.query(Contacts.CONTENT_URI, null, "${Contacts._ID}=$mia", null, null)
            .rows { it.getString(it.getColumnIndex(Contacts.LOOKUP_KEY)) }.single()
        assertEquals(1, cr.delete(Uri.withAppendedPath(Contacts.CONTENT_LOOKUP_URI, key), "${Contacts._ID}=$mia", null))

        assertEquals(setOf("Liam Brooks", "Sophia Martinez", "Dr. James O'Connor", "Pizza Roma"), allContactsFast().keys)
        assertEquals(emptyList<String>(), lookup("+13125550119"))
        assertEquals(0, cr.query(Data.CONTENT_URI, arrayOf(Data._ID), "${Data.CONTACT_ID} IN (?,?)", arrayOf("$emma", "$mia"), null).rows { 1 }.size)
    }

    // CallLogSource.queryCallLogCursor (O and above)
    private fun callLog(limit: Int): List<Triple<String, Int, Long>> = cr.query(CallLog.Calls.CONTENT_URI,
        arrayOf(CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION), Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${CallLog.Calls.DATE} > ?")
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf((System.currentTimeMillis() - 777_600_000_000L).toString()))
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(CallLog.Calls.DATE))
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            putInt(ContentResolver.QUERY_ARG_SQL_LIMIT, limit)
        }, null).rows { Triple(it.getString(1), it.getInt(2), it.getLong(3)) }

    @Test
    fun callLogIsReadNewestFirst() {
        val calls = callLog(25_000_000)
        assertEquals(16, calls.size)
        assertEquals(calls.map { it.third }.sortedDescending(), calls.map { it.third })
        assertEquals(setOf(1, 2, 3, 5, 6), calls.map { it.second }.toSet())
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertEquals(5, calls.count { it.third in today..System.currentTimeMillis() })
        assertEquals(setOf(0L, 1L, 2L, 3L, 5L, 6L), calls.map { if (it.third >= today) 0L else (today - it.third - 1) / 86_400_000L + 1 }.toSet())
        assertEquals(listOf(calls[0]), callLog(1))
        // CallLogSource.getCallLogsCursorOriginal: sort order and a limit given as text
        assertEquals(3, cr.query(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls._ID), Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, CallLog.Calls.DATE + " DESC"); putString(ContentResolver.QUERY_ARG_LIMIT, "3")
        }, null).rows { 1 }.size)
        // CallLogObserver.queryNewestCallDate
        assertEquals(listOf(calls[0].third), cr.query(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.DATE), null, null,
            CallLog.Calls.DATE + " DESC LIMIT 1").rows { it.getLong(0) })
        // ContactsAppActivity.getLastCallNumber
        assertEquals("+16465550187", cr.query(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.TYPE), CallLog.Calls.TYPE + " = ?",
            arrayOf(CallLog.Calls.OUTGOING_TYPE.toString()), CallLog.Calls.DEFAULT_SORT_ORDER).rows { it.getString(0) }.first())
        // calls from contacts carry the name Telecom cached; unknown numbers don't
        val names = cr.query(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME), null, null, null)
            .rows { it.getString(0) to it.getString(1) }.toMap()
        assertEquals("Emma Carter", names["+14155550132"])
        assertEquals("Liam Brooks", names["+16465550187"])
        assertNull(names["+12025550143"])
        assertEquals(listOf("Pizza Roma"), lookup("+14155550199"))
        assertEquals(emptyList<String>(), lookup("+12025550126"))
    }

    @Test
    fun callLogIsUpdatedAndDeleted() {
        var changes = 0
        ObserverProvider(app).registerCalLogObserver(object : ContentObserver(null) { override fun onChange(selfChange: Boolean) { changes++ } })
        val newest = cr.query(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls._ID), null, null, CallLog.Calls.DEFAULT_SORT_ORDER).rows { it.getLong(0) }.first()
        // CallLogLogic.deleteCallLogs: each id given as a call URI
        val uri = ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, newest).toString()
        assertEquals(1, cr.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + " = ?", arrayOf(ContentUris.parseId(Uri.parse(uri)).toString())))
        // CallLogLogic.clearNewCallsFromDataBase
        fun newMissed() = cr.query(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls._ID), "${CallLog.Calls.TYPE}=? AND ${CallLog.Calls.NEW}=1",
            arrayOf(CallLog.Calls.MISSED_TYPE.toString()), null).rows { 1 }.size
        assertEquals(1, newMissed())
        assertEquals(15, cr.update(CallLog.Calls.CONTENT_URI, ContentValues().apply { put(CallLog.Calls.NEW, 0); put(CallLog.Calls.IS_READ, 1) }, null, null))
        assertEquals(0, newMissed())
        val added = cr.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, "+12025550100"); put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE)
            put(CallLog.Calls.DATE, System.currentTimeMillis()); put(CallLog.Calls.DURATION, 0); put(CallLog.Calls.NEW, 1)
        })!!
        assertEquals(listOf("+12025550100"), cr.query(added, arrayOf(CallLog.Calls.NUMBER), null, null, null).rows { it.getString(0) })
        assertEquals(3, changes)
    }

    @Test
    fun anotherDataFileAndThePermissions() {
        val file = File.createTempFile("device", ".json").apply {
            writeText("""{"contacts": [{"name": "Zoe Quinn", "phones": ["+1 202-555-0111"]}], "calls": [{"number": "+12025550111", "type": "outgoing"}]}""")
            deleteOnExit()
        }
        installDevice(file)
        assertEquals(mapOf("Zoe Quinn" to listOf("+1 202-555-0111")), allContactsFast())
        assertEquals(listOf("+12025550111"), callLog(10).map { it.first })
        shadowOf(app).denyPermissions(READ_CALL_LOG)
        assertFalse(runCatching { callLog(10) }.isSuccess)
    }
}
