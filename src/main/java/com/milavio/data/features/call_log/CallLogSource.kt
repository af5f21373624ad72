/*
 * Reads the device call log and looks up matching contacts through Android content providers. The
 * public suspend entry points switch to the IO dispatcher and hand off to private helpers. The raw
 * read goes through queryCallLogCursor and turns each row into a CallInfo, while contact lookup
 * runs one phone-lookup query per number in batches. Call-log queries filter by date, sort newest
 * first and pass a row cap, with a separate query path for releases before Android O. Every cursor
 * opened inside these methods is closed with use, except the one getCallLogsCursorOriginal returns
 * open to its caller.
 */
package com.milavio.data.features.call_log

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CallLog
import android.provider.ContactsContract
import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.call_log.models.CallLogContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds only the Context whose content resolver serves every query, and keeps no other state
 * between calls.
 */
class CallLogSource(
    private val context: Context
) {

    /**
     * Provider work runs on Dispatchers.IO, so this may be called from the main thread; it returns
     * an empty list when the provider gives no cursor.
     */
    suspend fun getRawCalLog(limit: Int = CALL_LOG_QUERY_LIMIT): List<CallInfo> = withContext(Dispatchers.IO) {
        readCallInfos(limit, context)
    }

    /**
     * maxConcurrency is the batch size, so three numbers with maxConcurrency 2 run as a batch of
     * two lookups, then one lookup; a value of zero or below makes chunked throw.
     */
    suspend fun lookupContacts(
        phoneNumbers: Set<String>,
        maxConcurrency: Int = 1
    ): Map<String, CallLogContact?> = withContext(Dispatchers.IO) {
        coroutineScope {
            // Blank numbers are dropped here and never appear as keys in the result.
            val numbers = phoneNumbers.filter { it.isNotBlank() }
            val chunks = numbers.chunked(maxConcurrency)

            // Each chunk is awaited before the next one starts, bounding the concurrent lookups
            chunks.flatMap { chunk ->
                chunk.map { number ->
                    async {
                        // A number with no matching contact, or whose query returns no cursor, is
                        // kept in the result with a null contact.
                        try {
                            val contactUri = Uri.withAppendedPath(
                                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                Uri.encode(number)
                            )

                            context.contentResolver.query(
                                contactUri,
                                arrayOf(
                                    ContactsContract.PhoneLookup._ID,
                                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                                    ContactsContract.PhoneLookup.TYPE,
                                    ContactsContract.PhoneLookup.LABEL,
                                    ContactsContract.PhoneLookup.TIMES_CONTACTED,
                                    ContactsContract.PhoneLookup.PHOTO_URI,
                                    ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI
                                ),
                                null,
                                null,
                                null
                            )?.use { cursor ->

                                val idIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup._ID)
                                val nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                                val typeIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.TYPE)
                                val labelIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.LABEL)
                                val timesContactedIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.TIMES_CONTACTED)
                                val photoUriIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI)
                                val photoThumbnailIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI)

                                // Only the first matching row is used, and a missing _ID column
                                // also gives a null contact.
                                if (cursor.moveToFirst() &&
                                    idIndex != -1
                                ) {
                                    val contactId = cursor.getLong(idIndex)
                                    // A contact without a display name gets an empty name instead
                                    // of null.
                                    val name = cursor.getString(nameIndex) ?: ""
                                    val type = cursor.getInt(typeIndex)
                                    val label = cursor.getString(labelIndex)
                                    val timesContacted = cursor.getInt(timesContactedIndex)
                                    // The thumbnail is preferred and the full photo URI is the
                                    // fallback; the photo flag below is true only when the chosen
                                    // value is non-blank.
                                    val photoUri = cursor.getString(photoThumbnailIndex) ?: cursor.getString(photoUriIndex)
                                    CallLogContact(
                                        contactId,
                                        name,
                                        number,
                                        label,
                                        type,
                                        timesContacted,
                                        !photoUri.isNullOrBlank(),
                                        photoUri,
                                    )
                                } else {
                                    null
                                }
                            }.let { contact ->
                                number to contact
                            }
                        } catch (e: Exception) {
                            // A lookup that throws is logged with its number and yields null from
                            // async, which mapNotNull removes, so that number is missing from the
                            // map entirely rather than failing the whole call.
                            Timber.tag("lookupContacts")
                                .e(e, "Failed to look up contact for number: $number")
                            null
                        }
                    }
                }.mapNotNull { it.await() }
            }.toMap()
        }
    }

    /**
     * Returns an open cursor that the caller must close. On Android O and later the filter, the
     * newest-first order and the limit go in a query Bundle, while earlier releases append the
     * limit to the sort order string. Unlike the other queries it uses the context passed in
     * rather than the class field.
     */
    fun getCallLogsCursorOriginal(context: Context, fromDate: Long = System.currentTimeMillis() - 777_600_000_000L, limit: Int): Cursor? {
        val selection = String.format("%s > ?", CallLog.Calls.DATE)
        val selectionArgs = arrayOf(fromDate.toString())
        val sortOrder = "${CallLog.Calls.DATE} DESC LIMIT $limit"

        val projection = arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bundle = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, CallLog.Calls.DATE + " DESC")
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
            }
            context.contentResolver.query(CallLog.Calls.CONTENT_URI, projection, bundle, null)
        } else {
            context.contentResolver.query(CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs, sortOrder)
        }
    }

    /**
     * Returns null when the provider gives no cursor or no outgoing call is among the rows read.
     */
    fun getLastDialedNumber(): String? {
        // Rows come newest first, and the newest outgoing call among the rows read is kept.
        val cursor = queryCallLogCursor(
            context = context
        ) ?: return null

        cursor.use {

            val numberColumnIndex = it.getColumnIndex(CallLog.Calls.NUMBER)
            val typeColumnIndex = it.getColumnIndex(CallLog.Calls.TYPE)
            val dateColumnIndex = it.getColumnIndex(CallLog.Calls.DATE)

            var lastDialed: String? = null
            var maxDate: Long = Long.MIN_VALUE

            while (it.moveToNext()) {

                if (it.getInt(typeColumnIndex) == CallLog.Calls.OUTGOING_TYPE) {

                    val callDate = it.getLong(dateColumnIndex)
                    // A strict comparison means that among outgoing calls with the same date, the
                    // first one read is kept.
                    if (callDate > maxDate) {

                        lastDialed = it.getString(numberColumnIndex)
                        maxDate = callDate
                    }
                }
            }

            return lastDialed
        }
    }

    /**
     * Rows arrive newest first from queryCallLogCursor, and the loop's counter caps the list at
     * limit even if the provider returns more rows.
     */
    private fun readCallInfos(limit: Int, context: Context): List<CallInfo> {
        val cursor = queryCallLogCursor(context, limit = limit) ?: return emptyList()

        return cursor.use {
            val calls = mutableListOf<CallInfo>()

            val idIndex = it.getColumnIndex(CallLog.Calls._ID)
            val numberIndex = it.getColumnIndex(CallLog.Calls.NUMBER)
            val typeIndex = it.getColumnIndex(CallLog.Calls.TYPE)
            val dateIndex = it.getColumnIndex(CallLog.Calls.DATE)
            val durationIndex = it.getColumnIndex(CallLog.Calls.DURATION)
            // Writes the limit to standard output on every read.
            val missed = "LIMIT"
            println("$missed : = $limit")

            var counter = 0
            while (it.moveToNext() && counter < limit) {
                var type = it.getInt(typeIndex)
                // Rejected and blocked calls are reported as missed
                val isMissed = type == CallLog.Calls.REJECTED_TYPE || type == CallLog.Calls.BLOCKED_TYPE
                // For example, a rejected row becomes directionCode MISSED_TYPE with isBlocked
                // true and isMissed true, while an ordinary missed row gets isBlocked false and
                // isMissed true.
                if (isMissed) {
                    type = CallLog.Calls.MISSED_TYPE
                }

                // A null number column becomes an empty string, so CallInfo always gets a non-null
                // number.
                val phoneNumber = if (!it.isNull(numberIndex)) {
                    it.getString(numberIndex) ?: ""
                } else {
                    ""
                }

                calls.add(
                    CallInfo(
                        id = it.getLong(idIndex),
                        phoneNumber = phoneNumber,
                        directionCode = type,
                        callDate = it.getLong(dateIndex),
                        callDuration = it.getLong(durationIndex),
                        isBlocked = isMissed,
                        isMissed = type == CallLog.Calls.MISSED_TYPE
                    )
                )
                counter++
            }

            calls
        }
    }

    // Default start date lies 9000 days in the past
    private fun queryCallLogCursor(
        context: Context,
        fromDate: Long = System.currentTimeMillis() - 777_600_000_000L,
        limit: Int = CALL_LOG_QUERY_LIMIT
    ): Cursor? {
        val uri = CallLog.Calls.CONTENT_URI
        val projection = arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION
        )

        // Only calls dated strictly after fromDate match, and both query paths use this same
        // one-argument selection.
        val selectionArgs = arrayOf(fromDate.toString())

        // On Android O and later, sort and limit travel as Bundle query arguments; the cursor is
        // returned open and each caller closes it with use.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val queryArgs = Bundle().apply {

                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${CallLog.Calls.DATE} > ?")
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)

                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(CallLog.Calls.DATE)
                )
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )

                putInt(ContentResolver.QUERY_ARG_SQL_LIMIT, limit)
            }
            context.contentResolver.query(uri, projection, queryArgs, null)
        } else {
            // This path sends no limit, so the counter in readCallInfos is what bounds the row
            // count there.
            val selection = "${CallLog.Calls.DATE} > ?"
            val sortOrder = "${CallLog.Calls.DATE} DESC"
            context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
        }
    }
}
