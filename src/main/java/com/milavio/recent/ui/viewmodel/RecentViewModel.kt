/*
 * Drives the recent-calls screen by turning the device call log into either date-sectioned lists
 * or search results and reacting to user events. The call log is held in `callLogs`: it is first
 * loaded from the saved copy in preferences, then replaced by each emission of the live call log
 * flow. Each rebuild runs filter, then grouping, then `RecentItem` mapping, and `callerInfoCache`
 * from `applyCallerId` feeds the SIMPLER and SPAM filters, name search and item captions. The
 * selection lives only inside the `EditMode` of the view state, so every selection change writes
 * the state back and then recomputes the blocked, favorite and shareable flags. Bulk actions
 * (block, favorite, delete) end by rebuilding the list in normal mode.
 */
package com.milavio.recent.ui.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.features.contact_details.contactDetailsScreenUserAction
import com.milavio.core.design_system.domain.getDateLabel
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.call_log.models.GroupedCalLogItem
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.preferences.PreferencesRepository
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.recent.contract.DialogState
import com.milavio.recent.contract.ItemActions
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentItem
import com.milavio.recent.contract.RecentList
import com.milavio.recent.contract.RecentMode
import com.milavio.recent.contract.RecentPurpose
import com.milavio.recent.contract.RecentScreenState
import com.milavio.recent.contract.RecentScreenState.CallFilter
import com.milavio.recent.contract.RecentSideEffect
import com.milavio.recent.contract.RecentState
import com.milavio.recent.contract.SimplerInfo
import com.milavio.recent.contract.copyWithUpdates
import com.milavio.utils.isMainThread
import java.time.LocalDate
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * `purpose` changes behaviour. With `Choose`, edit mode is never entered and an item click sends
 * `ChooseNumber` instead of placing a call. The screen state moves between `RecentContent`,
 * `NoRecent` and `PermissionRequired`.
 */
@RequiresApi(Build.VERSION_CODES.O)
class RecentViewModel(
    private val callLogInteractor: CallLogInteractor,
    private val callerIdInteractor: CallerIdInteractor,
    private val contactsInteractor: ContactsInteractor,
    private val blockNumberInteractor: BlockNumberInteractor,
    private val systemActivitiesInteractor: SystemActivitiesInteractor,
    private val themeInteractor: ThemeInteractor,
    private val preferencesRepository: PreferencesRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val purpose: RecentPurpose,
) : BaseViewModel<RecentState, RecentEvent, RecentSideEffect>(RecentState()) {

    /**
     * Used only as the Timber tag for the timing and lookup logs below.
     */
    private val logTag = "RecentViewModelTAG"
    /**
     * Holds the latest search coroutine. Each `OnSearch` cancels it and then waits for it before
     * applying its own query, so queries are applied one at a time and in order.
     */
    private var searchJob: Job? = null
    /**
     * Holds the last edit-mode rebuild started by `setEditMode`, so a search can wait until that
     * rebuild has written its state.
     */
    private var editJob: Job? = null
    /**
     * Takes the `viewModelScope` context, including its Job, so coroutines launched here are
     * cancelled with the view model but run on the IO dispatcher.
     */
    private var ioScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
    /**
     * Same parent Job as `ioScope` but on the Default dispatcher; `setEditMode` builds its list
     * here.
     */
    private var defaultScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Default)
    /**
     * Full, unfiltered call list. Every list build, selection lookup and unknown-number query
     * reads it, and an empty value makes both mode setters return without touching state.
     */
    private var callLogs: List<CallInfo> = emptyList()
    /**
     * Maps a phone number to caller info, or to null when the number is not shown as
     * caller-identified. It is emptied at the start of every `applyCallerId`, so filters and
     * builds in the meantime see no caller info.
     */
    private var callerInfoCache: Map<String, SimplerInfo?> = emptyMap()

    /**
     * Set at the end of init; the first empty call log emission after that is ignored once.
     */
    private var skipNextEmptyUpdate = false

    /**
     * Starts three independent IO collectors: call log loading, caller ID toggling, and contact
     * changes.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            println("SAVED : 1. Init Model Main : ${isMainThread()}")
            // The saved copy is applied first so a list can appear before the live flow emits.
            // `collectingRecentCalls` suspends for the lifetime of the flow, so nothing can follow
            // it in this coroutine.
            getSavedRecentCalls()

            collectingRecentCalls()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A `true` emission clears the cache, rebuilds the list without caller info, and then
            // looks up every number that has no contact. A `false` emission does nothing.
            callerIdInteractor.callerIdEnabled.collect {
                if (it) {
                    callerInfoCache = emptyMap()
                    setNormalMode()
                    applyCallerId(getUnknownPhoneNumbers())
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Every change of the contact phone map rebuilds the list with the current filter and
            // search, and always in normal mode, so an open edit mode and its selection are
            // dropped.
            contactsInteractor.phoneMapFlow.collect {
                setNormalMode()
            }
        }
        skipNextEmptyUpdate = true
    }

    /**
     * The selection exists only in the view state. The getter returns a fresh copy, so mutating it
     * changes nothing, and outside edit mode it is empty. Callers must assign a whole new set.
     */
    private var selectedRecent: MutableSet<Long>
        get() = currentEditMode()?.selected?.toMutableSet() ?: mutableSetOf()
        set(value) {
            // Outside `RecentContent` or edit mode, an assignment is silently ignored.
            val recentContent = getRecentContent() ?: return
            val editMode = currentEditMode() ?: return

            updateViewState(
                viewState.value.copy(
                    screenState = recentContent.copy(
                        mode = editMode.copy(
                            selected = value
                        )
                    )
                )
            )

            // The status flags need the suspending block lookup, so they are recomputed in a
            // coroutine after the new selection is already in state.
            viewModelScope.launch {
                updateSelectedItemsStatuses()
            }
        }

    /**
     * Selected IDs are `RecentItem` IDs, which are the ID of the first call of each group. Only
     * that call matches here: a group of calls 10 and 11 is selected as {10} and matches call 10
     * alone. Its number is the same for the whole group.
     */
    private fun selectedPhoneNumbers() = callLogs
        .filter { selectedRecent.contains(it.id) }
        .map { it.phoneNumber }
        .toSet()

    /**
     * Numbers of selected calls with no contact ID, which sharing sends as raw numbers.
     */
    private fun selectedNonContactNumbers() = callLogs
        .filter { selectedRecent.contains(it.id) && it.contactId == null }
        .map { it.phoneNumber }
        .toSet()

    /**
     * Can hold the same contact ID more than once when several selected calls share a contact;
     * callers convert it to a set.
     */
    private fun selectedContactIds() = callLogs
        .filter { selectedRecent.contains(it.id) }
        .mapNotNull { it.contactId }

    /**
     * An empty saved log leaves the state untouched, so the screen waits for the live flow to
     * decide between empty and permission states.
     */
    private suspend fun getSavedRecentCalls() {
        withContext(Dispatchers.IO) {
            callLogs = preferencesRepository.getCallLog()
            if (callLogs.isNotEmpty()) {
                withContext(Dispatchers.Default) {
                    // The elapsed time is only logged.
                    val callsBuildTime = measureTimeMillis { setNormalMode() }
                    println("SAVED : 4. Mode is set : ${isMainThread()} , Elapsed Time : ${callsBuildTime}ms")
                    Timber.tag(logTag).d("Calls build complete in: $callsBuildTime")
                }
            }
        }
    }

    /**
     * Public and suspending, called on IO from `init` and after every non-empty call log emission.
     * A null lookup result leaves the cache empty and skips the rebuild.
     */
    suspend fun applyCallerId(phonesToDetect: Set<String>) {
        Timber.tag(logTag).d("Apply ID for : Count: ${phonesToDetect.size} Phones: $phonesToDetect , Main: ${isMainThread()}")
        callerInfoCache = emptyMap()

        val callerInfo = callerIdInteractor.getCallerByPhone(ArrayList(phonesToDetect), 1)
        if (callerInfo != null) {
            // An entry keeps caller info only when the number exists on the server and matches no
            // local contact; otherwise it maps to null. A missing name falls back to the phone
            // value, so `{name = null, phone = "123"}` becomes name "123".
            callerInfoCache = callerInfo
                .mapValues { (number, info) ->
                    if (info.isExistOnServer && !contactsInteractor.hasContactByPhone(number))
                        SimplerInfo(
                            name = info.name ?: info.phone,
                            isSpam = info.isSpam
                        ) else
                        null
                }

            // Rebuilds only when content is showing. `buildRecentList` with no arguments reuses
            // the current search query and filter.
            if (getRecentContent() != null) {
                // Refresh the recent screen
                updateViewState(
                    viewState.value.copy(
                        screenState = viewState.value.screenState.copyWithUpdates(
                            list = buildRecentList()
                        )
                    )
                )
            }
        }
    }

    /**
     * Null when the screen is not showing content or is in normal mode.
     */
    private fun currentEditMode(): RecentMode.EditMode? {
        return getRecentContent()?.mode as? RecentMode.EditMode
    }

    private fun getRecentContent(): RecentScreenState.RecentContent? =
        viewState.value.screenState as? RecentScreenState.RecentContent

    /**
     * A null argument keeps the current value. A blank `searchedQuery` clears the search: `""`
     * becomes null and gives a date-indexed list, while null keeps an existing query such as
     * "ann". A null `selected` keeps the current selection, which is empty when coming from normal
     * mode.
     */
    private fun setEditMode(
        selected: Set<Long>? = null,
        searchedQuery: String? = null,
        filter: CallFilter? = null
    ) {
        // With no calls there is nothing to select, and the empty or permission state stays.
        if (callLogs.isEmpty()) return

        // Edit mode turns the theme gradient off; `setNormalMode` turns it back on.
        viewModelScope.launch { themeInteractor.disableGradient(true) }

        val filterToApply = filter ?: getRecentContent()?.filter ?: CallFilter.ALL
        // Filter and query are captured before the launch, so the rebuild uses the state at call
        // time rather than whatever the screen holds when the coroutine runs.
        val querySave = if (searchedQuery != null) searchedQuery.takeIf { it.isNotBlank() } else getRecentContent()?.mode?.recentList?.searchQuery
        // The job is kept in `editJob` so a pending search can join it.
        editJob = defaultScope.launch {
            updateViewState(
                viewState.value.copy(
                    screenState = RecentScreenState.RecentContent(
                        filter = filterToApply,
                        purpose = purpose,
                        mode = RecentMode.EditMode(
                            recentList = buildRecentList(searchedLogs = querySave, filter = filterToApply),
                            selected = selected ?: selectedRecent.toHashSet()
                        )
                    )
                )
            )
            // Runs after the state write because the status checks read the selection back from
            // the state.
            updateSelectedItemsStatuses()
        }
    }

    /**
     * Same argument rules as `setEditMode`, but the list is built and written synchronously on the
     * calling thread. Any selection is discarded because `NormalMode` carries none.
     */
    fun setNormalMode(searchedQuery: String? = null, filter: CallFilter? = null) {
        println("SAVED : 4.1 Mode is set : ${isMainThread()}")
        if (callLogs.isEmpty()) return

        viewModelScope.launch { themeInteractor.disableGradient(false) }

        val filterToApply = filter ?: getRecentContent()?.filter ?: CallFilter.ALL
        val querySave = if (searchedQuery != null) searchedQuery.takeIf { it.isNotBlank() } else getRecentContent()?.mode?.recentList?.searchQuery
        updateViewState(
            viewState.value.copy(
                screenState = RecentScreenState.RecentContent(
                    filter = filterToApply,
                    purpose = purpose,
                    mode = RecentMode.NormalMode(
                        recentList = buildRecentList(searchedLogs = querySave, filter = filterToApply)
                    )
                )
            )
        )
        println("SAVED : 4.2. Mode is set : ${isMainThread()}")
    }

    /**
     * Adds IDs to the current selection; IDs already selected stay once.
     */
    private fun selectIds(vararg ids: Long) {
        val set = selectedRecent + ids.toSet()
        selectedRecent = set.toMutableSet()
    }

    /**
     * Selects only the items of the list currently shown, after filter and search, not every call
     * in `callLogs`.
     */
    private fun selectAll() {
        val recentContent = getRecentContent()
        val recentList = recentContent?.mode?.recentList

        val list = when (recentList) {
            is RecentList.Searched -> recentList.recent
            is RecentList.Indexed -> recentList.groupedRecent.values.flatten()
            else -> emptyList()
        }

        selectedRecent = list.map { it.id }.toMutableSet()
    }

    /**
     * Assigning an empty set keeps edit mode but clears every status through the setter.
     */
    private fun deselectAll() {
        selectedRecent = mutableSetOf()
    }

    private fun deselectId(id: Long) {
        selectedRecent = selectedRecent.minus(id).toMutableSet()
    }

    /**
     * Three outcomes. It returns null when not in edit mode or when no selected number is usable,
     * which includes an empty selection. It returns false at the first unblocked number, and true
     * only when every selected number is blocked.
     */
    private suspend fun areSelectedBlocked(): Boolean? {
        if (hasNoSelectedNumbers()) return null

        currentEditMode() ?: return null
        for (phone in selectedPhoneNumbers()) {
            if (blockNumberInteractor.isNumberBlocked(phone).not()) {
                return false
            }
        }

        return true
    }

    /**
     * Null when nothing in the selection has a contact; non-contact calls are ignored when
     * deciding favorites.
     */
    private fun areSelectedFavorites(): Boolean? {
        if (currentEditMode() == null || selectedContactIds().isEmpty()) return null
        return contactsInteractor.areFavorites(selectedContactIds().toSet())
    }

    /**
     * `all` on an empty set is true, so an empty selection counts as having no numbers. Outside
     * edit mode it returns false.
     */
    private fun hasNoSelectedNumbers(): Boolean {
        if (currentEditMode() == null) return false

        return selectedPhoneNumbers().all { it.isEmpty() }
    }

    /**
     * Blocks or unblocks one number at a time, then recomputes the flags so the action buttons
     * reflect the new state.
     */
    private suspend fun blockContacts(block: Boolean) {
        for (phone in selectedPhoneNumbers()) {
            if (block) {
                blockNumberInteractor.blockNumber(number = phone)
            } else {
                blockNumberInteractor.unblockNumber(number = phone)
            }
        }

        updateSelectedItemsStatuses()
    }

    /**
     * Only selected calls with a contact take part; the flags are refreshed afterwards.
     */
    private suspend fun setContactsFavorite(isFavorite: Boolean) {
        val contactIds = selectedContactIds().toSet()
        contactsInteractor.setFavorite(
            contactIds = contactIds,
            isFavorite = isFavorite
        )

        updateSelectedItemsStatuses()
    }

    /**
     * Each selected visible item expands to all its grouped call IDs, so every call folded into
     * one row is deleted. Selected IDs no longer in the shown list are skipped.
     */
    private suspend fun deleteSelectedCalls() {
        val recentContent = getRecentContent()
        val recentList = recentContent?.mode?.recentList

        val list = when (recentList) {
            is RecentList.Searched -> recentList.recent
            is RecentList.Indexed -> recentList.groupedRecent.values.flatten()
            else -> emptyList()
        }

        val ids = list
            .filter { selectedRecent.contains(it.id) }
            .flatMap { it.callLogIds }
            .toMutableSet()
        callLogInteractor.deleteCalLogsByIds(ids)
    }

    private suspend fun shareSelected() {
        // Contacts are shared by ID and non-contact calls as plain numbers. Nothing is sent when
        // both sets are empty.
        if (selectedContactIds().isNotEmpty() || selectedNonContactNumbers().isNotEmpty()) {
            contactsInteractor.shareContacts(
                contactIds = selectedContactIds().toSet(),
                alsoNumbers = selectedNonContactNumbers()
            )
        }
    }

    /**
     * The suspending block lookup runs before the state is read, and the method returns without
     * writing if edit mode was left meanwhile. Sharing is off when every selected number is empty,
     * including when nothing is selected.
     */
    private suspend fun updateSelectedItemsStatuses() {
        val isSharingAvailable = !hasNoSelectedNumbers()
        val areBlocked = areSelectedBlocked()
        val recentContent = getRecentContent() ?: return
        val editMode = currentEditMode() ?: return
        val currentState = viewState.value

        val updatedMode = editMode.copy(
            isSharingAvailable = isSharingAvailable,
            areSelectedBlocked = areBlocked,
            areSelectedFavorite = areSelectedFavorites()
        )

        updateViewState(
            currentState.copy(
                screenState = recentContent.copy(
                    mode = updatedMode
                )
            )
        )
    }

    /**
     * The contact search runs once per query. The result is grouped by number across all days, so
     * each number appears once instead of once per date section.
     */
    private fun searchLogs(
        logs: List<CallInfo>,
        query: String,
        filter: CallFilter
    ): List<RecentItem> {
        val ids = contactsInteractor.searchContacts(query).map { it.id }
        return filterCallLogs(logs, filter)
            .filter { matchesQuery(query = query, call = it, matchedContactIds = ids) }
            .let { groupLogByNumber(it) }
            .map { it.toRecentItem() }
    }

    /**
     * The `searchedLogs` default is the current query, so a call with no arguments keeps an active
     * search. A non-null query gives `Searched`; null gives `Indexed` by date label.
     */
    private fun buildRecentList(
        searchedLogs: String? = getRecentContent()?.mode?.recentList?.searchQuery,
        filter: CallFilter? = null
    ): RecentList {
        val filterToRunOn = filter ?: getRecentContent()?.filter ?: CallFilter.ALL

        if (searchedLogs != null) {
            val startTime = System.currentTimeMillis()
            val found = searchLogs(
                logs = callLogs,
                query = searchedLogs,
                filter = filterToRunOn
            )
            // The elapsed time is paired with the result, but only the found list is used.
            val timedResult = (System.currentTimeMillis() - startTime) to found
            return RecentList.Searched(
                query = searchedLogs,
                recent = timedResult.second
            )
        }

        return RecentList.Indexed(
            groupedRecent = buildIndexedItems(
                logs = callLogs,
                filter = filterToRunOn
            )
        )
    }

    /**
     * The query is escaped, so it is a literal, case-insensitive substring: "+1" matches
     * "+15551234" rather than acting as a regex quantifier. A default pattern is compiled for
     * every call checked.
     */
    private fun matchesQuery(
        query: String,
        queryWordsPattern: Regex = Regex(Regex.escape(query), RegexOption.IGNORE_CASE),
        call: CallInfo,
        matchedContactIds: List<Long>,
        cachedCallerInfo: Map<String, SimplerInfo?> = callerInfoCache
    ): Boolean {
        // Check contact id from databases
        val contactId = call.contactId
        // First check: the call's contact is among the contacts returned by the contact search for
        // this query.
        if (contactId != null && matchedContactIds.indexOf(contactId) > -1)
            return true

        // Check Simpler name
        val simplerName = cachedCallerInfo[call.phoneNumber]?.name
        // Second check: the caller-ID name from the cache, which exists only after a lookup has
        // filled it.
        if (simplerName != null && queryWordsPattern.containsMatchIn(simplerName))
            return true

        // Check phone number
        return queryWordsPattern.containsMatchIn(call.phoneNumber)
    }

    /**
     * SIMPLER keeps numbers with non-null cached caller info and SPAM keeps those marked spam, so
     * both show nothing until a caller ID lookup completes. Other filters, including ALL, return
     * the list unchanged.
     */
    private fun filterCallLogs(logs: List<CallInfo>, filter: CallFilter): List<CallInfo> {
        return when (filter) {
            CallFilter.MISSED -> logs.filter { it.isMissed }
            CallFilter.CONTACT -> logs.filter { it.contactId != null }
            CallFilter.SIMPLER -> logs.filter { callerInfoCache[it.phoneNumber] != null }
            CallFilter.SPAM -> logs.filter { callerInfoCache[it.phoneNumber]?.isSpam == true }
            else -> logs
        }
    }

    private fun applyFilter(filter: CallFilter) {
        // Runs off the main thread. In edit mode the current selection is kept through
        // `setEditMode`'s null default.
        viewModelScope.launch(Dispatchers.Default) {
            if (currentEditMode() != null) {
                setEditMode(filter = filter)
            } else {
                setNormalMode(filter = filter)
            }
        }
    }

    /**
     * Called from the search coroutine on IO after it has joined earlier searches and the last
     * edit rebuild.
     */
    private fun applySearch(query: String) {
        if (currentEditMode() != null) {
            setEditMode(searchedQuery = query)
        } else {
            setNormalMode(searchedQuery = query)
        }
    }

    /**
     * Suspends until the flow completes. Each emission replaces `callLogs` entirely.
     */
    private suspend fun collectingRecentCalls() {
        callLogInteractor.callLogFlow.collect { calls ->
            if (skipNextEmptyUpdate && calls.isEmpty()) {
                // The flag is cleared only by an empty emission, so a non-empty first emission
                // leaves it set and the next empty emission is skipped.
                skipNextEmptyUpdate = false
                return@collect
            }
            println("SAVED : 2. Recents have changed: ${calls.size} Main : ${isMainThread()}")
            callLogs = calls
            if (callLogs.isEmpty()) {
                // An empty log shows `NoRecent` when the interactor reports permission, otherwise
                // `PermissionRequired`.
                updateViewState(
                    viewState.value.copy(
                        screenState = if (callLogInteractor.hasPermission) {
                            RecentScreenState.NoRecent
                        } else {
                            RecentScreenState.PermissionRequired
                        }
                    )
                )
                return@collect
            }
            // When content is showing, only the list is replaced using the current query and
            // filter, and the log is saved for the next start. Otherwise normal mode starts with
            // the ALL filter and no search, and nothing is saved here.
            if (getRecentContent() != null) {
                updateViewState(
                    viewState.value.copy(
                        screenState = viewState.value.screenState.copyWithUpdates(
                            list = buildRecentList()
                        )
                    )
                )
                preferencesRepository.setCallLog(callLogs)
            } else {
                setNormalMode(filter = CallFilter.ALL)
            }
            println("SAVED : 3. Recents have changed: ${calls.size} Main : ${isMainThread()}")
            // Every non-empty emission triggers a fresh caller ID lookup for all numbers without a
            // contact.
            viewModelScope.launch(Dispatchers.IO) { applyCallerId(getUnknownPhoneNumbers()) }
        }
    }

    /**
     * Groups by `dayOfEpoch`, newest day first, keeping input order inside a day. Consecutive
     * calls of one number form a run, and each run is split into missed and non-missed groups
     * ordered by their first call's date, newest first. The newest `recentDaysCount` days each get
     * a `LocalDate` key; all older days are merged under `LocalDate.MIN`, which is inserted last.
     * With days 100 to 94 and the default of 5, the keys are days 100 to 96 plus MIN holding days
     * 95 and 94.
     */
    fun groupCallLogsByDateSequential(
        callLogs: List<CallInfo>,
        recentDaysCount: Int = 5
    ): Map<LocalDate, List<GroupedCalLogItem>> {
        fun Int.toLocalDate(): LocalDate = LocalDate.ofEpochDay(this.toLong())

        if (callLogs.isEmpty()) return emptyMap()

        // Sort days descending (newest first)
        val groupedByDay = callLogs.groupBy { it.dayOfEpoch }
        // Example of runs inside one day: calls A, A, B, A give groups A(2), B(1), A(1), because
        // only adjacent calls merge.
        val sortedDays = groupedByDay.keys.sortedDescending()
        val recentDays = sortedDays.take(recentDaysCount).toSet()
        // A `LinkedHashMap` keeps insertion order, so the map iterates newest day first with MIN
        // at the end.
        val result = LinkedHashMap<LocalDate, List<GroupedCalLogItem>>(recentDaysCount + 1)
        val olderCalls = mutableListOf<GroupedCalLogItem>()

        for (day in sortedDays) {
            val logsForDay = groupedByDay[day].orEmpty()
            val dayGroups = ArrayList<GroupedCalLogItem>()

            var currentNumber: String? = null
            var currentList: MutableList<CallInfo>? = null

            for (log in logsForDay) {
                if (log.phoneNumber == currentNumber) {
                    // `currentList` is assigned together with `currentNumber`, so it is set
                    // whenever the numbers match.
                    currentList!!.add(log)
                } else {
                    // A new number closes the previous run and flushes it into `dayGroups` before
                    // a new run starts.
                    if (currentList != null && currentNumber != null) {

                        val contactInfo = currentList.firstOrNull()?.contact
                        val missedCalls = ArrayList<CallInfo>(currentList.size)
                        val outgoingCalls = ArrayList<CallInfo>(currentList.size)

                        for (call in currentList) {
                            // Every call that is not missed goes to the second list, whatever its
                            // direction.
                            if (call.isMissed) {
                                missedCalls.add(call)
                            } else {
                                outgoingCalls.add(call)
                            }
                        }

                        val sortedGroups = ArrayList<GroupedCalLogItem>(2)

                        if (missedCalls.isNotEmpty()) {
                            sortedGroups.add(
                                GroupedCalLogItem(
                                    contact = contactInfo,
                                    phoneNumber = currentNumber,
                                    callsList = missedCalls
                                )
                            )
                        }

                        if (outgoingCalls.isNotEmpty()) {
                            sortedGroups.add(
                                GroupedCalLogItem(
                                    contact = contactInfo,
                                    phoneNumber = currentNumber,
                                    callsList = outgoingCalls
                                )
                            )
                        }

                        // Sorting by the first call of each list assumes each list is already
                        // newest first, as the input order gives.
                        if (sortedGroups.size > 1) {
                            sortedGroups.sortByDescending { group ->
                                group.callsList.first().callDate
                            }
                        }

                        dayGroups.addAll(sortedGroups)
                    }

                    currentNumber = log.phoneNumber
                    val newList = ArrayList<CallInfo>(4)
                    newList.add(log)
                    currentList = newList
                }
            }

            // Flushes the last run of the day, which the loop never closes.
            if (currentList != null && currentNumber != null) {

                val contactInfo = currentList.firstOrNull()?.contact
                val missedCalls = ArrayList<CallInfo>(currentList.size)
                val outgoingCalls = ArrayList<CallInfo>(currentList.size)

                for (call in currentList) {
                    if (call.isMissed) {
                        missedCalls.add(call)
                    } else {
                        outgoingCalls.add(call)
                    }
                }

                val sortedGroups = ArrayList<GroupedCalLogItem>(2)

                if (missedCalls.isNotEmpty()) {
                    sortedGroups.add(
                        GroupedCalLogItem(
                            contact = contactInfo,
                            phoneNumber = currentNumber,
                            callsList = missedCalls
                        )
                    )
                }

                if (outgoingCalls.isNotEmpty()) {
                    sortedGroups.add(
                        GroupedCalLogItem(
                            contact = contactInfo,
                            phoneNumber = currentNumber,
                            callsList = outgoingCalls
                        )
                    )
                }

                if (sortedGroups.size > 1) {
                    sortedGroups.sortByDescending { group ->
                        group.callsList.first().callDate
                    }
                }

                dayGroups.addAll(sortedGroups)
            }

            // Recent days get their own entry, older ones are collected together
            if (day in recentDays) {
                result[day.toLocalDate()] = dayGroups
            } else {
                olderCalls.addAll(dayGroups)
            }
        }

        if (olderCalls.isNotEmpty()) {
            result[LocalDate.MIN] = olderCalls
        }

        return result
    }

    /**
     * Builds the same day sections and `LocalDate.MIN` bucket as `groupCallLogsByDateSequential`,
     * but a run of one number stays a single group with missed and other calls mixed.
     */
    fun groupCallLogsByDateSequentialMissedIn(
        callLogs: List<CallInfo>,
        recentDaysCount: Int = 5
    ): Map<LocalDate, List<GroupedCalLogItem>> {
        fun Int.toLocalDate(): LocalDate = LocalDate.ofEpochDay(this.toLong())

        if (callLogs.isEmpty()) return emptyMap()

        val groupedByDay = callLogs.groupBy { it.dayOfEpoch }
        val sortedDays = groupedByDay.keys.sortedDescending() // newest first
        val recentDays = sortedDays.take(recentDaysCount).toSet()
        val result = LinkedHashMap<LocalDate, List<GroupedCalLogItem>>(recentDaysCount + 1)
        val olderCalls = mutableListOf<GroupedCalLogItem>()

        for (day in sortedDays) {
            val logsForDay = groupedByDay[day].orEmpty()
            val dayGroups = ArrayList<GroupedCalLogItem>()

            var currentNumber: String? = null
            var currentList: MutableList<CallInfo>? = null

            // Consecutive calls of the same number form one group, missed calls included
            for (log in logsForDay) {
                if (log.phoneNumber == currentNumber) {
                    currentList!!.add(log)
                } else {
                    if (currentList != null && currentNumber != null) {
                        dayGroups.add(
                            GroupedCalLogItem(
                                contact = currentList.firstOrNull()?.contact,
                                phoneNumber = currentNumber,
                                callsList = currentList
                            )
                        )
                    }

                    currentNumber = log.phoneNumber
                    val newList = ArrayList<CallInfo>(4)
                    newList.add(log)
                    currentList = newList
                }
            }

            if (currentList != null && currentNumber != null) {
                dayGroups.add(
                    GroupedCalLogItem(
                        contact = currentList.firstOrNull()?.contact,
                        phoneNumber = currentNumber,
                        callsList = currentList
                    )
                )
            }

            // Recent days get their own entry, older ones are collected together
            if (day in recentDays) {
                result[day.toLocalDate()] = dayGroups
            } else {
                olderCalls.addAll(dayGroups)
            }
        }

        if (olderCalls.isNotEmpty()) {
            result[LocalDate.MIN] = olderCalls
        }

        return result
    }

    /**
     * Collects every call of a number across the whole list into one group, ordered by first
     * appearance; the contact comes from that number's first call.
     */
    private fun groupByPhoneNumber(callLogs: List<CallInfo>): List<GroupedCalLogItem> {
        return callLogs.groupBy { it.phoneNumber }.map { (phoneNumber, calls) ->
            GroupedCalLogItem(
                contact = calls.first().contact,
                phoneNumber = phoneNumber,
                callsList = calls
            )
        }
    }

    /**
     * Filter, then date grouping, then labels. Keys become label strings from `getDateLabel`, so
     * two dates with the same label would overwrite each other in `mapKeys`.
     */
    private fun buildIndexedItems(
        logs: List<CallInfo>,
        filter: CallFilter
    ): Map<String, List<RecentItem>> = logs
        .let { filterCallLogs(it, filter) }
        .let { groupLogByTime(it) }
        .mapKeys { (date, _) -> date.getDateLabel(context = callLogInteractor.context) }
        .mapValues { (_, items) -> items.map { it.toRecentItem() } }

    private fun buildItemActions(simplerInfo: SimplerInfo?): ItemActions? {
        // Actions exist only for numbers with non-null caller info.
        return ItemActions().takeIf { simplerInfo != null }
    }

    /**
     * The item ID is the first call's ID, which the selection uses. `callLogIds` holds every
     * grouped call for deletion, and the contact ID is -1 when there is no contact.
     */
    private fun GroupedCalLogItem.toRecentItem(): RecentItem {
        val callLogItem = this

        val firstCall = callLogItem.callsList.first()

        val allIds = HashSet<Long>(callLogItem.callsList.size)
        val allTypes = HashSet<Int>(4)

        var allBlocked = true

        callLogItem.callsList.forEach {
            allIds.add(it.id)
            allTypes.add(it.directionCode)
            // A row counts as blocked only when every call in it is blocked.
            if (it.isBlocked.not()) allBlocked = false
        }

        // For add to contacts option
        val currentCallerInfo = callerInfoCache[callLogItem.phoneNumber]

        // Caller info is attached only to groups with no contact, while actions still follow the
        // cache entry. The missed flag and date come from the first call.
        return RecentItem(
            firstCall.id,
            callLogItem.contact?.id ?: -1L,
            callLogItem.contact?.name,
            allIds,
            allTypes,
            callLogItem.phoneNumber,
            callLogItem.contact?.photoUri,
            callLogItem.contact?.phoneType,
            firstCall.callDate,
            if (callLogItem.contact == null) currentCallerInfo else null,
            allBlocked,
            firstCall.isMissed,
            buildItemActions(currentCallerInfo)
        )
    }

    /**
     * Reports the duration to analytics only when grouping takes over 1500 ms; it always logs to
     * Timber.
     */
    fun groupLogByNumber(logs: List<CallInfo>): List<GroupedCalLogItem> {
        val timeTookStart = System.currentTimeMillis()
        val groupedLogs = groupByPhoneNumber(logs)
        val timeTookEnd = System.currentTimeMillis()
        val timeTook = timeTookEnd - timeTookStart
        if (timeTook > 1500L) {
            analyticsProvider.contactDetailsScreenUserAction("GroupByNumber:$timeTook")
        }
        Timber.tag(logTag).d("Grouped By Number got: $timeTook ms, Count: ${groupedLogs.size}")
        return groupedLogs
    }

    /**
     * Same timing and 1500 ms analytics rule as `groupLogByNumber`, around the date grouping.
     */
    fun groupLogByTime(logs: List<CallInfo>): Map<LocalDate, List<GroupedCalLogItem>> {
        val timeTookStart = System.currentTimeMillis()
        val groupedLogs = groupCallLogsByDateSequential(logs)
        val timeTookEnd = System.currentTimeMillis()
        val timeTook = timeTookEnd - timeTookStart
        if (timeTook > 1500L) {
            analyticsProvider.contactDetailsScreenUserAction("GroupByTime:$timeTook")
        }
        Timber.tag(logTag).d("Grouped Log got: $timeTook ms, Count: ${groupedLogs.size} Main: ${isMainThread()}")
        return groupedLogs
    }

    /**
     * Uses the `contact` object rather than `contactId`; duplicates collapse into the set.
     */
    fun getUnknownPhoneNumbers(): Set<String> {
        return callLogs
            .filter { it.contact == null }
            .map { it.phoneNumber }
            .toSet()
    }

    /**
     * Handles each UI event; list rebuilds run in coroutines, while selection and dialog changes
     * write state directly.
     */
    override fun processEvent(event: RecentEvent) {
        when (event) {
            RecentEvent.OnSelectAll -> {
                selectAll()
            }

            RecentEvent.OnDeselectAll -> {
                deselectAll()
            }

            is RecentEvent.OnEditMode -> {
                viewModelScope.launch(Dispatchers.Default) {
                    // Choosing a number never opens edit mode.
                    if (purpose == RecentPurpose.Choose) return@launch
                    // `cleanSearch` passes "", which clears the query; otherwise null keeps it.
                    setEditMode(
                        selected = event.ids,
                        searchedQuery = if (event.cleanSearch) "" else null
                    )
                }
            }

            is RecentEvent.OnNormalMode -> {
                viewModelScope.launch(Dispatchers.Default) {
                    setNormalMode(searchedQuery = if (event.cleanSearch) "" else null)
                }
            }

            is RecentEvent.OnSelectRecent -> {
                selectIds(event.id)
            }

            is RecentEvent.OnDeselectRecent -> {
                deselectId(event.id)
            }

            is RecentEvent.OnToggleRecent -> {
                // Reads the selection once, then removes or adds the ID.
                val items = selectedRecent
                if (items.contains(event.id)) {
                    deselectId(event.id)
                } else {
                    selectIds(event.id)
                }
            }

            is RecentEvent.OnSetFilter -> {
                applyFilter(event.filter)
            }

            is RecentEvent.OnSearch -> {
                // Cancelling the old job while it waits in `join` drops its stale query; once it
                // has reached `applySearch` it runs to the end. The new job joins it so results
                // are written in order.
                searchJob?.cancel()
                val previousSearch = searchJob
                searchJob = ioScope.launch {
                    previousSearch?.join()
                    // Waits for the last edit-mode rebuild so the search result is not overwritten
                    // by it.
                    editJob?.join()
                    applySearch(event.query)
                }
            }

            is RecentEvent.OnRecentDetails -> {
                sendSideEffect(
                    RecentSideEffect.RecentDetails(event.number, event.contactId)
                )
            }

            is RecentEvent.OnItemClick -> {
                if (purpose == RecentPurpose.Recent) {
                    systemActivitiesInteractor.callPhone(event.number, "recent")
                } else {
                    sendSideEffect(
                        RecentSideEffect.ChooseNumber(event.number)
                    )
                }
            }

            is RecentEvent.OnAddToContact -> {}

            is RecentEvent.OnIdAccurate -> {}

            is RecentEvent.OnReportNotSpam -> {}

            is RecentEvent.OnReportSpam -> {}

            is RecentEvent.OnThumbDown -> {}

            // Deletes the calls, waits 200 ms, then rebuilds in normal mode, which also drops the
            // selection.
            RecentEvent.OnDeleteCalls -> {
                viewModelScope.launch(Dispatchers.Default) {
                    deleteSelectedCalls()
                    delay(200)
                    setNormalMode()
                }
            }

            is RecentEvent.OnBlockNumbers -> {
                // Only opens the confirmation dialog; the count is the number of selected rows.
                updateViewState(
                    viewState.value.copy(
                        dialogState = DialogState.BlockState(total = selectedRecent.size, block = event.block)
                    )
                )
            }

            is RecentEvent.OnBlockingConfirmed -> {
                // The confirmed block runs before the list returns to normal mode.
                viewModelScope.launch {
                    blockContacts(event.block)
                    delay(200)
                    setNormalMode()
                }
            }

            RecentEvent.OnShareSelected -> {
                // Sharing leaves the mode and selection unchanged.
                viewModelScope.launch { shareSelected() }
            }

            is RecentEvent.OnSetContactsFavorite -> {
                // Favorite changes end in normal mode, like blocking.
                viewModelScope.launch {
                    setContactsFavorite(event.favorite)
                    delay(200)
                    setNormalMode()
                }
            }

            // Opens the deletion dialog; the deletion itself runs on `OnDeleteCalls`.
            RecentEvent.OnConfirmDeletion -> {
                updateViewState(
                    viewState.value.copy(
                        dialogState = DialogState.DeletionState(
                            total = selectedRecent.size
                        )
                    )
                )
            }

            RecentEvent.OnCloseDialog -> {
                updateViewState(
                    viewState.value.copy(
                        dialogState = DialogState.None
                    )
                )
            }

            // Sets the visibility flag on the call log interactor; this view model does not read
            // it back.
            RecentEvent.OnEnterScreen -> {
                callLogInteractor.recentScreenVisible = true
            }

            RecentEvent.OnExitScreen -> {
                callLogInteractor.recentScreenVisible = false
            }

            is RecentEvent.OnLookupPhone -> {
                viewModelScope.launch { }
            }
        }
    }
}
