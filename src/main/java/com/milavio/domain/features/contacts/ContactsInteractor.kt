/*
 * Declares the domain contract for contact data: shared streams of the phone map, contact list and
 * favorites, lookups by phone number or contact id, removal, favorite toggling, labels, notes,
 * sharing and search. Both suspend and regular functions are declared, so some calls block the
 * caller while others need a coroutine. The doc on contactsChangeFlow says change notifications
 * begin only after startObserving(), and stopObserving() pairs with it.
 */
package com.milavio.domain.features.contacts

import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.contacts.models.Email
import com.milavio.domain.features.contacts.models.FastContact
import com.milavio.domain.features.contacts.models.Phone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface ContactsInteractor {
    /*
    * Update the phone map from the given contacts
    */
    suspend fun refreshPhoneMap(map: List<FastContact>): Unit

    /**
     * Refreshes the contact list.
     */
    suspend fun refreshContacts(): Unit

    /**
     * Returns a plain Boolean with no suspension, unlike the repository's hasContactByNumber,
     * which suspends and may return null.
     */
    fun hasContactByPhone(phone: String): Boolean

    val hasPermission: Boolean

    // Phone map as a Flow for reactive updates
    val phoneMapFlow: SharedFlow<Map<String, Set<ContactModel>>>

    /**
     * Because this is a SharedFlow, every collector receives the same emissions rather than
     * triggering its own load.
     */
    val contactsFlow: SharedFlow<List<ContactDetails>>

    val favoritesFlow: Flow<List<ContactDetails>>

    /* ================= Contact observation methods ================= */

    /**
     * Returns a SharedFlow that notifies about contact data changes.
     *
     * Start observations with startObserving()
     */
    val contactsChangeFlow: SharedFlow<Unit>

    /**
     * Start observing contact changes
     */
    fun startObserving()

    /**
     * Stop observing contact changes
     */
    fun stopObserving()

    fun setNotifyOnContactUpdate(notify: Boolean)

    /**
     * The result is nullable, so callers must handle null apart from an empty set.
     */
    fun getContactsByPhone(phone: String): Set<ContactModel>?

    fun getContactsByNormalizedPhone(phone: String): Set<ContactModel>?

    fun getSuggestedContacts(favorites: HashMap<Long, Long>): List<ContactDetails>

    fun contactDetailsById(contactId: Long): Flow<ContactDetails>

    /**
     * Unlike contactDetailsById, this flow may emit null.
     */
    fun contactDetailsByPhone(phone: String): Flow<ContactDetails?>

    suspend fun getContactByNumber(number: String): ContactModel?

    suspend fun getContactsByNumber(number: String): List<ContactModel>?

    suspend fun contactMoreDetailsById(contactId: Long): ContactModel?

    suspend fun removeContactById(contactId: Long): Unit

    /**
     * Mirrors the repository's nullable Int return, while removeContactById returns Unit instead
     * of the repository's Boolean?.
     */
    suspend fun removeContactsByIds(contactIds: Set<Long>): Int?

    fun areFavorites(contactIds: Set<Long>): Boolean

    /**
     * The single-id overload reports a Boolean; the set overload below returns Unit, although
     * FavoritesRepository.setFavoritesBulk yields an Int.
     */
    suspend fun setFavorite(contactId: Long, isFavorite: Boolean): Boolean

    suspend fun setFavorite(contactIds: Set<Long>, isFavorite: Boolean): Unit

    /**
     * Takes the Phone model and no Context, while ContactsRepository.getPhoneLabel needs a type
     * code, a default label and a Context.
     */
    suspend fun getPhoneLabel(phone: Phone): String

    suspend fun getEmailLabel(email: Email): String

    suspend fun addUpdateSingleNote(contactId: Long, note: String): Boolean

    /**
     * alsoNumbers defaults to null, so callers can share by contact ids alone.
     */
    suspend fun shareContacts(contactIds: Set<Long>, alsoNumbers: Set<String>? = null): Unit

    fun getNumbersByContactIds(ids: Set<Long>): List<String>

    fun getPhoneContactsInfo(): Set<Pair<Long, String>>

    /**
     * The query defaults to null; this suspends, while searchContacts below is a regular call.
     */
    suspend fun prefetchContacts(query: String? = null): Unit

    fun searchContacts(query: String?): List<ContactDetails>

    /**
     * Each result pairs a matched contact with a String.
     */
    fun searchContactByPhone(query: String): List<Pair<ContactModel, String>>

    fun ftsContactDetailsById(contactId: Long): ContactDetails?

    fun savePhoneAsDefault(
        contactId: Long,
        phone: String,
        isPrimary: Boolean = true
    )

    /**
     * Non-null here, while both CountryCodeProvider getters may return null.
     */
    val countryCode: String
}
