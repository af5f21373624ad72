// Stand-in for the device's call-log provider (CallLog.Calls, authority call_log) under Robolectric: SQLite-backed.
package com.milavio.stubs.device

import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.WRITE_CALL_LOG
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.CallLog
import android.provider.CallLog.Calls

class CallLogStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(CallLog.AUTHORITY, "calls", 0)
        addURI(CallLog.AUTHORITY, "calls/#", 1)
    }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calls(_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, presentation INTEGER NOT NULL DEFAULT 1, " +
            "post_dial_digits TEXT NOT NULL DEFAULT '', via_number TEXT NOT NULL DEFAULT '', date INTEGER, duration INTEGER, data_usage INTEGER, " +
            "type INTEGER, features INTEGER NOT NULL DEFAULT 0, subscription_component_name TEXT, subscription_id TEXT, phone_account_address TEXT, " +
            "new INTEGER, name TEXT, numbertype INTEGER, numberlabel TEXT, countryiso TEXT, voicemail_uri TEXT, is_read INTEGER, " +
            "geocoded_location TEXT, lookup_uri TEXT, matched_number TEXT, normalized_number TEXT, photo_id INTEGER NOT NULL DEFAULT 0, " +
            "photo_uri TEXT, formatted_number TEXT, last_modified INTEGER NOT NULL DEFAULT 0, transcription TEXT, " +
            "block_reason INTEGER NOT NULL DEFAULT 0, call_screening_component_name TEXT, call_screening_app_name TEXT, " +
            "missed_reason INTEGER NOT NULL DEFAULT 0)")
        return true
    }

    private fun rows(uri: Uri, selection: String?, args: Array<String>?) = when (matcher.match(uri)) {
        0 -> where(null, emptyList(), selection, args)
        1 -> where("_id=?", listOf(uri.lastPathSegment!!), selection, args)
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        select(uri, projection, selection, selectionArgs, sortOrder, uri.getQueryParameter(Calls.LIMIT_PARAM_KEY))

    /** Query arguments as a Bundle: SQL selection, sort order or sort columns with direction, and limit. */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val q = queryArgs ?: Bundle.EMPTY
        val sort = q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER) ?: q.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString {
            it + if (q.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else " ASC"
        }
        @Suppress("DEPRECATION")
        val limit = (q.get(ContentResolver.QUERY_ARG_SQL_LIMIT) ?: q.get(ContentResolver.QUERY_ARG_LIMIT))?.toString()
        return select(uri, projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sort, limit ?: uri.getQueryParameter(Calls.LIMIT_PARAM_KEY))
    }

    private fun select(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?, limit: String?): Cursor {
        need(READ_CALL_LOG)
        val (w, a) = rows(uri, selection, args)
        return db.query("calls", projection, w, a, null, null, sort, limit).apply { setNotificationUri(context!!.contentResolver, Calls.CONTENT_URI) }
    }

    override fun getType(uri: Uri): String? = null

    private fun <T> write(block: () -> T): T {
        need(WRITE_CALL_LOG)
        return block().also { context!!.contentResolver.notifyChange(Calls.CONTENT_URI, null) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = write {
        require(matcher.match(uri) == 0) { "Cannot insert into $uri" }
        val v = ContentValues(values ?: ContentValues())
        if (!v.containsKey(Calls.LAST_MODIFIED)) v.put(Calls.LAST_MODIFIED, System.currentTimeMillis())
        ContentUris.withAppendedId(Calls.CONTENT_URI, db.insertOrThrow("calls", null, v))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = write {
        val (w, a) = rows(uri, selection, selectionArgs)
        val v = ContentValues(values ?: ContentValues())
        if (!v.containsKey(Calls.LAST_MODIFIED)) v.put(Calls.LAST_MODIFIED, System.currentTimeMillis())
        db.update("calls", v, w, a)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = write {
        val (w, a) = rows(uri, selection, selectionArgs)
        db.delete("calls", w, a)
    }
}
