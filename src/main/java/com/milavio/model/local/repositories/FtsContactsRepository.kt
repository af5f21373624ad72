/*
 * Keeps a SQLite FTS4 table of the device's contacts in step with the system contact list and
 * answers full-text searches over it. index() compares the dbVersion stored for each indexed id
 * with the versions reported by ContactListHelper. It removes rows whose ids are gone and passes
 * new or changed ids, or null for everything, to addIndexedContacts. That method writes name,
 * t9Name, photo and version in one transaction, then fills phones, emails, job titles, addresses,
 * notes and versions in a background coroutine. Progress reaches callers only through
 * OnActionCompletedListener, which can fire several times per run, partly from IO threads.
 */
package com.milavio.model.local.repositories

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.text.TextUtils

import com.milavio.analytics.PerformanceTracer
import com.milavio.model.data.FtsContact
import com.milavio.model.helpers.fts.DBHelper
import com.milavio.model.helpers.fts.OkapiBM25
import com.milavio.model.helpers.local.ContactListHelper
import com.milavio.utils.isMainThread

import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Building an instance probes the contacts table and creates the FTS table when the probe fails,
 * so the table exists before any other method runs.
 */
class FtsContactsRepository(private val context: Context) {

    /**
     * ADD_ALL follows a full reindex and ADD follows a reindex of given ids. DELETE follows
     * removals, DETAILS follows the background fill of the other columns, and NONE means there was
     * nothing to add.
     */
    enum class ACTION_TYPE {
        ADD_ALL, ADD, DELETE, DETAILS, NONE
    }

    /**
     * Calls come both from the thread that called index() and from Dispatchers.IO coroutines, so
     * an implementation cannot assume it runs on the main thread.
     */
    interface OnActionCompletedListener {
        fun onActionCompleted(success: Boolean, action: ACTION_TYPE = ACTION_TYPE.ADD)
    }

    private val logTag="FtsContactsRepository"
    private val tableName = "contacts"
    /**
     * The FTS table's implicit rowid; every insert in this class writes the contact id into it, so
     * updates and deletes keyed by rowid reach the same row as the id column.
     */
    private val rowIdColumn = "rowid"
    private val idColumn = "id"
    private val nameColumn = "name"
    private val t9NameColumn = "t9Name"
    private val phoneColumn = "phone"
    private val emailColumn = "email"
    private val jobTitleColumn = "jobTitle"
    private val addressColumn = "address"
    private val noteColumn = "note"
    private val dbVersionColumn = "dbVersion"
    private val photoColumn = "photo"
    private val tagsColumn = "tags"

    /**
     * Background detail fills are launched here and keep running after index() returns.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        // Any Throwable from this probe, not only a missing table, leads to a createContactsTable
        // attempt.
        try {
            val cursor = readableDatabase().rawQuery("SELECT id FROM contacts", null)
            cursor?.close()

        } catch (e: Throwable) {
            println("CREATE DATABASE")
            createContactsTable()
        }
        println("11192025 : > FTS4 Init")

    }

    /**
     * A null ids means every system contact, while an empty array returns at once with NONE. After
     * the bulk insert the ADD or ADD_ALL callback is posted, and the other columns are filled
     * later on scope.
     */
    private fun addIndexedContacts(ids : Array<Long>?, onActionCompletedListener: OnActionCompletedListener?) {
        Timber.tag(logTag).d("11192025 : > start Indexed Contacts")
        val start = System.currentTimeMillis()
        // findUpdatedIds returns an empty, non-null array when nothing changed, and this branch
        // turns that into a NONE callback instead of a full reindex.
        if (ids != null && ids.isEmpty()) {
            onActionCompletedListener?.onActionCompleted(true, ACTION_TYPE.NONE)

            return
        }
        var contacts = emptyList<FtsContact>()
        PerformanceTracer.startTrace("fts_getAllContacts").let { trace ->
            try {
                // iterates over all system contacts
                val allContacts= ContactListHelper.getInstance(context).getAllContacts()
                trace.putMetric("contacts_count", allContacts.size.toLong())
                // ids.contains scans the array each time, so filtering costs contacts × ids
                // comparisons.
                contacts = allContacts.filter { ids == null || ids.contains(it.id) }
            } finally {
                trace.stop()
            }
        }

        Timber.tag(logTag).d("11192025 : > Get system contacts - duration: ${(System.currentTimeMillis() - start)/1000.0}")
        var insertionCount = 0

        //insert all contacts + Photo
        PerformanceTracer.startTrace("fts_insertContactsBulk").let { insertTrace ->
            try {
                insertTrace.putMetric("contacts_count", contacts.size.toLong())
                insertionCount = insertContactsBulk(contacts)
            } finally {
                insertTrace.stop()
            } }

        // The callback runs on its own IO coroutine, so its order relative to the DETAILS callback
        // launched below is not fixed.
        CoroutineScope(Dispatchers.IO).launch {
            onActionCompletedListener?.onActionCompleted(true,
            if (ids == null)ACTION_TYPE.ADD_ALL
                else ACTION_TYPE.ADD)
            val s = contacts.map { it.id }
            println("11192025 : > Finish adding contacts ids -> $s")
            println("11192025 : > Finish adding contacts ids -> ${ids?.map { it.toString() }}")
        }


        Timber.tag(logTag).d("complete basic Indexed Contacts - $insertionCount duration: ${(System.currentTimeMillis() - start) / 1000.0}")

        // fill phones, emails, job titles, addresses, notes and db versions in the background
        scope.launch {
            val trace = PerformanceTracer.startTrace("fts_getOtherContactsData")
            val success = try {
                // The metric is -1 when ids is null, which is the full-reindex case.
                trace.putMetric("contacts_count", ids?.size?.toLong() ?: -1L)
                getOtherContactsData(ids, onActionCompletedListener)
            } finally {
                trace.stop()
            }
            // success is false if any of the six updaters found no data, even when the others
            // wrote rows.
            onActionCompletedListener?.onActionCompleted(success, ACTION_TYPE.DETAILS)
        }

    }

    /**
     * maxCount of -1, or any negative value, means no LIMIT. The returned list is never null; rows
     * that throw while being read are logged and skipped.
     */
    private fun loadContacts(maxCount: Int): ArrayList<FtsContact>? {

        val contacts = arrayListOf<FtsContact>()
        // For maxCount 100 this yields "SELECT … FROM contacts LIMIT 100", and for maxCount 0 it
        // yields "LIMIT 0", which returns no rows.
        val query = "SELECT name, id, phone, email, jobTitle, address, note, dbVersion, photo, tags FROM $tableName" + if (maxCount > -1) " LIMIT $maxCount" else ""
        val cursor = readableDatabase().rawQuery(query, null)
        cursor.use { c ->

            while (c.moveToNext()) {
                val currentPosition = c.position // Get current position for logging
                try {
                    // These indices follow the column order of the SELECT above and must change
                    // together with it.
                    val nameCol = 0
                    val idCol = 1
                    val phoneCol = 2
                    val emailCol = 3
                    val jobTitleCol = 4
                    val addressCol = 5
                    val noteCol = 6
                    val dbVersionCol = 7
                    val photoCol = 8
                    val tagsCol = 9

                    val name = c.getString(nameCol)
                    val id = c.getLong(idCol)

                    // --- Fields that might be null ---
                    val phone = c.getString(phoneCol)
                    val email = c.getString(emailCol)
                    val jobTitle = c.getString(jobTitleCol)
                    val address = c.getString(addressCol)
                    val note = c.getString(noteCol)
                    val dbVersion = c.getInt(dbVersionCol)
                    val photo = c.getString(photoCol)
                    val tags = c.getString(tagsCol)

                    // The fourth constructor argument is null here, while searchContacts passes
                    // the search text in that place.
                    contacts.add(FtsContact(id, name, phone, null, email, jobTitle, address, note, dbVersion, photo, tags))

                } catch (e: Throwable) {
                    // Log the error with relevant information
                    Timber.e(e, "Skipping contacts row. pos=$currentPosition limit=$maxCount")
                    // Continue to the next row by the while loop
                }
            }
        }
        return contacts
    }

    /**
     * Returns the indexed ids missing from the system map, or null when there are none. For
     * example, indexed {1,2,3} and system {1,3} give [2]. When idMap is null every indexed id
     * counts as deleted, but a non-null empty idMap deletes nothing.
     */
    private fun findDeletedIds(indexedContacts : HashMap<Long, Int>?,  idMap: HashMap<Long, Int>?): Array<Long>?{
        Timber.tag(logTag).d("checkForDeleted")
        var list : ArrayList<Long>? = null
        if (idMap != null && idMap.isNotEmpty() && indexedContacts != null && indexedContacts.isNotEmpty()) {
            for (key in indexedContacts.keys) {
                // Id 0 is never reported as deleted in this branch, though the idMap == null
                // branch below includes it.
                if (key == 0L) continue
                if (!idMap.containsKey(key)) {
                    if (list == null)
                        list =  ArrayList()
                    list.add(key)
                }

            }
        } else if (idMap == null && indexedContacts != null && indexedContacts.isNotEmpty()) {
            for ((key, _) in indexedContacts) {
                if (list == null)
                    list =  ArrayList()
                list.add(key)
            }
        }
        return list?.toTypedArray()
    }

    /**
     * Returns the system ids that are not indexed or whose version differs. For example, indexed
     * {1:5, 2:7} and system {1:5, 2:8, 4:1} give [2,4]. When either map is null or empty the
     * result is null, which addIndexedContacts treats as reindex everything.
     */
    private fun findUpdatedIds(indexedContacts : HashMap<Long, Int>?,  idMap: HashMap<Long, Int>?): Array<Long>?{
        Timber.tag(logTag).d("checkForUpdate")
        var list : ArrayList<Long>? = null
        if (idMap != null && idMap.isNotEmpty() && indexedContacts != null && indexedContacts.isNotEmpty()) {
            list = ArrayList<Long>()
            for (key in idMap.keys) {
                if (key == 0L) continue
                val indexedItem = indexedContacts[key]
                if (indexedItem == null || (idMap[key] != indexedItem))
                    list.add(key)
            }
        }

        return list?.toTypedArray()
    }


    /**
     * Columns marked notindexed are stored but not tokenized, so MATCH never finds text in id,
     * dbVersion, photo or note.
     */
    private fun createContactsTable() {
        Timber.tag(logTag).d("createContactsTable")
        val db = writableDatabase()
        // unicode61 with remove_diacritics is used only on API 26+ and only when the probe table
        // can be built; otherwise FTS4's default tokenizer applies.
        val useUnicode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                isUnicode61Supported(db)
        Timber.tag(logTag).d("UNICODE ENABLED : %b", useUnicode)

        // create virtual table
        //create unicode table
        val sql = if (useUnicode) {
            """
        CREATE VIRTUAL TABLE contacts USING FTS4(
            name, id, phone, email, t9Name, jobTitle, address, note, dbVersion, photo, tags,
            notindexed=$idColumn, notindexed=dbVersion, notindexed=photo, notindexed=note,
            tokenize=unicode61 "remove_diacritics=2"
        )
        """.trimIndent()
        } else {
            """
        CREATE VIRTUAL TABLE contacts USING FTS4(
            name, id, phone, email, t9Name, jobTitle, address, note, dbVersion, photo, tags,
            notindexed=$idColumn, notindexed=dbVersion, notindexed=photo, notindexed=note
        )
        """.trimIndent()
        }
        db.execSQL(sql)
    }


    /**
     * Matches on the id column rather than rowid; the two hold the same value for rows written by
     * this class.
     */
    private fun deleteRow(db: SQLiteDatabase, id: Long): Boolean {
        val whereClause = "$idColumn = ?"
        val arg   = arrayOf(id.toString())
        val i = db.delete(tableName, whereClause, arg)
        return i > 0
    }

    /**
     * Each id is deleted by its own statement outside a transaction. The DELETE callback fires
     * once after the loop and only when there was something to delete.
     */
    private fun removeDeletedContacts(deleted: Array<Long>?,  onActionCompletedListener: OnActionCompletedListener?) {
        if (deleted != null && deleted.isNotEmpty()) {
            for (i in deleted) {
                deleteContact(i)

                val s = "Trying to delete contact : $i"
                println(s)
            }
            onActionCompletedListener?.onActionCompleted(true, ACTION_TYPE.DELETE)
        }

    }

    /**
     * Returns null for an empty table, and index() reads that null as a signal to index every
     * contact. Otherwise it returns an id→dbVersion map of all rows.
     */
    private fun getAllDbVersions(): HashMap<Long, Int>? {
        Timber.tag(logTag).d("getAllDbVersions")
        readableDatabase().rawQuery("SELECT id, $dbVersionColumn FROM $tableName", null).use { cursor ->
            if (cursor.moveToNext()) {
                val hashMap = HashMap<Long, Int>()
                do {
                    val id = (cursor.getLong(0))
                    hashMap[id] = (cursor.getInt(1))
                } while (cursor.moveToNext())
                return hashMap

            }
        }
        return null
    }

    /**
     * The six updaters run concurrently on the IO dispatcher inherited from scope. coroutineScope
     * waits for all of them even when && stops awaiting after a false.
     */
    private suspend fun getOtherContactsData(ids: Array<Long>?, listener: OnActionCompletedListener?): Boolean = coroutineScope {
        Timber.tag(logTag).d("getOtherContactsData")
        val start = System.currentTimeMillis()
        val phones = async { updateAllPhones(ids) }
        val emails = async { updateAllEmails(ids) }
        val jobTitles = async { updateAllJobTitles(ids) }
        val addresses = async { updateAllAddresses(ids) }
        val notes = async { updateAllNotes(ids) }
        val dbVersions = async { updateAllDbVersions(ids) }

        phones.await() && emails.await() && jobTitles.await() && addresses.await() && notes.await() && dbVersions.await()
    }

    private fun readableDatabase(): SQLiteDatabase {
        // The !! throws if DBHelper.getInstance returns null.
        val dbHelper = DBHelper.getInstance(context)!!
        return dbHelper.getReadableDatabase()
    }
    private fun writableDatabase(): SQLiteDatabase {
        val dbHelper = DBHelper.getInstance(context)!!
        return dbHelper.getWritableDatabase()
    }


    //insert row with replace
    private fun insertContactRow(
        db: SQLiteDatabase,
        id: Long,
        name: String,
        dbVer: Long,
        t9Name: String?,
        photo: String?): Boolean
    {
        // INSERT OR REPLACE keyed on rowid replaces an existing row entirely. The phone, email,
        // job title, address and note columns are left null until the background fill writes them
        // again.
        val statement = db.compileStatement("""
        INSERT OR REPLACE INTO $tableName
        ($rowIdColumn, $idColumn, $nameColumn, $dbVersionColumn, $t9NameColumn, $photoColumn)
        VALUES (?, ?, ?, ?, ?, ?)
    """.trimIndent())

        return statement.use { s ->
            s.bindLong(1, id)             // rowid
            s.bindLong(2, id)             // id column
            s.bindString(3, name)         // name
            s.bindLong(4, dbVer)          // dbVersion

            // Null and empty t9Name or photo are both stored as SQL NULL.
            if (!t9Name.isNullOrEmpty()) s.bindString(5, t9Name) else s.bindNull(5)
            if (!photo.isNullOrEmpty())  s.bindString(6, photo) else s.bindNull(6)

            val rowId = s.executeInsert()
            // executeInsert returns -1 when the insert fails, so this reports false only in that
            // case.
            rowId != -1L
        }
    }


    /**
     * Deletes by rowid; the id is a Long, so the statement text only ever holds a number.
     */
    fun deleteContact(id: Long) {
        val sql = "DELETE FROM $tableName WHERE $rowIdColumn=$id"
        val db = writableDatabase()
        db.execSQL(sql)
    }

    /**
     * Ids are joined into an IN list, so ["3","7"] becomes "rowid IN (3,7)". A null or empty array
     * returns false without touching the database, and true means at least one row was removed.
     */
    fun deleteContacts(ids: Array<String>?) : Boolean {
        val selectionArgs = null
        val i = if (ids != null && ids.isNotEmpty()) {
            val clause = TextUtils.join(",", ids)
            val queryString = "$rowIdColumn IN ($clause)"

            val db = writableDatabase()
            val i = db.delete(tableName, queryString, selectionArgs)
            i
        } else {
            0
        }
        Timber.tag("ContactsRepository").d("deleteContacts - i: $i")
        return i > 0
    }

    /**
     * All deletes share one transaction: an exception rolls back every delete, and the count
     * includes only ids that matched a row.
     */
    fun deleteContactsBulk(ids: List<Long>): Int {
        val db = writableDatabase()
        var deletedCount = 0

        db.beginTransaction()
        try {
            for (id in ids) {
                if (deleteRow(db, id)) {
                    deletedCount++
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        return deletedCount
    }

    /**
     * A null or empty text returns the first 100 rows, "-1" returns all rows, and any other text
     * runs an FTS search ranked by score.
     */
    fun getFtsContactsList(text: String? = null): List<FtsContact>? {
        Timber.tag(logTag).d("getFtsContactsList query: $text")
        val result = if (text.isNullOrEmpty()) {
            loadContacts(100)
        } else if ("-1" == text) {
            loadContacts(-1)
        } else {
            searchContacts(text)
        }
        return result

    }

    /** Writes every indexed contact's t9Name again, keyed in the T9 languages chosen now (FtsContact.t9Name reads them). */
    fun updateAllT9Names() {
        // Each row is rewritten by its own update call, outside any transaction.
        loadContacts(-1)?.forEach { updateStringColumn(it.id, it.t9Name, t9NameColumn) }
    }

    /**
     * Runs the comparison and the first-pass writes on the caller's thread; only the callbacks and
     * the detail fill move to IO coroutines. Deletions are applied before additions.
     */
    fun index(listener: OnActionCompletedListener? = null) {
        Timber.tag(logTag).d("11192025 : >index check : ${isMainThread()}")
        // An empty or unreadable index yields null from getAllDbVersions and takes the full-index
        // branch below.
        getAllDbVersions()?.let { indexedIds->
                    val idMap = ContactListHelper.getInstance(context).getDbVersions()

                    val updates  = findUpdatedIds(indexedIds, idMap)
                    Timber.tag(logTag).d("11192025 : > index updates size: ${updates?.size}")

                    val deleted = findDeletedIds(indexedIds, idMap)
                    Timber.tag(logTag).d("11192025 : > index delete size: ${deleted?.size}")
                    removeDeletedContacts(deleted, listener)
                    addIndexedContacts(updates, listener)
                } ?: kotlin.run {
                Timber.tag(logTag).d("11192025 : > index all contacts")
                addIndexedContacts(null, listener)
            }
        Timber.tag(logTag).d("11192025 : > Indexing has finished")
    }

    /**
     * Uses a plain insert, so an id already present as a rowid fails instead of being replaced.
     */
    fun insertContact(
        id: Long,
        name: String,
        t9Name: String?,
        photo: String? = null): Boolean {
        val escapedDisplayName = name.replace("'", "'", ignoreCase = true)

        val values = ContentValues(6)
        values.put(rowIdColumn, id)
        values.put(idColumn, id)
        values.put(nameColumn, escapedDisplayName)
        if (!t9Name.isNullOrEmpty())
            values.put(t9NameColumn, t9Name)
        else
            values.putNull(t9NameColumn)
        if (!photo.isNullOrEmpty())
            values.put(photoColumn, photo)
        else
            values.putNull(photoColumn)

        val db = writableDatabase()
        val rowId = db.insert(tableName, null, values)
        return rowId > 0
    }

    /**
     * Versions for all ids are fetched in one call before the transaction, and a contact without a
     * version is stored with 0. A row whose insert returns false is not counted but does not stop
     * the commit, while an exception rolls back the whole batch.
     */
    fun insertContactsBulk( contacts: List<FtsContact>): Int {
        val db = writableDatabase()
        var insertedCount = 0
        val ids = contacts.map { it.id }.toTypedArray()
        val dbVersions = ContactListHelper.getInstance(context).getDbVersions(ids)

        db.beginTransaction()
        try {
            for (contact in contacts) {
                val preparedId =  contact.id //id
                val displayName = contact.name //name
                val dbVersion = dbVersions?.get(contact.id)?.toLong() ?: 0L //dbVersions
                if (insertContactRow(db, preparedId, displayName, dbVersion, contact.t9Name, contact.photo)) {
                    insertedCount++
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        return insertedCount
    }

    /**
     * Each update* method targets the row by rowid and returns false when no row has that id, so
     * values for contacts not yet inserted are dropped.
     */
    fun updateAddress(id: Long, address: String): Boolean {
        val escapedAddress = address.replace("'", "'", ignoreCase = true)
        return updateStringColumn(id, escapedAddress, addressColumn)
    }

    fun updateDbVersion(id: Long, dbVersion: Int): Boolean {
        return updateLongColumn(id, dbVersion.toLong(), dbVersionColumn)
    }

    fun updateEmail(id: Long, email: String): Boolean {
        return updateStringColumn(id, email, emailColumn)
    }

    fun updateJobTitle(id: Long, jobTitle: String): Boolean {
        val escapedJobTitle = jobTitle.replace("'", "'", ignoreCase = true)
        return updateStringColumn(id, escapedJobTitle, jobTitleColumn)
    }

    fun updateNote(id: Long, note: String): Boolean {
        val escapedNote = note.replace("'", "'", ignoreCase = true)
        return updateStringColumn(id, escapedNote, noteColumn)
    }

    fun updatePhone(id: Long, phone: String): Boolean {
        return updateStringColumn(id, phone, phoneColumn)
    }

    fun updatePhoto(id: Long, photo: String): Boolean {
        return updateStringColumn(id, photo, photoColumn)
    }

    /**
     * The id is a Long concatenated into the where clause. Each call is its own write with no
     * surrounding transaction.
     */
    private fun updateStringColumn(contactId: Long, value: String, columnName: String): Boolean {
        val values = ContentValues(1)
        values.put(columnName, value)

        return writableDatabase().update(
            tableName,
            values,
            "$rowIdColumn=$contactId",
            null) > 0
    }

    private fun updateLongColumn(contactId: Long, value: Long, columnName: String): Boolean {
        val values = ContentValues(1)
        values.put(columnName, value)

        return writableDatabase().update(
            tableName,
            values,
            "$rowIdColumn=$contactId",
            null) > 0
    }

    /**
     * Detects tokenizer support by building and dropping a scratch FTS4 table; an SQLiteException
     * during either step yields false.
     */
    private fun isUnicode61Supported(db: SQLiteDatabase): Boolean {
        return try {
            db.execSQL("""CREATE VIRTUAL TABLE tmp_unicode61_test 
            USING FTS4(a, tokenize=unicode61 "remove_diacritics=2")""")
            db.execSQL("DROP TABLE tmp_unicode61_test")
            true
        } catch (_: SQLiteException) {
            false
        }
    }

    private fun parseMatchInfo(matchInfo: ByteArray): Array<Int> {
        // matchinfo returns 32-bit integers, read here in little-endian order; a 12-byte blob
        // yields three values.
        val intBuffer = ByteBuffer.wrap(matchInfo).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
        val matchInfoArray = IntArray(intBuffer.remaining())
        intBuffer.get(matchInfoArray)
        return matchInfoArray.toTypedArray()
    }

    private fun searchContacts(query: String): ArrayList<FtsContact> {
        Timber.tag(logTag).d("search")

        val results = arrayListOf<FtsContact>()
        // Spaces and the characters ' " ( ) all become '*'. The query "ann lee" becomes "ann*lee"
        // and then the pattern '*ann*lee*' below.
        val escaped = query.replace(' ', '*') .replace("'", "*", ignoreCase = true)
            .replace('"', '*').replace('(', '*').replace(')', '*')
        // matchinfo 'pcnalx' returns phrase and column counts, row count, average and per-row
        // column lengths, and per phrase/column hit counts, the statistics a BM25 score needs. It
        // is read from column index 10.
        val sql = "SELECT name, id, phone, email, jobTitle, address, note, dbVersion, photo, tags, matchinfo(contacts, 'pcnalx') FROM contacts WHERE contacts MATCH '*$escaped*'"

        readableDatabase().rawQuery(sql, null).use { c ->
            if (c.moveToNext()) {
                do {
                    // rank each match by its BM25 score computed from the matchinfo blob
                    val matchInfo = parseMatchInfo(c.getBlob(10))
                    // The score is stored as FtsContact's last argument and decides the sort order
                    // below.
                    val score = OkapiBM25.score(matchInfo, 0)

                    results.add( c.run {
                        FtsContact(getLong(1), getString(0), getString(2), query,
                            getString(3), getString(4), getString(5), getString(6), getInt(7), getString(8), getString(9), score)
                    })
                } while (c.moveToNext())
            }
        }
        // Highest score comes first; the sort is stable, so equal scores keep SQLite's row order.
        return ArrayList(results.sortedByDescending { it.score })
    }

    /**
     * Writes every non-empty address the helper returns. The result is true whenever the map has
     * any entry, even if all values were empty or every update matched no row; it is false only
     * for a null or empty map.
     */
    private fun updateAllAddresses(ids: Array<Long>?): Boolean {
        Timber.tag(logTag).d("updateAllAddress")
        var result: Boolean = false
        val hashMap = ContactListHelper.getInstance(context).getAddresses(ids)

        if (hashMap != null && hashMap.isNotEmpty()) {
            for (key in hashMap.keys) {
                val address = hashMap[key]
                if (address != null && address.isNotEmpty()) {
                    updateAddress(key, address)
                }
            }

            result=  true
        }

        return result
    }

    private fun updateAllDbVersions(ids: Array<Long>?): Boolean {
        Timber.tag(logTag).d("updateAllDbVersion")
        var result: Boolean = false
        // Versions go through updateLongColumn, and every non-null value is written, including 0.
        val hashMap = ContactListHelper.getInstance(context).getDbVersions(ids)

        if (hashMap != null && hashMap.isNotEmpty()) {
            for (key in hashMap.keys) {
                val dbVersion = hashMap[key]
                if (dbVersion != null) {
                    updateDbVersion(key, dbVersion)
                }
            }

            result=  true
        }

        return result
    }

    /**
     * Follows the same rule as updateAllAddresses: empty emails are skipped, and true means only
     * that the map was non-empty.
     */
    private fun updateAllEmails(ids: Array<Long>?): Boolean {
        Timber.tag(logTag).d("updateAllEmails")
        var result: Boolean = false
        val hashMap = ContactListHelper.getInstance(context).getAllEmails(ids)

        if (hashMap != null && hashMap.isNotEmpty()) {
            for (key in hashMap.keys) {
                val email = hashMap[key]
                if (email != null && email.isNotEmpty()) {
                    updateEmail(key, email)
                }
            }

            result=  true
        }

        return result
    }

    /**
     * Follows the same rule as updateAllAddresses, applied to job titles.
     */
    private fun updateAllJobTitles(ids: Array<Long>?): Boolean {
        Timber.tag(logTag).d("updateAllJobTitle")
        var result: Boolean = false
        val hashMap = ContactListHelper.getInstance(context).getJobTitles(ids)

        if (hashMap != null && hashMap.isNotEmpty()) {
            for (key in hashMap.keys) {
                val jobTitle = hashMap[key]
                if (jobTitle != null && jobTitle.isNotEmpty()) {
                    updateJobTitle(key, jobTitle)
                }
            }

            result=  true
        }

        return result
    }

    /**
     * Notes are written even though the note column is notindexed, so they are returned with rows
     * but never matched by search.
     */
    private fun updateAllNotes(ids: Array<Long>?): Boolean {
        Timber.tag(logTag).d("updateAllNote")
        var result: Boolean = false
        val hashMap = ContactListHelper.getInstance(context).getNotes(ids)

        if (hashMap != null && hashMap.isNotEmpty()) {
            for (key in hashMap.keys) {
                val note = hashMap[key]
                if (note != null && note.isNotEmpty()) {
                    updateNote(key, note)
                }
            }

            result=  true
        }

        return result
    }

    /**
     * Follows the same rule as updateAllAddresses; the second log line marks the end of the helper
     * fetch, not of the writes.
     */
    private fun updateAllPhones(ids: Array<Long>?): Boolean {
        Timber.tag(logTag).d("updatePhones")
        var result: Boolean = false
        val hashMap = ContactListHelper.getInstance(context).getAllPhone(ids)
        Timber.tag(logTag).d("End updatePhones")

        if (hashMap != null && hashMap.isNotEmpty()) {
            for (key in hashMap.keys) {
                val phone = hashMap[key]
                if (phone != null && phone.isNotEmpty()) {
                    updatePhone(key, phone)
                }
            }
            result=  true
        }

        return result
    }
}
