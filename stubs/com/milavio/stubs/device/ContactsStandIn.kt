// Stand-in for the device's contacts provider (ContactsContract, authority com.android.contacts) under Robolectric: SQLite-backed.
package com.milavio.stubs.device

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import android.provider.ContactsContract.AggregationExceptions
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.GroupMembership
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.RawContacts
import android.telephony.PhoneNumberUtils
import java.io.File
import java.io.FileNotFoundException

class ContactsStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    /** kind: c contacts, r raw contacts, d data, l phone lookup, g groups, a aggregation exceptions. */
    private class Route(val kind: Char, val view: String, val where: String? = null, val args: List<String> = emptyList())

    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        listOf("contacts", "contacts/#", "contacts/lookup/*", "contacts/lookup/*/#", "contacts/filter", "contacts/filter/*",
            "contacts/#/data", "contacts/#/photo", "raw_contacts", "raw_contacts/#", "raw_contacts/#/data", "data", "data/#",
            "data/phones", "data/emails", "data/postals", "data/phones/#", "data/emails/#", "data/postals/#",
            "phone_lookup", "phone_lookup/*", "groups", "groups/#", "aggregation_exceptions")
            .forEachIndexed { i, p -> addURI(ContactsContract.AUTHORITY, p, i) }
    }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        schema().forEach(db::execSQL)
        return true
    }

    private fun route(uri: Uri): Route {
        val s = uri.pathSegments
        return when (matcher.match(uri)) {
            0 -> Route('c', "v_contacts")
            1 -> Route('c', "v_contacts", "_id=?", listOf(s[1]))
            2, 3 -> Route('c', "v_contacts", "lookup=?", listOf(s[2]))
            4, 5 -> filter(s.getOrNull(2).orEmpty())
            6 -> Route('d', "v_data", "contact_id=?", listOf(s[1]))
            7 -> Route('d', "v_data", "contact_id=? AND mimetype=?", listOf(s[1], Photo.CONTENT_ITEM_TYPE))
            8 -> Route('r', "v_raw")
            9 -> Route('r', "v_raw", "_id=?", listOf(s[1]))
            10 -> Route('d', "v_data", "raw_contact_id=?", listOf(s[1]))
            11 -> Route('d', "v_data")
            12 -> Route('d', "v_data", "_id=?", listOf(s[1]))
            13, 14, 15 -> Route('d', "v_data", "mimetype=?", listOf(KINDS.getValue(s[1])))
            16, 17, 18 -> Route('d', "v_data", "mimetype=? AND _id=?", listOf(KINDS.getValue(s[1]), s[2]))
            19, 20 -> phoneLookup(if (s.size > 1) s[1] else "")
            21 -> Route('g', "groups_t")
            22 -> Route('g', "groups_t", "_id=?", listOf(s[1]))
            23 -> Route('a', "")
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    /** Contacts.CONTENT_FILTER_URI: a word of the name or an e-mail starts with the text, or a number holds its digits. */
    private fun filter(q: String): Route {
        val digits = q.filter { it.isDigit() }
        return Route('c', "v_contacts", "(display_name LIKE ?||'%' OR display_name LIKE '% '||?||'%' OR _id IN (SELECT contact_id FROM v_data " +
            "WHERE (mimetype='$EMAIL' AND data1 LIKE ?||'%') OR (mimetype='$PHONE' AND ?<>'' AND data4 LIKE '%'||?||'%')))",
            listOf(q, q, q, digits, digits))
    }

    /** PhoneLookup: phone rows with the same last seven digits, then compared in full as the device does. */
    private fun phoneLookup(number: String): Route {
        val ids = db.rawQuery("SELECT _id, data1 FROM data WHERE mimetype=? AND min_match=? AND min_match<>''", arrayOf(PHONE, minMatch(number))).use { c ->
            buildList { while (c.moveToNext()) if (PhoneNumberUtils.compare(number, c.getString(1))) add(c.getString(0)) }
        }
        return Route('l', "v_lookup", inList("data_id", ids), ids)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        need(READ_CONTACTS)
        val r = route(uri)
        require(r.kind != 'a') { "Unknown URI $uri" }
        val (w, a) = where(r.where, r.args, selection, selectionArgs)
        return db.query(r.view, projection, w, a, null, null, sortOrder, uri.getQueryParameter("limit"))
            .apply { setNotificationUri(context!!.contentResolver, ContactsContract.AUTHORITY_URI) }
    }

    override fun getType(uri: Uri): String? = null

    private fun ids(view: String, w: String?, a: Array<String>, column: String = "_id"): List<String> =
        db.query(true, view, arrayOf(column), w, a, null, null, null, null).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    private fun <T> write(block: () -> T): T {
        need(WRITE_CONTACTS)
        val outer = !db.inTransaction()
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
            if (outer) context!!.contentResolver.notifyChange(Contacts.CONTENT_URI, null)
        }
    }

    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> = write { super.applyBatch(operations) }

    override fun insert(uri: Uri, values: ContentValues?): Uri = write {
        val r = route(uri)
        val v = ContentValues(values ?: ContentValues())
        when (r.kind) {
            'r' -> {
                val cid = db.insertOrThrow("contacts", "custom_ringtone", contactPart(v))
                v.put("contact_id", cid)
                val rid = db.insertOrThrow("raw_contacts", null, v)
                db.update("contacts", ContentValues().apply { put("lookup", "0r$rid"); put("contact_last_updated_timestamp", System.currentTimeMillis()) },
                    "_id=?", arrayOf("$cid"))
                ContentUris.withAppendedId(RawContacts.CONTENT_URI, rid)
            }
            'd' -> {
                if (r.where == "raw_contact_id=?") v.put("raw_contact_id", r.args[0])
                if (r.where?.startsWith("mimetype") == true && !v.containsKey("mimetype")) v.put("mimetype", r.args[0])
                if (v.getAsString("mimetype") == NAME && NAME_PARTS.none(v::containsKey)) splitName(v)
                val id = db.insertOrThrow("data", null, v)
                afterData(listOf("$id"), v)
                ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id)
            }
            'g' -> ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, db.insertOrThrow("groups_t", null, v))
            else -> throw IllegalArgumentException("Cannot insert into $uri")
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = write {
        val r = route(uri)
        val v = ContentValues(values ?: ContentValues())
        if (r.kind == 'a') return@write aggregate(v)
        val (w, a) = where(r.where, r.args, selection, selectionArgs)
        val ids = ids(r.view, w, a)
        if (ids.isEmpty()) return@write 0
        val inIds = inList("_id", ids)
        val args = ids.toTypedArray()
        when (r.kind) {
            'c' -> db.update("contacts", v, inIds, args)
            'r' -> {
                val cv = contactPart(v)
                if (cv.size() > 0) db.update("contacts", cv, "_id IN (SELECT contact_id FROM raw_contacts WHERE $inIds)", args)
                if (v.size() > 0) db.update("raw_contacts", v, inIds, args)
                touch(ids)
                ids.size
            }
            'd' -> db.update("data", v, inIds, args).also { afterData(ids, v) }
            'g' -> db.update("groups_t", v, inIds, args)
            else -> throw IllegalArgumentException("Cannot update $uri")
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = write {
        val r = route(uri)
        val (w, a) = where(r.where, r.args, selection, selectionArgs)
        val ids = ids(r.view, w, a)
        if (ids.isEmpty()) return@write 0
        val args = ids.toTypedArray()
        when (r.kind) {
            'c' -> ids.size.also { deleteRaw(ids(("raw_contacts"), inList("contact_id", ids), args)) }
            'r' -> deleteRaw(ids)
            'd' -> {
                val raws = ids("data", inList("_id", ids), args, "raw_contact_id")
                db.delete("data", inList("_id", ids), args).also { touch(raws) }
            }
            'g' -> {
                db.delete("data", "mimetype=? AND ${inList("data1", ids)}", arrayOf(MEMBER) + args)
                db.delete("groups_t", inList("_id", ids), args)
            }
            else -> throw IllegalArgumentException("Cannot delete $uri")
        }
    }

    private fun deleteRaw(raw: List<String>): Int {
        val args = raw.toTypedArray()
        db.delete("data", inList("raw_contact_id", raw), args)
        return db.delete("raw_contacts", inList("_id", raw), args).also { dropEmptyContacts() }
    }

    private fun dropEmptyContacts() = db.delete("contacts", "NOT EXISTS (SELECT 1 FROM raw_contacts r WHERE r.contact_id=contacts._id)", null)

    /** AggregationExceptions TYPE_KEEP_TOGETHER: the second raw contact's contact joins the first one's. */
    private fun aggregate(v: ContentValues): Int {
        if (v.getAsInteger(AggregationExceptions.TYPE) != AggregationExceptions.TYPE_KEEP_TOGETHER) return 0
        db.execSQL("UPDATE raw_contacts SET contact_id=(SELECT contact_id FROM raw_contacts WHERE _id=?) " +
            "WHERE contact_id=(SELECT contact_id FROM raw_contacts WHERE _id=?)",
            arrayOf(v.getAsString(AggregationExceptions.RAW_CONTACT_ID1), v.getAsString(AggregationExceptions.RAW_CONTACT_ID2)))
        dropEmptyContacts()
        return 1
    }

    /** Moves the contact-level columns out of raw-contact values. */
    private fun contactPart(v: ContentValues) = ContentValues().also { cv ->
        CONTACT_COLUMNS.filter(v::containsKey).forEach { cv.putObject(it, v.get(it)); v.remove(it) }
    }

    /** What the provider derives on writing data rows: display name, normalized number, one super-primary per kind, versions. */
    private fun afterData(ids: List<String>, v: ContentValues) {
        val w = inList("_id", ids)
        val a = ids.toTypedArray()
        if (v.containsKey("data1")) db.query("data", arrayOf("_id", "data1"), "$w AND mimetype=?", a + PHONE, null, null, null).use { c ->
            while (c.moveToNext()) {
                val n = c.getString(1).orEmpty()
                db.update("data", ContentValues().apply { put("min_match", minMatch(n)); put("data4", v.getAsString("data4") ?: e164(n)) },
                    "_id=?", arrayOf(c.getString(0)))
            }
        }
        if (!v.containsKey("data1") && NAME_PARTS.any(v::containsKey)) db.execSQL("UPDATE data SET data1=$JOINED_NAME WHERE $w AND mimetype=?", a + NAME)
        if (v.getAsInteger("is_super_primary") == 1) {
            db.execSQL("UPDATE data SET is_primary=1 WHERE $w", a)
            db.execSQL("UPDATE data SET is_super_primary=0, is_primary=CASE WHEN raw_contact_id IN (SELECT raw_contact_id FROM data WHERE $w) THEN 0 ELSE is_primary END " +
                "WHERE NOT $w AND (mimetype, (SELECT contact_id FROM raw_contacts WHERE _id=raw_contact_id)) IN " +
                "(SELECT d.mimetype, r.contact_id FROM data d JOIN raw_contacts r ON r._id=d.raw_contact_id WHERE d.$w)", a + a + a)
        }
        touch(ids("data", w, a, "raw_contact_id"))
    }

    private fun touch(raw: List<String>) {
        if (raw.isEmpty()) return
        val w = inList("_id", raw)
        db.execSQL("UPDATE raw_contacts SET version=version+1, dirty=1 WHERE $w", raw.toTypedArray())
        db.execSQL("UPDATE contacts SET contact_last_updated_timestamp=? WHERE _id IN (SELECT contact_id FROM raw_contacts WHERE $w)",
            arrayOf<Any>(System.currentTimeMillis(), *raw.toTypedArray()))
    }

    /** A display name given alone is split into given, middle and family names. */
    private fun splitName(v: ContentValues) {
        val t = v.getAsString("data1")?.trim()?.split(Regex("\\s+"))?.takeIf { it[0].isNotEmpty() } ?: return
        v.put(StructuredName.GIVEN_NAME, t.first())
        if (t.size > 1) v.put(StructuredName.FAMILY_NAME, t.last())
        if (t.size > 2) v.put(StructuredName.MIDDLE_NAME, t.subList(1, t.size - 1).joinToString(" "))
    }

    /** Contacts.CONTENT_VCARD_URI, CONTENT_MULTI_VCARD_URI (lookup keys joined by ':') and the contact photo URIs are read as files. */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        need(READ_CONTACTS)
        val s = uri.pathSegments
        val bytes = when {
            mode != "r" || s.size != 3 || s[0] != "contacts" -> null
            s[1] == "as_vcard" -> vcard(s[2])?.toByteArray()
            s[1] == "as_multi_vcard" -> s[2].split(':').mapNotNull(::vcard).joinToString("").toByteArray()
            s[2] == "photo" || s[2] == "display_photo" -> db.rawQuery("SELECT data15 FROM v_data WHERE contact_id=? AND mimetype=? AND data15 IS NOT NULL",
                arrayOf(s[1], Photo.CONTENT_ITEM_TYPE)).use { if (it.moveToFirst()) it.getBlob(0) else null }
            else -> null
        } ?: throw FileNotFoundException(uri.toString())
        val f = File.createTempFile("contact", null, context!!.cacheDir).apply { writeBytes(bytes); deleteOnExit() }
        return AssetFileDescriptor(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY), 0, bytes.size.toLong())
    }

    private fun vcard(lookup: String): String? = db.rawQuery(
        "SELECT mimetype, data1, data2, data3, data4, data5, data6, display_name FROM v_data WHERE lookup=? ORDER BY raw_contact_id, _id", arrayOf(lookup)
    ).use { c ->
        if (!c.moveToFirst()) return null
        val line = StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:${c.getString(7)}\r\n")
        do {
            val d = { i: Int -> c.getString(i).orEmpty() }
            when (c.getString(0)) {
                NAME -> line.append("N:${d(3)};${d(2)};${d(5)};${d(4)};${d(6)}\r\n")
                PHONE -> line.append("TEL;TYPE=${mapOf("1" to "HOME", "2" to "CELL", "3" to "WORK")[d(2)] ?: "VOICE"}:${d(1)}\r\n")
                EMAIL -> line.append("EMAIL;TYPE=${mapOf("1" to "HOME", "2" to "WORK")[d(2)] ?: "INTERNET"}:${d(1)}\r\n")
                ORG -> line.append("ORG:${d(1)}\r\n").append(if (d(4).isEmpty()) "" else "TITLE:${d(4)}\r\n")
                Note.CONTENT_ITEM_TYPE -> line.append("NOTE:${d(1)}\r\n")
                Event.CONTENT_ITEM_TYPE -> if (d(2) == "${Event.TYPE_BIRTHDAY}") line.append("BDAY:${d(1)}\r\n")
                Website.CONTENT_ITEM_TYPE -> line.append("URL:${d(1)}\r\n")
            }
        } while (c.moveToNext())
        line.append("END:VCARD\r\n").toString()
    }

    private companion object {
        val NAME: String = StructuredName.CONTENT_ITEM_TYPE
        val PHONE: String = Phone.CONTENT_ITEM_TYPE
        val EMAIL: String = Email.CONTENT_ITEM_TYPE
        val ORG: String = Organization.CONTENT_ITEM_TYPE
        val MEMBER: String = GroupMembership.CONTENT_ITEM_TYPE
        val KINDS = mapOf("phones" to PHONE, "emails" to EMAIL, "postals" to StructuredPostal.CONTENT_ITEM_TYPE)
        val NAME_PARTS = listOf("data2", "data3", "data4", "data5", "data6")
        val CONTACT_COLUMNS = listOf("starred", "pinned", "custom_ringtone", "send_to_voicemail", "times_contacted", "last_time_contacted")
        const val JOINED_NAME = "NULLIF(trim(replace(replace(ifnull(data4,'')||' '||ifnull(data2,'')||' '||ifnull(data5,'')||' '||" +
            "ifnull(data3,'')||' '||ifnull(data6,''),'  ',' '),'  ',' ')),'')"

        /** First value of a data kind among the contact's raw contacts. */
        fun first(col: String, mime: String, extra: String = "") = "(SELECT $col FROM data d JOIN raw_contacts r ON r._id=d.raw_contact_id " +
            "WHERE r.contact_id=c._id AND d.mimetype='$mime' AND $col<>''$extra ORDER BY r._id, d.is_super_primary DESC, d._id LIMIT 1)"

        fun schema(): List<String> {
            val dataCols = (1..14).joinToString("") { "data$it TEXT, " } + "data15 BLOB, " + (1..4).joinToString("") { "data_sync$it TEXT, " }
            val name = "COALESCE(n,o,p,e) COLLATE NOCASE"
            val alt = "COALESCE(alt,n,o,p,e) COLLATE NOCASE"
            val photo = "CASE WHEN photo_id IS NULL THEN NULL ELSE 'content://com.android.contacts/contacts/'||_id||'/"
            return listOf(
                "CREATE TABLE contacts(_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT, starred INTEGER NOT NULL DEFAULT 0, " +
                    "pinned INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT, send_to_voicemail INTEGER NOT NULL DEFAULT 0, " +
                    "times_contacted INTEGER NOT NULL DEFAULT 0, last_time_contacted INTEGER NOT NULL DEFAULT 0, contact_last_updated_timestamp INTEGER)",
                "CREATE TABLE raw_contacts(_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER NOT NULL, account_name TEXT, account_type TEXT, " +
                    "data_set TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 1, deleted INTEGER NOT NULL DEFAULT 0, " +
                    "aggregation_mode INTEGER NOT NULL DEFAULT 0, sync1 TEXT, sync2 TEXT, sync3 TEXT, sync4 TEXT)",
                "CREATE TABLE data(_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, " +
                    "is_primary INTEGER NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0, is_read_only INTEGER NOT NULL DEFAULT 0, " +
                    "data_version INTEGER NOT NULL DEFAULT 0, ${dataCols}min_match TEXT)",
                "CREATE TABLE groups_t(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, notes TEXT, account_name TEXT, account_type TEXT, " +
                    "sourceid TEXT, system_id TEXT, group_visible INTEGER NOT NULL DEFAULT 1, deleted INTEGER NOT NULL DEFAULT 0, " +
                    "should_sync INTEGER NOT NULL DEFAULT 1, auto_add INTEGER NOT NULL DEFAULT 0, favorites INTEGER NOT NULL DEFAULT 0, " +
                    "group_is_read_only INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 1)",
                "CREATE VIEW v_c1 AS SELECT c.*, ${first("d.data1", NAME)} AS n, " +
                    "${first("NULLIF(trim(ifnull(d.data3,'')||', '||ifnull(d.data2,''),', '),'')", NAME)} AS alt, ${first("d.data1", ORG)} AS o, " +
                    "${first("d.data1", PHONE)} AS p, ${first("d.data1", EMAIL)} AS e, ${first("d._id", Photo.CONTENT_ITEM_TYPE, " AND d.data15 IS NOT NULL")} AS photo_id, " +
                    "(SELECT MIN(r._id) FROM raw_contacts r WHERE r.contact_id=c._id) AS name_raw_contact_id FROM contacts c",
                "CREATE VIEW v_contacts AS SELECT _id, lookup, starred, pinned, custom_ringtone, send_to_voicemail, times_contacted, last_time_contacted, " +
                    "contact_last_updated_timestamp, $name AS display_name, $alt AS display_name_alt, $name AS sort_key, $alt AS sort_key_alt, " +
                    "CASE WHEN n IS NOT NULL THEN 40 WHEN o IS NOT NULL THEN 30 WHEN p IS NOT NULL THEN 20 WHEN e IS NOT NULL THEN 10 ELSE 0 END AS display_name_source, " +
                    "photo_id, NULL AS photo_file_id, ${photo}display_photo' END AS photo_uri, ${photo}photo' END AS photo_thumb_uri, " +
                    "p IS NOT NULL AS has_phone_number, 1 AS in_visible_group, 1 AS in_default_directory, 0 AS is_user_profile, name_raw_contact_id, " +
                    "NULL AS contact_presence, NULL AS contact_status FROM v_c1",
                "CREATE VIEW v_raw AS SELECT r.*, c.starred, c.pinned, c.custom_ringtone, c.send_to_voicemail, c.times_contacted, c.last_time_contacted, " +
                    "(SELECT data1 FROM data WHERE raw_contact_id=r._id AND mimetype='$NAME') COLLATE NOCASE AS display_name, " +
                    "(SELECT data1 FROM data WHERE raw_contact_id=r._id AND mimetype='$NAME') COLLATE NOCASE AS sort_key, " +
                    "40 AS display_name_source FROM raw_contacts r JOIN contacts c ON c._id=r.contact_id",
                "CREATE VIEW v_data AS SELECT d._id, d.raw_contact_id, d.mimetype, d.is_primary, d.is_super_primary, d.is_read_only, d.data_version, " +
                    (1..15).joinToString("") { "d.data$it, " } + (1..4).joinToString("") { "d.data_sync$it, " } +
                    "r.contact_id, r.account_name, r.account_type, r.data_set, r.sourceid, r.version, r.dirty, r.deleted, " +
                    "c.lookup, c.display_name, c.display_name_alt, c.display_name_source, c.sort_key, c.sort_key_alt, c.starred, c.pinned, c.photo_id, " +
                    "c.photo_file_id, c.photo_uri, c.photo_thumb_uri, c.custom_ringtone, c.send_to_voicemail, c.times_contacted, c.last_time_contacted, " +
                    "c.contact_last_updated_timestamp, c.in_visible_group, c.has_phone_number, c.name_raw_contact_id, 0 AS times_used, 0 AS last_time_used " +
                    "FROM data d JOIN raw_contacts r ON r._id=d.raw_contact_id JOIN v_contacts c ON c._id=r.contact_id",
                "CREATE VIEW v_lookup AS SELECT contact_id AS _id, contact_id, lookup, display_name, data2 AS type, data3 AS label, data1 AS number, " +
                    "data4 AS normalized_number, photo_id, photo_uri, photo_thumb_uri, starred, has_phone_number, in_visible_group, custom_ringtone, " +
                    "send_to_voicemail, times_contacted, last_time_contacted, _id AS data_id FROM v_data WHERE mimetype='$PHONE'"
            )
        }
    }
}
