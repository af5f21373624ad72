/*
 * Builds the device call log as a stream of CallInfo lists, each call enriched with a cached
 * contact. Refresh emits and call-log ContentObserver callbacks drive a read of the raw log on IO,
 * and each call is stamped with its local epoch day. The result is shared as state while
 * subscribed and combined with contactCache. initLogs starts coroutines that look up contacts for
 * the distinct numbers in chunks, and re-run that lookup when contacts change. A separate
 * missed-calls count is frozen while the recent screen is visible.
 */
package com.milavio.domain.features.call_log

import android.content.Context
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.PerformanceTracer
import com.milavio.analytics.features.call_log.callLogLogsCount
import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.call_log.models.CallLogContact
import com.milavio.domain.features.call_log.models.CallLogData
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.observing.ObserverProvider
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import com.milavio.utils.areNumbersTheSame
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.O)
class CallLogInteractor(
    val context: Context,
    private val callLogRepository: CallLogRepository,
    private val permissionProvider: PermissionProvider,
    private val countryCodeProvider: CountryCodeProvider,
    private val observerProvider: ObserverProvider,
    private val contactsInteractor: ContactsInteractor,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsProvider: AnalyticsProvider
) {
    private val logTag = "CallLogInteractorTAG"
    /**
     * Written only by the missedCalls setter, so the count always equals the size of the last
     * accepted list.
     */
    private val missedCallsCountState = MutableStateFlow(0)
    var missedCalls: List<CallLogData> = emptyList()
        set(value) {
            if (recentScreenVisible) return
            field = value
            missedCallsCountState.value = value.size
        }
    private val scope = CoroutineScope(Dispatchers.Default)
    val missedCallsCount: StateFlow<Int> = missedCallsCountState.asStateFlow()

    private val zoneId: ZoneId = ZoneId.systemDefault()
    private val _refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val hasPermissionFlow = MutableStateFlow(false)

    private val callLogChanges = merge(callLogChangesFlow(), _refreshTrigger).conflate()

    /**
     * flatMapLatest attaches the observer only while hasPermissionFlow is true; switching to false
     * cancels it, which unregisters the observer in awaitClose. conflate keeps only the newest
     * trigger while a read is still running.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val triggersFlow: Flow<Unit> = merge(
        _refreshTrigger,
        hasPermissionFlow.flatMapLatest { hasPermission ->
            if (hasPermission) callLogChangesFlow() else emptyFlow()
        }
    ).conflate()

    /**
     * Combined with the number set in initLogs, so an unchanged set of numbers can still force a
     * new lookup.
     */
    private val loadVersion = MutableStateFlow(0)

    /**
     * A null contact means no match was found yet; forceReload marks an entry stale after the
     * device contacts changed.
     */
    private data class CacheEntry(
        val contact: CallLogContact?,
        val forceReload: Boolean
    )

    private val contactCache = MutableStateFlow<Map<String, CacheEntry>>(emptyMap())

    private val rawCallLogs: Flow<List<CallInfo>> = triggersFlow
        .map {
            // Permission is checked again on each trigger, and an empty list is emitted when it is
            // missing.
            if (!permissionProvider.hasDialerPermissions()) return@map emptyList()
            val start = System.currentTimeMillis()
            val trace = PerformanceTracer.startTrace("getRawCallLog")
            val callLog = try {
                val rawCallLog = callLogRepository.getRawCallLog(remoteConfigRepository.getCallLogLimit())
                trace.putMetric("logs_count", rawCallLog.size.toLong())
                // dayOfEpoch groups calls by local calendar day, e.g. callDate 86_400_000 in a UTC
                // zone gives epoch day 1.
                rawCallLog.map {
                    it.copy(
                        phoneNumber = it.phoneNumber,
                        dayOfEpoch = Instant.ofEpochMilli(it.callDate)
                            .atZone(zoneId)
                            .toLocalDate()
                            .toEpochDay()
                            .toInt()
                    )
                }
            } finally {
                trace.stop()
            }

            val finish = System.currentTimeMillis() - start
            Timber.tag(logTag).d("CallLog got: $finish ms, Count: ${callLog.size}")
            analyticsProvider.callLogLogsCount(callLog.size, finish)
            return@map callLog
        }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /**
     * WhileSubscribed(5000) keeps the upstream read and observer alive for 5 s after the last
     * subscriber leaves; new subscribers see an empty list until the first read.
     */
    private val contactsState = rawCallLogs
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * The set of distinct numbers only re-emits when membership changes, which limits contact
     * lookups.
     */
    private val contactsFlow = contactsState
        .map { calls -> calls.asSequence().map { it.phoneNumber }.toSet() }
        .distinctUntilChanged()

    /**
     * Re-runs on every cache update; numbers not yet in the cache get a null contactId and
     * contact.
     */
    private val callLogState = contactsState.combine(contactCache) { callLogs, cache ->
        callLogs
            .map { item ->
                val number = item.phoneNumber
                val contact = cache[number]?.contact
                item.copy(
                    contactId = contact?.id,
                    contact = contact
                )
            }
            .also {
                Timber.tag(logTag).d("CallLog emitted: 0 ms, Count: ${it.size}")
            }
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    var recentScreenVisible = false
        set(value) {
            if (value) {
                // Runs while recentScreenVisible is still false, so the list and count are cleared
                // to 0 before further assignments are blocked.
                missedCalls = emptyList()
            }
            field = value
        }

    private var logsInitialized = false

    /**
     * Contact loading only starts here when permission already exists; otherwise initLogs must be
     * called later.
     */
    init {
        if (hasPermission) {
            initLogs()
        }
    }

    private fun bumpLoadVersion() {
        loadVersion.update { it + 1 }
    }

    /**
     * Without permission the flow closes at once and emits nothing.
     */
    private fun callLogChangesFlow() = callbackFlow {
        if (!hasPermission) {
            close()
            return@callbackFlow
        }

        // Callbacks arrive on the main looper; with the conflated buffer, trySend keeps only the
        // latest pending signal.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }
        }

        observerProvider.registerCalLogObserver(observer)

        // The initial signal makes each new collector read the log once without waiting for a
        // change.
        trySend(Unit)

        awaitClose {
            observerProvider.unregisterCallLogObserver(observer)
        }
    }.conflate()

    /**
     * Splits the set into sets of at most size elements, e.g. 120 numbers with size 50 give 50, 50
     * and 20. The buffer is copied before clearing because the yielded sets must outlive it.
     */
    private fun Set<String>.chunked(size: Int): Sequence<Set<String>> = sequence {
        val buf = ArrayList<String>(size)
        for (x in this@chunked) {
            buf.add(x)
            if (buf.size == size) {
                yield(buf.toSet())
                buf.clear()
            }
        }
        if (buf.isNotEmpty()) yield(buf.toSet())
    }

    private suspend fun loadContactsBulk(numbers: Set<String>) {
        var currentCache = contactCache.value

        for (chunk in numbers.chunked(50)) {
            // Only numbers without a cached contact or marked for reload are looked up
            val toRequest = HashSet<String>()
            for (number in chunk) {
                val entry = currentCache[number]
                // Entries with a null contact are requested again on every pass.
                if (entry == null || entry.contact == null || entry.forceReload) toRequest.add(number)
            }

            if (toRequest.isEmpty()) continue

            val loaded = callLogRepository.lookupContacts(toRequest, 10)

            // Merges rather than replaces: numbers not returned keep their old entry, including a
            // pending forceReload flag.
            contactCache.update { oldCache ->
                HashMap<String, CacheEntry>(oldCache.size + loaded.size).apply {
                    putAll(oldCache)

                    for ((k, v) in loaded) {
                        this[k] = CacheEntry(contact = v, forceReload = false)
                    }
                }
            }
            // Refreshes the snapshot so later chunks also see changes made by the contacts-change
            // collector meanwhile.
            currentCache = contactCache.value
        }
    }


    fun calLogByContact(contactId: Long): Flow<List<CallInfo>> {
        // Empty states are skipped, so subscribers never receive the initial empty value as a
        // result.
        return callLogState.filter { it.isNotEmpty() }
            .map { callLog ->
                callLog.filter { it.contactId == contactId }
            }
            .filterNotNull()
    }

    /**
     * Each emission scans the whole log and compares numbers using the current region code.
     */
    fun calLogByPhones(phone: String): Flow<List<CallInfo>> {
        return callLogState
            .filter { it.isNotEmpty() }
            .map { callLog ->
                callLog.filter { item ->
                    areNumbersTheSame(item.phoneNumber, phone, countryCodeProvider.regionCode())
                }
            }
            .filterNotNull()
    }

    suspend fun deleteCalLogsByIds(ids: Set<Long>) {
        callLogRepository.deleteCallLog(ids)
    }

    val hasPermission: Boolean
        get() = permissionProvider.hasDialerPermissions()

    val callLogFlow: StateFlow<List<CallInfo>>
        get() = callLogState

    fun initLogs() {
        // Guards against starting duplicate collectors when init and a caller both call this.
        if (logsInitialized) return

        logsInitialized = true
        scope.launch(Dispatchers.IO) {
            // collectLatest cancels a lookup in progress when the number set or loadVersion
            // changes.
            combine(contactsFlow, loadVersion) { contacts, _ -> contacts }
                .collectLatest { contacts ->
                    loadContactsBulk(contacts)
                }
        }

        scope.launch(Dispatchers.IO) {
            contactsInteractor.contactsChangeFlow.collect {
                // Marks every cached entry stale; an empty cache is left as it is.
                contactCache.update { current ->
                    if (current.isEmpty()) return@update current

                    current.mapValues { (_, entry) ->
                        if (entry.forceReload) entry else entry.copy(forceReload = true)
                    }
                }
                // Forces the combine in the first collector to emit again even though the number
                // set is unchanged.
                bumpLoadVersion()
            }
        }
        scope.launch(Dispatchers.IO) {
            contactsInteractor.phoneMapFlow.collect {
            }
        }
    }

    fun onCallLogPermissionChanged() {
        // StateFlow ignores equal values, so the observer is only switched when permission
        // actually changes.
        hasPermissionFlow.value = hasPermission
    }

    private var preloadJob: Job? = null

    /**
     * Holds a subscriber on callLogFlow so the WhileSubscribed sharing stays active; repeated
     * calls do nothing while that job runs.
     */
    fun preloadCallLog() {
        val existing = preloadJob
        if (existing != null && existing.isActive) return

        preloadJob = scope.launch {
            callLogFlow.collect { /* keep warm */ }
        }
    }

    suspend fun refreshCalLog() {
        // Permission is pushed first so the observer can attach before the trigger forces a new
        // read.
        onCallLogPermissionChanged()
        _refreshTrigger.emit(Unit)
    }
}
