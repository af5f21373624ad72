/*
 * Exposes a contacts source to the domain layer through ContactsRepository, adding only thread
 * choice and small result shaping. Each suspend method moves its source call onto Dispatchers.IO
 * with withContext, so callers can call it from the main thread and resume there with the result.
 * The two non-suspend methods, getAllPhones and addInfo, run the source on whatever thread calls
 * them, so that thread is the caller's to pick.
 */
package com.milavio.data.features.contacts

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.contacts.models.FastContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsRepositoryImpl(private val contactsSource: ContactsSource, private val countryCodeProvider: CountryCodeProvider) : ContactsRepository {

    override suspend fun getAllContacts(): List<ContactModel> {
        return withContext(Dispatchers.IO) { contactsSource.getAllContacts() }
    }

    override suspend fun getAllContactsFast(): List<FastContact> {
        return withContext(Dispatchers.IO) { contactsSource.getAllContactsFast() }
    }

    override suspend fun hasContactByNumber(number: String): Boolean {
        return withContext(Dispatchers.IO) { contactsSource.hasContactByPhoneNumber(number) }
    }

    override suspend fun getContactByNumber(number: String): ContactModel? {
        // Keeps only the first of the contacts the source matches to the number, or returns null
        // when that list is empty; getContactsByNumber returns the whole list.
        return withContext(Dispatchers.IO) {
            contactsSource.getContactsByPhoneNumber(number)
                .firstOrNull()
        }
    }

    override suspend fun getContactsByNumber(number: String): List<ContactModel> {
        return withContext(Dispatchers.IO) { contactsSource.getContactsByPhoneNumber(number) }
    }

    /**
     * There is no withContext here, so the source query runs on the calling thread rather than on
     * Dispatchers.IO.
     */
    override fun getAllPhones(): Map<Long, List<String>> {
        return contactsSource.getAllPhones()
    }

    override suspend fun addUpdateSingleNote(contactId: Long, note: String): Boolean {
        return withContext(Dispatchers.IO) { contactsSource.addUpdateSingleNote(contactId, note) }
    }

    /**
     * Callers must check that the device runs API 30 (Android R) or newer before calling, and like
     * getAllPhones it runs on the calling thread.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun addInfo(contactId: Int, company: String?, jobTitle: String?, emails: List<String>) {
        return contactsSource.addInfo(contactId, company, jobTitle, emails)
    }

    override suspend fun getContactByRawId(id: Int): ContactModel? {
        return withContext(Dispatchers.IO) { contactsSource.getContactById(id) }
    }

    override suspend fun getContactByContactId(id: Long): ContactModel? {
        // The Long contact id is narrowed with toInt() because the source looks contacts up by an
        // Int id.
        return withContext(Dispatchers.IO) { contactsSource.getContactByContactId(id.toInt()) }
    }

    override suspend fun getContactNamesAndThumbnail(): Map<Long, Triple<String, String, String?>> {
        return withContext(Dispatchers.IO) { contactsSource.getContactNamesAndThumbnail() }
    }

    override suspend fun removeContactById(contactId: Long, context: Context): Boolean {
        // The source takes the context first and the id second; its Boolean result is passed back
        // unchanged.
        return withContext(Dispatchers.IO) { contactsSource.deleteContactById(context, contactId) }
    }

    override suspend fun removeContactsByIds(contactIds: Set<Long>, context: Context): Int {
        // Because the ids come as a Set, the source never gets the same id twice, and its Int
        // result is returned as is.
        return withContext(Dispatchers.IO) { contactsSource.deleteContactsByIds(context, contactIds) }
    }

    override suspend fun getEmailLabel(type: Int, defaultLabel: String, context: Context): String {
        return withContext(Dispatchers.IO) { contactsSource.getEmailLabel(type, defaultLabel, context) }
    }

    override suspend fun getPhoneLabel(type: Int, defaultLabel: String, context: Context): String {
        return withContext(Dispatchers.IO) { contactsSource.getPhoneLabel(type, defaultLabel, context) }
    }
}
