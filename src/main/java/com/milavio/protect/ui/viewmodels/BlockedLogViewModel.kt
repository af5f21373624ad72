/*
 * Drives the blocked-call log screen: on creation it turns the theme gradient off and collects the
 * interactor's blocked-call stream, and each emission replaces the screen state with the calls
 * grouped by local date. Events run in viewModelScope to clear the log and then navigate back,
 * delete one call, or turn the gradient back on. The gradient stays off until OnRevertBackground
 * is processed. A debug helper adds sample entries through the same interactor, so they come back
 * through the collected stream.
 */
package com.milavio.protect.ui.viewmodels

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.block_numbers.BlockedCallInteractor
import com.milavio.domain.features.block_numbers.models.BlockedCall
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.protect.contract.blocked_call_log.BlockedCallItem
import com.milavio.protect.contract.blocked_call_log.BlockedLogEvent
import com.milavio.protect.contract.blocked_call_log.BlockedLogScreenState
import com.milavio.protect.contract.blocked_call_log.BlockedLogSideEffect
import com.milavio.protect.contract.blocked_call_log.BlockedLogState
import com.milavio.utils.generateRandomPhoneNumber
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.O)
class BlockedLogViewModel(
    private val contactsRepository: ContactsRepository,
    private val blockedCallInteractor: BlockedCallInteractor,
    private val permissionProvider: PermissionProvider,
    private val themeInteractor: ThemeInteractor
) :
    BaseViewModel<BlockedLogState, BlockedLogEvent, BlockedLogSideEffect>(
        BlockedLogState()
    ) {

    /**
     * Latest list received from the stream; updateCallList overwrites it before grouping, so it
     * always matches the shown state.
     */
    private var calls = emptyList<BlockedCall>()

    init {
        viewModelScope.launch {
            themeInteractor.disableGradient(true)

            // The gradient is disabled before collection starts; collect then suspends for the
            // life of viewModelScope, and every emission rebuilds the whole screen state.
            blockedCallInteractor.blockedCalls.collect() { calls ->
                updateCallList(calls)
            }
        }
    }

    private fun updateCallList(calls: List<BlockedCall>) {
        this.calls = calls
        updateViewState(
            viewState.value.copy(
                screenState = BlockedLogScreenState(
                    groupedLog = groupBlockedCallLogByDate(calls = this.calls)
                )
            )
        )
    }

    // TODO: Extract this to separate class
    private suspend fun generateRandomContactNumber(): String? {
        // Without contacts permission this returns null, so callers skip the contact-based
        // entries.
        if (!permissionProvider.hasContactsPermissions()) return null

        // Only contacts with a positive contactId are eligible; an empty result gives null here,
        // and a contact without phones gives null below.
        val contact = contactsRepository
            .getAllContacts()
            .filter { it.contactId > 0 }
            .randomOrNull()

        return contact?.phones?.randomOrNull()
    }

    /**
     * Adds at most five entries: a spam and a blocked number from random contacts when available,
     * then an anonymous, a blocked and a spam entry with generated numbers.
     */
    suspend fun debugGeneration() {
        generateRandomContactNumber()?.let {
             blockedCallInteractor.addSpamNumber(it)
        }
        generateRandomContactNumber()?.let {
            blockedCallInteractor.addBlockedNumber(it)
        }
        blockedCallInteractor.addAnonymousNumber(generateRandomPhoneNumber())
        blockedCallInteractor.addBlockedNumber(generateRandomPhoneNumber())
        blockedCallInteractor.addSpamNumber(generateRandomPhoneNumber())
    }

    /**
     * Groups calls by date, showing individual items for recent days
     * and a single group for older dates.
     *
     * @param calls List of blocked calls to group
     * @param recentDaysCount Number of most recent days to show individually (default: 3)
     * @return Map where key is LocalDate and value is list of call items for that date.
     *         Older dates are grouped under LocalDate.MIN
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun groupBlockedCallLogByDate(calls: List<BlockedCall>, recentDaysCount: Int = 3): Map<LocalDate, List<BlockedCallItem>> {
        // TODO: Count calls only with one day diff. One person can call twice in a week without warning
        // TODO: Group by month beyond a week
        val callCounts: Map<String, Int> = calls.groupingBy { it.phone }.eachCount()
        // Items are sorted newest first, and groupBy keeps that order, so each day's list is
        // newest first. totalReports counts every entry with the same phone across the whole
        // input, so a number logged three times shows 3 on each of its items.
        val callItems = calls
            .sortedByDescending { it.date }
            .map { call ->
                BlockedCallItem(
                    id = call.id,
                    contactName = call.contact?.name,
                    phone = call.phone,
                    imageUri = call.contact?.thumbnailUri ?: call.contact?.photoUri,
                    date = call.date,
                    isSpam = call.isSpam,
                    isAnonymous = call.isAnonymous,
                    totalReports = callCounts[call.phone] ?: 1
                )
            }

        // Days are taken in the device's default time zone, so a call near midnight can fall on a
        // different day in another zone.
        val zoneId = ZoneId.systemDefault()
        val groupedByDate = callItems
            .groupBy { item ->
                Instant.ofEpochMilli(item.date)
                    .atZone(zoneId)
                    .toLocalDate()
            }

        val sortedDates = groupedByDate.keys.sortedDescending()
        // With calls on five distinct days and the default of 3, the three newest days get their
        // own keys and the two older days are merged below.
        val recentDates = sortedDates.take(recentDaysCount).toSet()
        // mutableMapOf keeps insertion order, so the result lists recent days newest first and
        // LocalDate.MIN last.
        val result = mutableMapOf<LocalDate, List<BlockedCallItem>>()

        recentDates.forEach { date ->
            result[date] = groupedByDate[date] ?: emptyList()
        }

        val previousDates = sortedDates.drop(recentDaysCount)
        val previousActivityItems = previousDates.flatMap { date ->
            groupedByDate[date] ?: emptyList()
        }

        // The MIN key appears only when older items exist; an empty input gives an empty map, and
        // recentDaysCount 0 puts everything under MIN.
        if (previousActivityItems.isNotEmpty()) {
            result[LocalDate.MIN] = previousActivityItems
        }

        return result
    }

    override fun processEvent(event: BlockedLogEvent) {
        viewModelScope.launch {
            when (event) {
                BlockedLogEvent.OnClearHistory -> {
                    blockedCallInteractor.clearBlockedCallLog()
                    // NavigateBack is sent 3 seconds after the clear call returns.
                    delay(3000)
                    sendSideEffect(BlockedLogSideEffect.NavigateBack)
                }
                is BlockedLogEvent.OnDeleteBlockedCall -> {
                    // The state is not changed here; the list updates only when the stream
                    // collected in init emits again.
                    blockedCallInteractor.deleteBlockedCall(event.id)
                }
                BlockedLogEvent.OnRevertBackground -> {
                    // Undoes the disableGradient(true) call made in init.
                    themeInteractor.disableGradient(false)
                }
            }
        }
    }
}
