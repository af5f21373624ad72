/*
 * Resolves phone numbers to caller records by serving stored entries that are still within a
 * remote-config lifetime in days and asking the server only for the rest. Each lookup switches to
 * a single-thread dispatcher and holds a shared mutex, so lookups run one at a time, and a
 * combined enabled flag can block any lookup. Server answers are written to the repository. The
 * repository's observed callers are then filtered to server-known ones and replayed to subscribers
 * through a shared flow. Async wrappers expose the suspend lookups to code that expects a
 * CompletableFuture.
 */
package com.milavio.domain.features.caller_id

import com.milavio.domain.common.Constants
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.caller_id.models.Caller
import com.milavio.domain.features.caller_id.models.CallerIdRequest
import com.milavio.domain.features.caller_id.models.PhoneNumber
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import com.milavio.domain.features.settings.SettingsInteractor
import com.milavio.domain.features.user.UserInteractor
import com.milavio.utils.areNumbersTheSame
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CallerIdInteractor(
    private val callerIdRepository: CallerIdRepository,
    private val settingsInteractor: SettingsInteractor,
    private val optInInteractor: OptInInteractor,
    private val userInteractor: UserInteractor,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val appRepository: AppRepository,
    private val countryCodeProvider: CountryCodeProvider
) {

    /**
     * Being a nested object, this dispatcher and lock are shared by every instance of the
     * interactor, not held per instance.
     */
    object CallerIdLane {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
        val lock = Mutex()
    }

    /**
     * With replay 1, a new subscriber gets the latest list at once, and with DROP_OLDEST an emit
     * never suspends; a lagging collector loses older lists rather than blocking the producer.
     */
    internal val identifiedCallersSource =
        MutableSharedFlow<List<Caller>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val identifiedCallers: Flow<List<Caller>> = identifiedCallersSource

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * True only when LSM opt-in is on, a user is logged in and the settings switch is on. It stays
     * false until all three sources have emitted, because combine waits for a value from each.
     */
    val callerIdEnabled: StateFlow<Boolean> = combine(
        optInInteractor.getLsmOptIn(),
        userInteractor.loggedUserState,
        settingsInteractor.settingsState.map { it.isCallerIdEnabled }.distinctUntilChanged(),
    ) { lsmOptIn, user, settingsCallerIdEnabled ->
        lsmOptIn && user !== null && settingsCallerIdEnabled
    }.distinctUntilChanged().stateIn(scope, SharingStarted.Eagerly, false)

    var shouldShowCallerId = true

    init {
        scope.launch {
            // Only callers with isExistOnServer are published, so the unknown-number placeholders
            // stored by fetchPhoneInfoFromServer never reach identifiedCallers.
            callerIdRepository.observeCallers()
                .collectLatest { callers ->
                    identifiedCallersSource.emit(callers.filter { it.isExistOnServer })
                }
        }
    }

    /**
     * Returns every stored caller young enough, not only the requested numbers. Age is truncated
     * to whole days. With a lifetime of 7, an entry 7 days and 23 hours old gives 7 and is kept,
     * while one 8 days old is dropped.
     */
    private fun getUnexpiredCachedCallers(phoneList: ArrayList<String>): HashMap<String, Caller> {
        val lifeTime = remoteConfigRepository.getCallerIdCacheLifetime()
        return getAllCallers().filter { caller ->
            val difference = System.currentTimeMillis() - caller.value.date
            val daysDifference = TimeUnit.MILLISECONDS.toDays(difference)
            daysDifference <= lifeTime
        }.let { HashMap(it) }
    }

    private suspend fun fetchPhoneInfoFromServer(
        phoneList: List<String>,
        requestContext: Int
    ): HashMap<String, Caller>? {
        // The index ties each server result back to its position in phoneList, which the response
        // loop uses to recover the requested string.
        val phoneNumbers = phoneList.mapIndexed { index, phone -> PhoneNumber(index, phone) }

        val contactsCountryCode = countryCodeProvider.getContactsCountryCode()
        val simCountryCode = countryCodeProvider.getSimCountryCode()
        val request = CallerIdRequest(
            phoneNumbers,
            requestContext,
            simCountryCode,
            contactsCountryCode,
            appRepository.appName,
            appRepository.versionName,
        )

        return try {
            // A timeout after 2000 ms, a null response hitting the non-null assertion, or any
            // other exception makes this return null, and then nothing new is stored.
            withTimeout(2000L) {
                val response = callerIdRepository.getCallerByPhone(request)
                val infoList = response!!.result.sortedBy { it.index }

                val currentCallresponseMap = HashMap<String, Caller>(infoList.size * 2)

                infoList.forEach { info ->
                    val phone = phoneList[info.index]

                    // When the server returns a different form of the number, three entries are
                    // stored. For a requested "(555) 010" answered as "555010", the keys are
                    // "(555) 010", "555010_" and "555010", each mapped with its own argument.
                    if (phone != info.phone) {
                        currentCallresponseMap[phone] = info.mapToDomain(phone)
                        currentCallresponseMap[info.phone + "_"] = info.mapToDomain()
                        currentCallresponseMap[info.phone] = info.mapToDomain("+${info.phone}")
                    } else {
                        currentCallresponseMap[info.phone] = info.mapToDomain()
                    }
                }

                // Numbers the server did not answer for are cached as unknown callers
                request.phoneNumbers
                    .filterNot { infoList.map { it.index }.contains(it.index) }
                    .forEach { filteredPhone ->
                        currentCallresponseMap[filteredPhone.phone] = Caller(
                            filteredPhone.phone,
                            null,
                            false,
                            false,
                            System.currentTimeMillis(),
                        )
                    }

                currentCallresponseMap
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getCallerByPhone(
        phoneList: ArrayList<String>,
        requestContext: Int = Constants.REQUEST_CONTEXT_PHONE_TRIGGER
    ): HashMap<String, Caller>? = withContext(CallerIdLane.dispatcher) {
        val birthPriority = (1_000_000..9_999_999).random()

        // The lock is held across the server call, so a concurrent lookup waits, possibly through
        // the full 2 s timeout of the one ahead.
        CallerIdLane.lock.withLock {
            val phones = phoneList.filter { it.isNotBlank() }.let { ArrayList(it) }

            // This check runs inside the lock and returns null, not an empty map, while caller ID
            // is disabled.
            if (!callerIdEnabled.value) return@withLock null

            val unexpiredCachedCallers = getUnexpiredCachedCallers(phones)
            // A phone already present among the fresh cached callers is not sent to the server; if
            // every phone is cached, no request is made.
            val phonesToRequest = phones.filter { it !in unexpiredCachedCallers }

            if (phonesToRequest.isNotEmpty()) {
                val response = fetchPhoneInfoFromServer(phonesToRequest, requestContext)
                response?.let { updateCallers(it) }
                // The fresh cache is read again after the insert. If the server failed, numbers
                // that were not cached are simply missing from the result.
                getUnexpiredCachedCallers(phones)
            } else {
                unexpiredCachedCallers
            }
        }
    }

    /**
     * Keys are caller.phone; if two stored callers share a phone, the later one in the repository
     * list wins. This runs on the calling thread.
     */
    fun getAllCallers(): HashMap<String, Caller> {
        return hashMapOf(
            *callerIdRepository.getAllCallers().map { caller -> caller.phone to caller }.toTypedArray()
        )
    }

    /**
     * Each call creates its own scope, and any exception from the lookup completes the future
     * exceptionally instead of being lost.
     */
    fun getAllCallersAsync(): CompletableFuture<HashMap<String, Caller>> {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val future = CompletableFuture<HashMap<String, Caller>>()
        scope.launch {
            try {
                future.complete(getAllCallersProbe())
            } catch (e: Exception) {
                future.completeExceptionally(e)
            }
        }
        return future
    }

    /**
     * Builds the same map as getAllCallers, but reads the repository on the IO dispatcher.
     */
    suspend fun getAllCallersProbe(): HashMap<String, Caller> = withContext(Dispatchers.IO) {
        hashMapOf(
            *callerIdRepository.getAllCallers().map { caller -> caller.phone to caller }.toTypedArray()
        )
    }

    /**
     * The future is completed on Dispatchers.Main, and every Throwable, including cancellation, is
     * passed to it.
     */
    fun getCallersByPhonesAsync(phoneList: ArrayList<String>): CompletableFuture<HashMap<String, Caller>> {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val future = CompletableFuture<HashMap<String, Caller>>()
        scope.launch {
            try {
                val result = getCallerByPhone(phoneList)
                withContext(Dispatchers.Main) {
                    future.complete(result)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    future.completeExceptionally(e)
                }
            }
        }
        return future
    }

    fun getEnabled(): Boolean {
        return callerIdEnabled.value
    }

    /**
     * Only the map values are inserted, so the keys, including the "_" keys, are not stored
     * themselves.
     */
    fun updateCallers(callers: HashMap<String, Caller>) {
        callerIdRepository.insertCallers(callers.values.toList())
    }

    /**
     * The result map can hold every fresh cached caller and alternate keys, so the entry is found
     * by number matching for the region. Among several matching keys, HashMap order decides which
     * is returned.
     */
    suspend fun getCallerByPhone(phone: String): Caller? {
        val listOfOneNumber = arrayListOf(phone)
        val response = getCallerByPhone(listOfOneNumber) ?: return null
        return response.entries.firstOrNull { callerEntrySet ->
            areNumbersTheSame(
                callerEntrySet.key,
                phone,
                countryCodeProvider.regionCode()
            )
        }?.value
    }
}
