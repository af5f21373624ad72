/*
 * Holds the state of the call summary card and turns the card's events into state updates, system
 * actions and side effects. OnSetSummaryMode fills the summary from the event and AppRepository.
 * Menu clicks and OnShowLog then read that state or the repository and emit side effects for the
 * hosting screen.
 */
package com.milavio.caller_id_popup.call_summary

import androidx.lifecycle.viewModelScope
import com.milavio.caller_id_popup.call_summary.contract.CallSummaryEvent
import com.milavio.caller_id_popup.call_summary.contract.CallSummaryScreenState
import com.milavio.caller_id_popup.call_summary.contract.CallSummarySideEffect
import com.milavio.caller_id_popup.call_summary.contract.CallSummaryState
import com.milavio.caller_id_popup.call_summary.menuitem.SummaryItem
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import kotlinx.coroutines.launch

internal class CallSummaryViewModel(
    private val blockNumberInteractor: BlockNumberInteractor,
    private val systemActivitiesInteractor: SystemActivitiesInteractor,
    private val appRepository: AppRepository
) : BaseViewModel<CallSummaryState, CallSummaryEvent, CallSummarySideEffect>(CallSummaryState()) {

    /**
     * OnSetSummaryMode passes the new CallSummary as the first argument of copy, so the other
     * fields of the current state are kept. An accepted call gets only Save; a missed or rejected
     * call gets SummaryItem.allItems.
     */
    override fun processEvent(event: CallSummaryEvent) { when (event) {
        CallSummaryEvent.OnSetRateMode -> {}

        is CallSummaryEvent.OnSetSummaryMode -> updateViewState(
            viewState.value.copy(
                CallSummaryScreenState.CallSummary(
                    isSpam = event.isSpam,
                    name = event.name,
                    phoneNumber = event.phoneNumber,
                    menuItems = if (event.callWasAccepted) listOf(SummaryItem.Save()) else SummaryItem.allItems,
                    appName = appRepository.appName
                )
            )
        )

        is CallSummaryEvent.OnSummaryItemClick -> {
            (viewState.value.screenState as? CallSummaryScreenState.CallSummary)?.apply {
                // If the screen state is not a CallSummary, the safe cast yields null and no
                // action runs. CloseSummary is still sent.
                when (event.item) {
                    is SummaryItem.Block -> viewModelScope.launch {
                        // Blocking runs in a coroutine, so CloseSummary is sent without waiting
                        // for blockNumber to finish.
                        blockNumberInteractor.blockNumber(phoneNumber)
                    }

                    is SummaryItem.Call -> systemActivitiesInteractor.callPhone(phoneNumber, "call_summary")

                    is SummaryItem.Message -> systemActivitiesInteractor.sendSmsMessage(phoneNumber)

                    is SummaryItem.Save -> systemActivitiesInteractor.openAddNewContact(phoneNumber, name)

                    is SummaryItem.Report -> {}
                }
            }

            sendSideEffect(CallSummarySideEffect.CloseSummary)
        }

        // The intent comes from AppRepository, and the host handles it through the ShowRecent side
        // effect.
        CallSummaryEvent.OnShowLog ->
            sendSideEffect(CallSummarySideEffect.ShowRecent(appRepository.recentCallsIntent))
    } }
}
