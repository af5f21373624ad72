// Stand-in for the device's own data under Robolectric: names the contacts and call-log providers and fills them from a device data file.
package com.milavio.stubs.device

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CallLog.Calls
import android.provider.ContactsContract
import android.provider.ContactsContract.AggregationExceptions
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.GroupMembership
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Groups
import android.provider.ContactsContract.PhoneLookup
import android.provider.ContactsContract.RawContacts
import android.telephony.PhoneNumberUtils
import org.json.JSONObject
import java.io.File
import java.util.Calendar

/**
 * Data file (JSON): {"country": "US", "contacts": [...], "calls": [...]}.
 * A contact: given/middle/family/prefix/suffix or name, starred, account {type, name}, phones (strings or
 * {number, type: mobile|home|work|main|other, primary}), emails (strings or {address, type: home|work|other}),
 * company, title, note, birthday (yyyy-MM-dd), website, address, groups (titles), whatsapp (a number: a second
 * raw contact of account com.whatsapp joined to the first).
 * A call: number, type (incoming|outgoing|missed|voicemail|rejected|blocked), day (days ago, 0 = today), time (HH:mm),
 * duration (s), presentation (allowed|restricted|unknown|payphone), new.
 */
object DeviceStandIns {
    val defaultFile = File(System.getProperty("milavio.device.data") ?: "stubs/data/device.json")
    internal var country = "US"
    internal val loading: ThreadLocal<Boolean> = ThreadLocal.withInitial { false }

    fun providers(): Map<String, Class<out ContentProvider>> =
        mapOf(ContactsContract.AUTHORITY to ContactsStandIn::class.java, android.provider.CallLog.AUTHORITY to CallLogStandIn::class.java)

    /** Adds the file's contacts and calls through the registered providers, as the device's own apps would have. */
    fun load(context: Context, file: File = defaultFile) {
        val json = JSONObject(file.readText())
        country = json.optString("country", "US")
        val cr = context.contentResolver
        loading.set(true)
        try {
            json.optJSONArray("contacts")?.let { a -> for (i in 0 until a.length()) addContact(cr, a.getJSONObject(i)) }
            json.optJSONArray("calls")?.let { a -> for (i in 0 until a.length()) addCall(cr, a.getJSONObject(i)) }
        } finally {
            loading.set(false)
        }
    }

    private val phoneTypes = mapOf("home" to 1, "mobile" to 2, "work" to 3, "other" to 7, "main" to 12)
    private val emailTypes = mapOf("home" to 1, "work" to 2, "other" to 3, "mobile" to 4)
    private val callTypes = mapOf("incoming" to 1, "outgoing" to 2, "missed" to 3, "voicemail" to 4, "rejected" to 5, "blocked" to 6)
    private val presentations = mapOf("allowed" to 1, "restricted" to 2, "unknown" to 3, "payphone" to 4)

    private fun JSONObject.str(key: String): String? = optString(key).takeIf { has(key) && it.isNotBlank() }

    private fun items(c: JSONObject, key: String, field: String): List<JSONObject> =
        c.optJSONArray(key)?.let { a -> List(a.length()) { a.optJSONObject(it) ?: JSONObject().put(field, a.getString(it)) } }.orEmpty()

    private fun addContact(cr: ContentResolver, c: JSONObject) {
        val ops = ArrayList<ContentProviderOperation>()
        fun data(mime: String, vararg kv: Pair<String, Any?>, raw: Int = 0) {
            val b = ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, raw)
                .withValue(Data.MIMETYPE, mime)
            kv.forEach { (k, v) -> if (v != null) b.withValue(k, v) }
            ops += b.build()
        }
        val account = c.optJSONObject("account")
        ops += ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
            .withValue(RawContacts.ACCOUNT_TYPE, account?.str("type")).withValue(RawContacts.ACCOUNT_NAME, account?.str("name"))
            .withValue(RawContacts.STARRED, if (c.optBoolean("starred")) 1 else 0).build()
        if (listOf("name", "given", "family").any(c::has)) data(
            StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to c.str("name"), StructuredName.PREFIX to c.str("prefix"),
            StructuredName.GIVEN_NAME to c.str("given"), StructuredName.MIDDLE_NAME to c.str("middle"),
            StructuredName.FAMILY_NAME to c.str("family"), StructuredName.SUFFIX to c.str("suffix")
        )
        items(c, "phones", "number").forEach { p ->
            val primary = if (p.optBoolean("primary")) 1 else 0
            data(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to p.str("number"), Phone.TYPE to phoneTypes.getValue(p.optString("type", "mobile")),
                Phone.IS_PRIMARY to primary, Phone.IS_SUPER_PRIMARY to primary)
        }
        items(c, "emails", "address").forEach { e ->
            data(Email.CONTENT_ITEM_TYPE, Email.ADDRESS to e.str("address"), Email.TYPE to emailTypes.getValue(e.optString("type", "home")))
        }
        if (c.has("company") || c.has("title")) data(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY to c.str("company"),
            Organization.TITLE to c.str("title"), Organization.TYPE to Organization.TYPE_WORK)
        c.str("note")?.let { data(Note.CONTENT_ITEM_TYPE, Note.NOTE to it) }
        c.str("birthday")?.let { data(Event.CONTENT_ITEM_TYPE, Event.START_DATE to it, Event.TYPE to Event.TYPE_BIRTHDAY) }
        c.str("website")?.let { data(Website.CONTENT_ITEM_TYPE, Website.URL to it, Website.TYPE to Website.TYPE_HOMEPAGE) }
        c.str("address")?.let { data(StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.FORMATTED_ADDRESS to it, StructuredPostal.TYPE to StructuredPostal.TYPE_HOME) }
        items(c, "groups", "title").forEach { g -> data(GroupMembership.CONTENT_ITEM_TYPE, GroupMembership.GROUP_ROW_ID to groupId(cr, g.getString("title"))) }
        c.str("whatsapp")?.let { wa ->
            val raw = ops.size
            ops += ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, "com.whatsapp").withValue(RawContacts.ACCOUNT_NAME, "WhatsApp").build()
            data(StructuredName.CONTENT_ITEM_TYPE, StructuredName.GIVEN_NAME to c.str("given"), StructuredName.FAMILY_NAME to c.str("family"),
                StructuredName.DISPLAY_NAME to c.str("name"), raw = raw)
            val digits = PhoneNumberUtils.normalizeNumber(wa).trimStart('+')
            data("vnd.android.cursor.item/vnd.com.whatsapp.profile", Data.DATA1 to "$digits@s.whatsapp.net", Data.DATA2 to "WhatsApp",
                Data.DATA3 to "Message $wa", raw = raw)
            ops += ContentProviderOperation.newUpdate(AggregationExceptions.CONTENT_URI)
                .withValue(AggregationExceptions.TYPE, AggregationExceptions.TYPE_KEEP_TOGETHER)
                .withValueBackReference(AggregationExceptions.RAW_CONTACT_ID1, 0)
                .withValueBackReference(AggregationExceptions.RAW_CONTACT_ID2, raw).build()
        }
        cr.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    private fun groupId(cr: ContentResolver, title: String): Long =
        cr.query(Groups.CONTENT_URI, arrayOf(Groups._ID), "${Groups.TITLE}=?", arrayOf(title), null)!!.use { if (it.moveToFirst()) it.getLong(0) else null }
            ?: cr.insert(Groups.CONTENT_URI, ContentValues().apply { put(Groups.TITLE, title) })!!.lastPathSegment!!.toLong()

    private fun addCall(cr: ContentResolver, c: JSONObject) {
        val number = c.optString("number")
        val type = callTypes.getValue(c.optString("type", "incoming"))
        val new = if (c.has("new")) c.optBoolean("new") else type == Calls.MISSED_TYPE
        val v = ContentValues().apply {
            put(Calls.NUMBER, number); put(Calls.TYPE, type); put(Calls.DATE, callTime(c)); put(Calls.DURATION, c.optLong("duration"))
            put(Calls.NEW, if (new) 1 else 0); put(Calls.IS_READ, if (new) 0 else 1); put(Calls.COUNTRY_ISO, country)
            put(Calls.NUMBER_PRESENTATION, presentations.getValue(c.optString("presentation", "allowed")))
            if (number.isNotBlank()) put(Calls.CACHED_NORMALIZED_NUMBER, e164(number))
        }
        // Telecom writes the caller's contact name and number type, as found at the time of the call.
        if (number.isNotBlank()) cr.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
            arrayOf(PhoneLookup.DISPLAY_NAME, PhoneLookup.TYPE, PhoneLookup.LABEL, PhoneLookup.CONTACT_ID), null, null, null)?.use {
            if (it.moveToFirst()) {
                v.put(Calls.CACHED_NAME, it.getString(0)); v.put(Calls.CACHED_NUMBER_TYPE, it.getInt(1)); v.put(Calls.CACHED_NUMBER_LABEL, it.getString(2))
                v.put(Calls.CACHED_LOOKUP_URI, "${ContactsContract.Contacts.CONTENT_URI}/${it.getLong(3)}")
            }
        }
        cr.insert(Calls.CONTENT_URI, v)
    }

    /** Start of the call's day plus its time; today's calls keep their order but are squeezed into the part of today already past. */
    private fun callTime(c: JSONObject): Long {
        val now = System.currentTimeMillis()
        val day = Calendar.getInstance().apply {
            timeInMillis = now; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, -c.optInt("day"))
        }.timeInMillis
        val (h, m) = c.optString("time", "12:00").split(":").map(String::toInt)
        val ofDay = (h * 60L + m) * 60_000L
        return if (c.optInt("day") == 0) day + ofDay * (now - day) / 86_400_000L else day + ofDay
    }
}

internal fun e164(number: String): String =
    runCatching { PhoneNumberUtils.formatNumberToE164(number, DeviceStandIns.country) }.getOrNull() ?: PhoneNumberUtils.normalizeNumber(number)

/** Last seven digits, what the device matches caller numbers by before comparing them in full. */
internal fun minMatch(number: String): String = number.filter(Char::isDigit).takeLast(7)

/** The provider's own rows (from the URI) AND the caller's selection; the URI's values come first. */
internal fun where(base: String?, baseArgs: List<String>, sel: String?, args: Array<String>?): Pair<String?, Array<String>> =
    listOfNotNull(base, sel?.takeIf { it.isNotBlank() }?.let { "($it)" }).joinToString(" AND ").ifEmpty { null } to
        (baseArgs + args.orEmpty()).toTypedArray()

internal fun inList(column: String, ids: List<String>) = "$column IN (${ids.joinToString(",") { "?" }})"

internal fun ContentProvider.need(permission: String) {
    if (!DeviceStandIns.loading.get() && context!!.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
        throw SecurityException("Permission Denial: ${javaClass.simpleName} requires $permission")
}
