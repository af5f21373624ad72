/*
 * Loads the call history for a contact, or for a phone number when no contact id is given, and
 * exposes it grouped by date under a fixed title. The init block collects the interactor's flow on
 * the IO dispatcher and rebuilds the screen state on each emission. The clean-all event reads the
 * ids from the current view state, so it deletes whatever was last emitted.
 */
package com.milavio.contact_details.ui.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope

import com.milavio.contact_details.contract.calllogmoredetail.CallLogMoreDetailsEvent
import com.milavio.contact_details.contract.calllogmoredetail.CallLogMoreDetailsScreenState
import com.milavio.contact_details.contract.calllogmoredetail.CallLogMoreDetailsSideEffect
import com.milavio.contact_details.contract.calllogmoredetail.CallLogMoreDetailsState
import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.contact_details.ui.viewmodel.common.groupCallsByDate
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.call_log.CallLogInteractor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callers must be on API 26 or later to use this class.
 */
@RequiresApi(Build.VERSION_CODES.O)
class CallLogMoreDetailsViewModel(
    val contactId: Long?,
    val phoneNumber: String?,
    val title: String,
    val callLogInteractor: CallLogInteractor
) : BaseViewModel<CallLogMoreDetailsState, CallLogMoreDetailsEvent, CallLogMoreDetailsSideEffect>(
    CallLogMoreDetailsState()
) {

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // contactId wins when both are set; with neither, nothing is loaded and the default
            // state stays.
            if (contactId != null) {
                callLogInteractor.calLogByContact(contactId)
                    .collect {
                        updateCallLogs(it)
                    }
            } else if (phoneNumber != null) {
                callLogInteractor.calLogByPhones(phoneNumber).collect {
                    updateCallLogs(it)
                }
            }
        }
    }

    /**
     * Replaces the whole screen state, so the previous history is discarded rather than merged.
     */
    private fun updateCallLogs(callLog: List<CallInfo>) {
        updateViewState(
            viewState.value.copy(
                screenState = CallLogMoreDetailsScreenState(
                    title = title, callHistory = groupCallsByDate(callLog, callLogInteractor.context)
                )
            )
        )
    }

    override fun processEvent(event: CallLogMoreDetailsEvent) {
        when (event) {
            CallLogMoreDetailsEvent.OnCleanAllHistory -> {
                // Ids are gathered across all date groups and put into a set, so a call listed
                // twice is deleted once.
                val ids = viewState.value.screenState.callHistory.values
                    .flatten()
                    .map { it.id }
                    .toSet()

                if(ids.isEmpty()) return

                // State is not changed here; the list only updates when the collected flow emits
                // again.
                viewModelScope.launch {
                    callLogInteractor.deleteCalLogsByIds(
                        ids = ids
                    )
                }
            }
        }
    }
}
