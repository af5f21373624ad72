/*
 * Declares the data-source contract for contacts: bulk loads, lookups by raw id, contact id or
 * number, removal, extra info, labels and notes. Removal and label lookups take an Android
 * Context. All members suspend except getAllPhones and addInfo.
 */
package com.milavio.domain.features.contacts

import android.content.Context
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.contacts.models.FastContact

interface ContactsRepository {
    /**
     * May return null, while getAllContacts always returns a non-null list.
     */
    suspend fun getAllContactsFast(): List<FastContact>?
    suspend fun getAllContacts(): List<ContactModel>
    /**
     * Takes an Int id, while getContactByContactId takes a Long.
     */
    suspend fun getContactByRawId(id: Int): ContactModel?
    // phones grouped by contact ID
    fun getAllPhones(): Map<@JvmSuppressWildcards Long, @JvmSuppressWildcards List<String>>
    // contacts names and thumbnails
    suspend fun getContactNamesAndThumbnail(): Map<@JvmSuppressWildcards Long, @JvmSuppressWildcards Triple<String, String, String?>>

    /**
     * Singular and plural lookups both return nullable results.
     */
    suspend fun getContactByNumber(number: String): ContactModel?
    suspend fun getContactsByNumber(number: String): List<ContactModel>?

    suspend fun hasContactByNumber(number: String): Boolean?
    // remove contact
    suspend fun removeContactById(contactId: Long, context: Context): Boolean?
    suspend fun removeContactsByIds(contactIds: Set<Long>, context: Context): Int?

    suspend fun getContactByContactId(
        id: Long,
    ): ContactModel?

    fun addInfo(
        contactId: Int,
        company: String?,
        jobTitle: String?,
        emails: List<String>
    )

    /**
     * Resolves a raw type code together with a default label and a Context.
     */
    suspend fun getPhoneLabel(
        type: Int,
        defaultLabel: String,
        context: Context
    ): String

    suspend fun getEmailLabel(
        type: Int,
        defaultLabel: String,
        context: Context,
    ): String

    /**
     * Returns a nullable Boolean, while the interactor's version returns a non-null Boolean.
     */
    suspend fun addUpdateSingleNote(
        contactId: Long,
        note: String
    ): Boolean?
}
