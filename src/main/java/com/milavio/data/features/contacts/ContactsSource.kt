package com.milavio.data.features.contacts

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsSource (
    private val context: Context
) {
    suspend fun applyContactsBatchSafe(resolver: ContentResolver, ops: List<ContentProviderOperation>): Int =
        withContext(Dispatchers.IO) {
            var total = 0
            // Each chunk of at most 450 operations is its own applyBatch call, so if a later chunk
            // throws, earlier chunks stay applied and the exception propagates.
            ops.chunked(450).forEach { chunk ->
                val results = resolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(chunk))
                // Sum the affected row counts (a null count adds nothing)
                total += results.sumOf { it.count ?: 0 }
            }
            // This is a sum of affected rows, not of operations.
            total
        }

    /**
     * Uses the passed context rather than the one held by this class; any exception yields false.
     */
    suspend fun deleteContactById(contactId: Long, context: Context): Boolean =
        withContext(Dispatchers.IO) {
            val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
            try {
                val rowsDeleted = context.contentResolver.delete(contactUri, null, null)
                rowsDeleted > 0
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    suspend fun deleteContactsByIds(contactIds: Set<Long>, context: Context): Int =
        withContext(Dispatchers.IO) {
            if (contactIds.isEmpty()) return@withContext 0
            val ctx = ArrayList<ContentProviderOperation>(contactIds.size)
            // Deleting raw contacts by CONTACT_ID removes every raw contact joined into that
            // contact, so the result counts raw rows: two ids with three raw contacts each can
            // return 6.
            contactIds.forEach { id ->
                ctx.add(
                    ContentProviderOperation
                        .newDelete(ContactsContract.RawContacts.CONTENT_URI)
                        .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", arrayOf(id.toString()))
                        .withYieldAllowed(true)
                        .build()
                )
            }
            // Unlike deleteContactById, failures here are not caught.
            applyContactsBatchSafe(context.contentResolver, ctx)
        }

    suspend fun setContactFavorite(contactId: Long, isFavorite: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            val values = ContentValues()
            values.put(ContactsContract.Contacts.STARRED, if (isFavorite) 1 else 0)

            val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)

            val rowsUpdated = context.contentResolver.update(
                contactUri,
                values,
                null,
                null
            )

            // False when no row matched, such as an id that no longer exists.
            rowsUpdated > 0
        }

    /**
     * An empty set builds no operations and returns 0.
     */
    suspend fun setFavoritesBulk(contactIds: Set<Long>, isFavorite: Boolean): Int =
        withContext(Dispatchers.IO) {
            val starred = if (isFavorite) 1 else 0
            val ops = ArrayList<ContentProviderOperation>(contactIds.size)
            for (id in contactIds) {
                ops.add(
                    ContentProviderOperation
                        .newUpdate(ContactsContract.Contacts.CONTENT_URI)
                        .withSelection("${ContactsContract.Contacts._ID} = ?", arrayOf(id.toString()))
                        .withValue(ContactsContract.Contacts.STARRED, starred)
                        .withYieldAllowed(true)
                        .build()
                )
            }
            applyContactsBatchSafe(context.contentResolver, ops)
        }

    private suspend fun setFavoritesBulkOld(contactIds: Set<Long>, isFavorite: Boolean): Int =
        withContext(Dispatchers.IO) {
            if (contactIds.isEmpty()) return@withContext 0

            val starredValue = if (isFavorite) 1 else 0
            val ops = ArrayList<ContentProviderOperation>(contactIds.size)

            for (id in contactIds) {
                val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
                ops.add(
                    ContentProviderOperation.newUpdate(uri)
                        .withValue(ContactsContract.Contacts.STARRED, starredValue)
                        .build()
                )
            }

            var updated = 0
            try {
                val results: Array<ContentProviderResult> =
                    context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
                results.forEach { r ->
                    // A result counts as updated when its count is null or positive
                    updated += if (r.count == null || r.count!! > 0) 1 else 0
                }
            } catch (e: Exception) {
                println("Trying to favorite ($isFavorite) error: ${e.localizedMessage}")
                e.printStackTrace()
            }
            // Counts operations rather than rows, and stays 0 when applyBatch throws.
            updated
        }
}
