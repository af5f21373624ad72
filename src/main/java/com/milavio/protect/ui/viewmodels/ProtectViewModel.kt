/*
 * Builds the state of the blocked-numbers and protection screen by watching two data sources. One
 * is the list of identified callers, whose size is stored. The other is blocked numbers combined
 * with blocked calls, which are cached and grouped into titled sections. The cached fields feed
 * both the background collectors and the mode switches in processEvent, so edit and normal mode
 * can be rebuilt without waiting for new data. The two collectors run concurrently on the IO
 * dispatcher and take stateMutex before reading and replacing viewState. Turning auto-block on for
 * spam or anonymous calls needs a logged-in user; otherwise it first goes through a login request.
 */
package com.milavio.protect.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.block_numbers.BlockedCallInteractor
import com.milavio.domain.features.block_numbers.models.BlockedCall
import com.milavio.domain.features.block_numbers.models.BlockedNumber
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.domain.features.user.UserInteractor
import com.milavio.protect.R
import com.milavio.protect.contract.BlockedItem
import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.contract.ProtectMode
import com.milavio.protect.contract.ProtectSideEffect
import com.milavio.protect.contract.ProtectState
import com.milavio.protect.contract.copyWithUpdates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The initial state is normal mode, with both auto-block switches read from preferences once
 * during construction.
 */
class ProtectViewModel(
    private val blockNumberInteractor: BlockNumberInteractor,
    private val blockedCallInteractor: BlockedCallInteractor,
    private val preferencesInteractor: PreferencesInteractor,
    private val userInteractor: UserInteractor,
    private val loginCommander: LoginCommander,
    private val callerIdInteractor: CallerIdInteractor,
    private val themeInteractor: ThemeInteractor
) : BaseViewModel<ProtectState, ProtectEvent, ProtectSideEffect>(
    ProtectState(
        ProtectMode.NormalMode(
            areSpamCallsBlocked = preferencesInteractor.getSpamBlocked(),
            areAnonymousCallsBlocked = preferencesInteractor.getAnonymousCallBlocked()
        )
    )
) {
    /**
     * Holds the size of the latest identifiedCallers list and is copied into normal mode when it
     * is rebuilt.
     */
    private var unknownIdentified: Int = 0
    /**
     * Stays empty until the combined flow first emits; mode switches regroup from this cache
     * instead of querying the interactor.
     */
    private var blockedNumbers: List<BlockedNumber> = emptyList()
    private var blockedCalls: List<BlockedCall> = emptyList()
    /**
     * Serializes the read-modify-write of viewState by the two collectors, so neither replaces the
     * other's update with an older snapshot.
     */
    private val stateMutex = Mutex()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            callerIdInteractor
                .identifiedCallers
                .collect(IdentifiedCountCollector())
        }
        // combine produces nothing until both blockedNumbers and blockedCalls have emitted at
        // least once; isLoading stays as it was until then.
        viewModelScope.launch(Dispatchers.IO) {
            blockNumberInteractor.blockedNumbers
                .combine(blockedCallInteractor.blockedCalls) { blockedNumbers, blockedCalls ->
                    Pair(blockedNumbers, blockedCalls)
                }.collectLatest { (numbers, calls) ->
                    blockedNumbers = numbers
                    blockedCalls = calls
                    stateMutex.withLock {
                    // Preferences are read again on each emission, so the switches match what is
                    // stored even if they were changed somewhere else.
                    updateViewState(
                        viewState.value.copyWithUpdates(
                            isLoading = false,
                            groupBlockedItems = groupBlockedItems(
                                blockedNumbers = blockedNumbers,
                                blockedCalls = blockedCalls
                            ),
                            blockedSpam = blockedCallInteractor.getBlockedHistory(),
                            unknownIdentified = unknownIdentified,
                            areSpamCallsBlocked = preferencesInteractor.getSpamBlocked(),
                            areAnonymousCallsBlocked = preferencesInteractor.getAnonymousCallBlocked()
                        )
                    )
                    }
                }
        }
    }

    /**
     * Turns blocked numbers into section-title resource ids mapped to display items, with a count
     * of blocked calls for each item; passing no calls gives every item a count of zero.
     */
    fun groupBlockedItems(
        blockedNumbers: List<BlockedNumber>,
        blockedCalls: List<BlockedCall>? = null
    ): Map<Int, List<BlockedItem>> {
        // Counts calls by exact phone string, so phones that differ only in formatting are counted
        // apart.
        val callCountByNumber: Map<String, Int> = blockedCalls
            ?.groupingBy { it.phone }
            ?.eachCount()
            ?: emptyMap()

        // A contact with several blocked numbers gives one item, keyed by contactId, and the first
        // number in the list wins; numbers without a contact are unique by phone.
        return blockedNumbers
            .distinctBy { it.contact?.contactId ?: it.phone }
            .map { number ->
                val contact = number.contact
                // For a contact, calls are summed over all of its phones: phones A and B with 2
                // and 1 blocked calls give timesBlocked = 3.
                val callCount = if (contact != null) {
                    contact.phones.sumOf { callCountByNumber[it] ?: 0 }
                } else {
                    callCountByNumber[number.phone] ?: 0
                }

                // groupBy keeps the keys in the order they first appear, so the section that comes
                // first depends on whether the first item is a contact.
                if (contact != null) R.string.CoreResStringsBlockedContacts to BlockedItem(
                    contact.contactId.toLong(),
                    phone = number.phone,
                    title = when {
                        // The title falls back from name, to company, to job position, to first
                        // phone, and finally to a fixed text.
                        contact.name.isNotBlank() -> contact.name
                        contact.organization?.company != null -> contact.organization?.company!!
                        contact.organization?.jobPosition != null -> contact.organization?.jobPosition!!
                        else -> contact.phones.firstOrNull() ?: "Untitled"
                    },
                    fromDate = number.date,
                    timesBlocked = callCount
                ) else R.string.CoreResStringsBlockedNumbers to BlockedItem(
                    null,
                    phone = number.phone,
                    title = number.phone,
                    fromDate = number.date,
                    timesBlocked = callCount
                )
            }
            .groupBy(
                keySelector = { it.first },
                valueTransform = { it.second }
            )
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun processEvent(event: ProtectEvent) {
        when (event) {
            ProtectEvent.OnAddBlocked -> sendSideEffect(ProtectSideEffect.AddBlockedScreen)

            // Disables the gradient and replaces the mode with edit mode built from the cached
            // lists, without taking stateMutex.
            ProtectEvent.OnEditMode -> {
                viewModelScope.launch {
                    themeInteractor.disableGradient(true)
                    updateViewState(
                        viewState.value.copy(
                            mode = ProtectMode.EditMode(
                                groupBlockedItems = groupBlockedItems(
                                    blockedNumbers = blockedNumbers,
                                    blockedCalls = blockedCalls
                                )
                            )
                        )
                    )
                }
            }

            // Rebuilds normal mode from the cached lists, the stored identified count and freshly
            // read preferences.
            ProtectEvent.OnNormalMode -> {
                viewModelScope.launch {
                    themeInteractor.disableGradient(false)
                    updateViewState(
                        viewState.value.copy(
                            mode = ProtectMode.NormalMode(
                                blockedHistory = blockedCallInteractor.getBlockedHistory(),
                                unknownIdentified = unknownIdentified,
                                areSpamCallsBlocked = preferencesInteractor.getSpamBlocked(),
                                areAnonymousCallsBlocked = preferencesInteractor.getAnonymousCallBlocked(),
                                groupBlockedItems = groupBlockedItems(
                                    blockedNumbers = blockedNumbers,
                                    blockedCalls = blockedCalls
                                )
                            )
                        )
                    )
                }
            }

            is ProtectEvent.OnAutoBockSpamCalls -> {
                // Turning on while logged out leaves the preference unchanged and asks for login;
                // the callback sends the same event again with true. Turning off is always stored,
                // whether logged in or not.
                if (event.blocked && !userInteractor.isLogin()) {
                    loginCommander.requestLogin("protect") {
                        autoBlockSpamCallsAfterLogin()
                    }
                } else {
                    preferencesInteractor.setSpamBlocked(event.blocked)
                }
                // Reads the value back instead of using event.blocked, so when login is still
                // pending the switch shows the unchanged stored value.
                updateViewState(
                    viewState.value.copyWithUpdates(
                        areSpamCallsBlocked = preferencesInteractor.getSpamBlocked()
                    )
                )
            }

            is ProtectEvent.OnAutoBockHiddenNumbers -> {
                // Same login gate as for spam, applied to anonymous calls.
                if (event.blocked && !userInteractor.isLogin()) {
                    loginCommander.requestLogin("protect") {
                        autoBlockHiddenNumbersAfterLogin()
                    }
                } else {
                    preferencesInteractor.setAnonymousCallBlocked(event.blocked)
                }
                updateViewState(
                    viewState.value.copyWithUpdates(
                        areAnonymousCallsBlocked = preferencesInteractor.getAnonymousCallBlocked()
                    )
                )
            }

            is ProtectEvent.OnUnblockNumber -> {
                // Nothing here updates state; the screen changes only when the blocked-numbers
                // flow emits again.
                viewModelScope.launch {
                    blockNumberInteractor.unblockNumber(event.number)
                }
            }

            is ProtectEvent.OnUnblockContact -> {
                viewModelScope.launch {
                    blockNumberInteractor.unblockContactById(event.contactId)
                }
            }

            ProtectEvent.OnBlockedLog -> sendSideEffect(ProtectSideEffect.BlockedLogDetails)

            // OnNormalMode runs only after unblockAll returns, but it regroups from the cached
            // lists, which change only when the combined collector runs.
            ProtectEvent.OnUnblockAll -> {
                viewModelScope.launch {
                    blockNumberInteractor.unblockAll()
                    obtainEvent(ProtectEvent.OnNormalMode)
                }
            }

            // This event is handled without any effect.
            ProtectEvent.OnUnknownIdentified -> Unit
        }
    }

    /**
     * Only the size of each emitted list is used, so the element type does not matter.
     */
    private inner class IdentifiedCountCollector : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            updateIdentifiedCount(value)
        }

        private suspend fun updateIdentifiedCount(identified: List<*>) {
            stateMutex.withLock {
            unknownIdentified = identified.size
            updateViewState(
                viewState.value.copyWithUpdates(
                    unknownIdentified = unknownIdentified
                )
            )
            }
        }
    }

    /**
     * Sends the enable event again through obtainEvent, so it passes through the same login check
     * as a user tap.
     */
    private fun ProtectViewModel.autoBlockSpamCallsAfterLogin() {
        obtainEvent(ProtectEvent.OnAutoBockSpamCalls(true))
    }

    private fun ProtectViewModel.autoBlockHiddenNumbersAfterLogin() {
        obtainEvent(ProtectEvent.OnAutoBockHiddenNumbers(true))
    }

}
