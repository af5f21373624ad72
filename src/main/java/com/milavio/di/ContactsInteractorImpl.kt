/*
 * Keeps an in-memory view of the device contacts and publishes it through replaying shared flows:
 * a list of contact details and a map from normalized phone number to the contacts that hold it.
 * startObserving registers a content observer and starts an FTS index run followed by
 * cacheNumbers, and every later contact change repeats that work in a coroutine that replaces the
 * previous one. prefetchContacts must run first for favorites to mean anything, because it is the
 * only place favoriteStatuses is loaded before fetchContacts emits the list. Phone lookups read
 * phoneContactsMap synchronously, so they see an empty map until the first cacheNumbers run
 * finishes.
 */
package com.milavio.di

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.PerformanceTracer
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.contacts.FavoritesRepository
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.contacts.models.Email
import com.milavio.domain.features.contacts.models.FastContact
import com.milavio.domain.features.contacts.models.Phone
import com.milavio.domain.features.observing.ObserverProvider
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.preferences.PreferencesRepository
import com.milavio.logic.ContactsLogic
import com.milavio.logic.FavoritesLogic
import com.milavio.model.local.repositories.FtsContactsRepository
import com.milavio.utils.getNormalizeCache
import com.milavio.utils.normalizePhoneNumberSimpler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ContactsInteractorImpl(context: Context,
                             ftsRepository: FtsContactsRepository,
                             contactsRepository: ContactsRepository,
                             favoritesRepository:  FavoritesRepository,
                             permissionProvider: PermissionProvider,
                             observerProvider: ObserverProvider,
                             countryCodeProvider: CountryCodeProvider,
                             analyticsProvider: AnalyticsProvider,
                             preferencesRepository: PreferencesRepository) : ContactsInteractor {

    /**
     * When true, each observed change first emits on contactsChangeEvents before reindexing. It
     * starts false, so contactsChangeFlow stays silent until setNotifyOnContactUpdate(true) is
     * called.
     */
    internal var notifyOnContactUpdate = false

    internal val appContext = context
    internal val ftsContactsRepository = ftsRepository
    private val contactsRepository = contactsRepository
    private val favoritesRepository = favoritesRepository
    private val permissionProvider: PermissionProvider = permissionProvider
    private val observerProvider = observerProvider
    private val countryCodeProvider: CountryCodeProvider = countryCodeProvider
    internal val analyticsProvider: AnalyticsProvider = analyticsProvider
    private val preferencesRepository: PreferencesRepository = preferencesRepository

    internal val logTag = "ContactsInteractorTag"

    /**
     * Reset to the current time just before each FTS index run, both in the observer and in
     * startObserving.
     */
    internal var lastSyncTime = System.currentTimeMillis()

    /**
     * Guards startObserving and stopObserving so the observer is registered at most once and
     * unregistered only when registered.
     */
    private var observerRegistered: Boolean = false
    /**
     * Holds the refresh launched by the latest onChange. Each new change cancels it, so a burst of
     * changes ends with a single refresh that runs to the end, as far as cancellation at its
     * suspension points allows.
     */
    private var contactsChangeJob: Job? = null

    /**
     * Nothing in this class cancels this scope, so launched refreshes can outlive stopObserving.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.IO)

    // Favorite status per contact id, used by areFavorites()
    internal var favoriteStatuses: Map<Long, Boolean> = emptyMap()


    /**
     * replay = 1 lets a new collector get the latest event at once, and DROP_OLDEST means emit
     * never suspends the refresh coroutine.
     */
    internal val contactsChangeEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val contactsChangeFlow: SharedFlow<Unit>
        get() = contactsChangeEvents

    /**
     * The last emitted list is replayed to new collectors, so screens that subscribe late still
     * get the current contacts.
     */
    private val contactsListEvents = MutableSharedFlow<List<ContactDetails>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val contactsFlow: SharedFlow<List<ContactDetails>>
        get() = contactsListEvents

    /**
     * The filter reads favoriteStatuses when each list is mapped, not when a favorite changes.
     * setFavorite therefore does not re-emit here; favorites change only after prefetchContacts
     * reloads the statuses and a new list is emitted.
     */
    override val favoritesFlow: Flow<List<ContactDetails>> =
        contactsFlow.map { contacts ->
            // Keep only the contacts marked as favorite
            contacts.filter { contact ->
                areFavorites(setOf(contact.id))
            }
        }

    /**
     * Keys are phone numbers normalized with the region code in effect at cache time, and each
     * value is every contact holding that number.
     */
    private val phoneMapEvents = MutableSharedFlow<Map<String, Set<ContactModel>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val phoneMapFlow: SharedFlow<Map<String, Set<ContactModel>>>
        get() = phoneMapEvents

    /**
     * Synchronous mirror of the last map emitted on phoneMapEvents, read by all the phone lookup
     * methods and replaced as a whole by cacheNumbers.
     */
    private var phoneContactsMap: Map<String, Set<ContactModel>> = emptyMap()

    /**
     * Asked anew on each access, so a permission granted or revoked at runtime takes effect on the
     * next call.
     */
    override val hasPermission: Boolean
        get() = permissionProvider.hasContactsPermissions()

    override val countryCode: String
        get() = countryCodeProvider.regionCode()

    /**
     * Passed to every FTS index run started by this class.
     */
    internal val ftsListener = FtsActionListener(this)

    // Read from the phone map as it is at call time
    override fun getPhoneContactsInfo(): Set<Pair<Long, String>> =
        phoneContactsMap.flatMap { entry -> entry.value.map { entry.key to it } }
            .map { it.second.contactId.toLong() to it.first }.toSet()


    /**
     * Emitting an empty list makes contactDetailsById and contactDetailsByPhone keep waiting,
     * because both skip empty lists.
     */
    internal suspend fun handleMissingPermission() = contactsListEvents.emit(emptyList())

    /**
     * The handler runs on the main looper, so onChange runs on the main thread and moves all real
     * work into coroutineScope.
     */
    private val contactsObserver: ContentObserver =
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    Timber.tag(logTag).d("Contacts have been changed : Self " + selfChange)
                    contactsChangeJob?.cancel()
                    contactsChangeJob = coroutineScope.launch {
                        // Observers are told of the change before the index and phone map are
                        // rebuilt, so they may read stale data if they react at once.
                        if (notifyOnContactUpdate)
                            contactsChangeEvents.emit(Unit)

                        lastSyncTime = System.currentTimeMillis()
                        // Runs sequentially in one coroutine: the phone map is rebuilt only after
                        // index returns.
                        ftsContactsRepository.index(ftsListener)
                        cacheNumbers()
                    }
                }
            }

    override suspend fun addUpdateSingleNote(contactId: Long, note: String): Boolean {
        // Comparing with true makes the result false unless the repository reports true.
        return contactsRepository.addUpdateSingleNote(contactId, note) == true
    }

    override fun areFavorites(contactIds: Set<Long>): Boolean {
        // all() on an empty set returns true, so areFavorites(emptySet()) is true. An id missing
        // from favoriteStatuses counts as not favorite.
        return contactIds.all { favoriteStatuses[it] == true }
    }

    /**
     * Emits nothing when the id is absent from a list, so collectors wait until a list containing
     * that contact arrives.
     */
    override fun contactDetailsById(contactId: Long): Flow<ContactDetails> {
        return contactsListEvents
            .filter { it.isNotEmpty() }
            .map { contacts -> contacts.firstOrNull { it.id == contactId } }
            .filterNotNull()
    }

    /**
     * Unlike contactDetailsById, this emits null when no contact matches. The region code is
     * captured once, when the method is called.
     */
    override fun contactDetailsByPhone(phone: String): Flow<ContactDetails?> {
        val regionCode = countryCodeProvider.regionCode()
        return contactsListEvents
            .filter { it.isNotEmpty() }
            .map { contacts ->
                val normalizedPhone = normalizePhoneNumberSimpler(phone, regionCode, "contactDetailsByPhone")
                // The phone field holds numbers joined by ";". For "555 1234;+44 20 1234" both
                // parts are normalized and compared with the normalized query, and the first
                // contact with any equal part wins.
                contacts.firstOrNull { contact ->
                    contact.phone?.split(";")?.any { number ->
                        normalizePhoneNumberSimpler(number, regionCode, "contactDetailsByPhone") == normalizedPhone
                    } == true
                }
            }
    }

    override suspend fun contactMoreDetailsById(contactId: Long): ContactModel? {
        return contactsRepository.getContactByContactId(contactId)
    }

    override fun ftsContactDetailsById(contactId: Long): ContactDetails? {
        // Uses the same "-1" query that fetchContacts passes when no search query is given, then
        // scans the result linearly for the id.
        val contact = ftsContactsRepository.getFtsContactsList("-1")
            ?.firstOrNull { it.id == contactId } ?: return null
        return ContactDetails(
                id = contact.id,
                name = contact.name,
                phone = contact.phone,
                searchString = contact.searchString,
                email = contact.email,
                jobTitle = contact.jobTitle,
                address = contact.address,
                note = contact.note,
                photo = contact.photo,
                tags = contact.tags,
                score = contact.score
        )
    }

    override suspend fun getContactByNumber(number: String): ContactModel? {
        return contactsRepository.getContactByNumber(number)
    }

    override suspend fun getContactsByNumber(number: String): List<ContactModel>? {
        return contactsRepository.getContactsByNumber(number)
    }

    override fun getContactsByPhone(phone: String): Set<ContactModel>? {
        // The input is normalized with the current region before the lookup.
        // getContactsByNormalizedPhone skips that step, so its callers must pass an already
        // normalized key.
        return phoneContactsMap[normalizePhoneNumberSimpler(phone, countryCodeProvider.regionCode(), "getContactsByPhone")]
    }

    override suspend fun getEmailLabel(email: Email): String {
        return contactsRepository.getEmailLabel(email.type, email.label, appContext)
    }

    override suspend fun getPhoneLabel(phone: Phone): String {
        return contactsRepository.getPhoneLabel(phone.type, phone.label, appContext)
    }

    /**
     * Builds light ContactDetails with only id, name, phones and photo. Phones are joined with
     * ";", the same separator that contactDetailsByPhone splits on.
     */
    override fun getSuggestedContacts(favorites: HashMap<Long, Long>): List<ContactDetails> {
        val list = ArrayList<ContactDetails>()
        for (contact in FavoritesLogic.getInstance().fetchFrequentlyUsedContacts(appContext, favorites)) {
            list.add(ContactDetails(
                    id = contact.id,
                    name = contact.displayName,
                    phone = contact.phones?.joinToString(";") { it.number },
                    photo = contact.groupPhotoPath
            ))
        }
        return list
    }

    override fun hasContactByPhone(phone: String): Boolean {
        // False for every number until cacheNumbers has filled the map at least once.
        return phoneContactsMap[normalizePhoneNumberSimpler(phone, countryCodeProvider.regionCode(), "hasContactByPhone")] != null
    }

    override suspend fun refreshContacts() {
        // Reuses the observer path, so it cancels any running refresh and returns as soon as the
        // new one is launched, before it finishes.
        contactsObserver.onChange(true)
    }

    override suspend fun refreshPhoneMap(list: List<FastContact>) {
        // Rebuilds the map from the given list instead of querying the repository.
        cacheNumbers(list)
    }

    override suspend fun removeContactById(contactId: Long) {
        contactsRepository.removeContactById(contactId, appContext)
    }

    override suspend fun removeContactsByIds(contactIds: Set<Long>): Int? {
        val trace = PerformanceTracer.startTrace("removeContactsByIds")
        try {
            trace.putMetric("contacts_count", contactIds.size.toLong())
            return contactsRepository.removeContactsByIds(contactIds, appContext)
        } finally {
            // The trace is stopped even when the removal throws.
            trace.stop()
        }
    }

    override fun savePhoneAsDefault(contactId: Long, phone: String, isDefault: Boolean) {
        ContactsLogic.getInstance().setPhoneDefaultValue(contactId, phone, isDefault, appContext.contentResolver)
    }

    override fun searchContactByPhone(query: String): List<Pair<ContactModel, String>> {
        // This is a substring match on normalized keys. distinctBy keeps the first key found per
        // contact, so a contact whose two numbers both contain "12" appears once with whichever
        // key HashMap iteration reaches first.
        return phoneContactsMap.filter { (phone, _) -> phone.contains(query) }
            .flatMap { (phone, contacts) -> contacts.map { it to phone } }
            .distinctBy { it.first.contactId }
    }

    override fun searchContacts(query: String?): List<ContactDetails> {
        return ftsContactsRepository.getFtsContactsList(query)?.map { contact ->
            ContactDetails(
                    id = contact.id,
                    name = contact.name,
                    phone = contact.phone,
                    searchString = contact.searchString,
                    email = contact.email,
                    jobTitle = contact.jobTitle,
                    address = contact.address,
                    note = contact.note,
                    photo = contact.photo,
                    tags = contact.tags,
                    score = contact.score
            )
        } ?: emptyList()
    }

    override suspend fun setFavorite(contactId: Long, isFavorite: Boolean): Boolean {
        return favoritesRepository.setFavorite(contactId, isFavorite)
    }

    override suspend fun setFavorite(contactIds: Set<Long>, isFavorite: Boolean) {
        // Observing is paused around the bulk write. On failure it is unpaused before the
        // exception is rethrown, and the trace is stopped in either case.
        observerProvider.pauseObserving()
        val trace = PerformanceTracer.startTrace("setFavoritesBulk")
        val count = try {
            trace.putMetric("ids_count", contactIds.size.toLong())
            favoritesRepository.setFavoritesBulk(contactIds, isFavorite)
        } catch (e: Throwable) {
            observerProvider.unpauseObserving()
            throw e
        } finally {
            trace.stop()
        }
        Timber.tag(logTag).d("Trying to favorite: " + count)
        try {
            // Observing stays paused for 300 ms after the write returns. The finally unpauses it
            // even if the coroutine is cancelled during the delay.
            delay(300)
        } finally {
            observerProvider.unpauseObserving()
        }
    }

    override suspend fun shareContacts(contactIds: Set<Long>, alsoNumbers: Set<String>?) {
        // The share task runs on the Default dispatcher, whatever the caller's context.
        withContext(Dispatchers.Default) {
            ShareContactsTask(this@ContactsInteractorImpl, contactIds, alsoNumbers).run()
        }
    }

    override fun setNotifyOnContactUpdate(notify: Boolean) {
        notifyOnContactUpdate = notify
    }

    override fun getContactsByNormalizedPhone(phone: String): Set<ContactModel>? {
        return phoneContactsMap[phone]
    }

    override fun getNumbersByContactIds(ids: Set<Long>): List<String> {
        // Returns every number held by any of the ids, in HashMap iteration order. A number shared
        // with other contacts is still included.
        return phoneContactsMap.filter { (_, contacts) ->
                contacts.any { contact ->
                    contact.contactId.toLong() in ids
                }
            }.keys.toList()
    }


    /**
     * Without permission it returns early and the previous map stays published.
     */
    internal suspend fun cacheNumbers(list: List<FastContact>? = null) {
        if(!hasPermission) return

        var start = System.currentTimeMillis()

        // A null list means the contacts are loaded from the repository, where a null result
        // becomes an empty list.
        val fastContacts = list ?: run {
            val trace = PerformanceTracer.startTrace("getAllContactsFast")
            try {
                contactsRepository.getAllContactsFast().orEmpty().also { trace.putMetric("contacts_count", it.size.toLong()) }
            } finally {
                trace.stop()
            }
        }

        // Each contact becomes a ContactModel with id -1 and isFavourite false. toSet() drops
        // models that compare equal.
        val contacts = fastContacts.map {
            ContactModel(
                id = -1,
                contactId = it.contactId.toInt(),
                name = it.displayName,
                phones = it.phones.toMutableList(),
                isFavourite = false
            )
        }.toSet()

        var time = System.currentTimeMillis() - start
        Timber.tag(logTag).d("Map Contacts got (" + (if (list != null) "cache" else "db") + ")  : " + (time) + " ms, Count: " + contacts.size)

        val countryCode = countryCodeProvider.regionCode()

        // Capacity is twice the contact count, so a map of about one number per contact should not
        // need to resize.
        val resultMap = HashMap<String, MutableSet<ContactModel>>(contacts.size * 2)

        start = System.currentTimeMillis()

        val trace = PerformanceTracer.startTrace("cacheNumbers")
        try {
            trace.putMetric("contacts_count", contacts.size.toLong())
            // CacheNumbersTask works on resultMap on a view of IO limited to one thread at a time.
            withContext(Dispatchers.IO.limitedParallelism(1)) {
                CacheNumbersTask(contacts, countryCode, resultMap).invoke()
            }
        } finally {
            trace.stop()
        }


        time = System.currentTimeMillis() - start
        Timber.tag(logTag).d("Map got (Fast) : " + time + " ms, Count: " + resultMap.size)

        // The field is replaced only after the task returns, so synchronous readers keep the
        // previous map until the new one is complete.
        phoneContactsMap = resultMap
        phoneMapEvents.emit(resultMap)

        // Saves the normalization cache collected during this run to preferences.
        preferencesRepository.setNormalizationCache(getNormalizeCache())
    }

    internal suspend fun fetchContacts(searchQuery: String? = null) {
        if(!hasPermission) {
            contactsListEvents.emit(emptyList())
            return
        }

        // Names and thumbnails are looked up by contact id. A missing entry yields empty first and
        // last names and a null photo.
        val nameMap = contactsRepository.getContactNamesAndThumbnail()

        val fetchStart = System.currentTimeMillis()

        // A null query is replaced by "-1", and a null FTS result leaves the emitted list empty.
        val ftsContacts = ftsContactsRepository.getFtsContactsList(searchQuery ?: "-1")

        val contacts = mutableListOf<ContactDetails>()
        ftsContacts?.forEach { contact ->
            val (firstName, lastName, path) = nameMap[contact.id] ?: Triple("", "", null)

            // The photo comes from the name map path, unlike searchContacts and
            // ftsContactDetailsById, which use the FTS photo.
            contacts += ContactDetails(
                    id = contact.id,
                    name = contact.name,
                    firstName = firstName,
                    lastName = lastName,
                    phone = contact.phone,
                    searchString = contact.searchString,
                    email = contact.email,
                    jobTitle = contact.jobTitle,
                    address = contact.address,
                    note = contact.note,
                    photo = path,
                    tags = contact.tags,
                    score = contact.score
            )
        }
        val time = System.currentTimeMillis() - fetchStart
        Timber.tag(logTag).d("Contacts got: " + time + " ms, Count: " + contacts.size)
        contactsListEvents.emit(contacts)
    }

    override suspend fun prefetchContacts(query: String?) {
        // Without permission favoriteStatuses keeps its previous value, and fetchContacts then
        // emits an empty list.
        if(hasPermission) {
            favoriteStatuses = favoritesRepository.getFavoriteContacts()
        }
        fetchContacts(query)
    }

    override fun startObserving() {
        // Without permission it emits an empty list asynchronously and leaves observerRegistered
        // false, so a later call made after permission is granted still registers.
        if(!hasPermission) {
            coroutineScope.launch { contactsListEvents.emit(emptyList()) }
            return
        }
        if(observerRegistered) return
        observerProvider.registerContactObserver(contactsObserver)
        observerRegistered = true

        // This first index run is not stored in contactsChangeJob, so an early change notification
        // does not cancel it and both may run at once.
        coroutineScope.launch {
            lastSyncTime = System.currentTimeMillis()
            ftsContactsRepository.index(ftsListener)
            cacheNumbers()
        }
    }

    override fun stopObserving() {
        // Only unregisters the observer; refreshes already launched keep running.
        if(!observerRegistered) return
        observerProvider.unregisterContactObserver(contactsObserver)
        observerRegistered = false
    }
}
