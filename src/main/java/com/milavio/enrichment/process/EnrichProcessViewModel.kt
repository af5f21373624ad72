/*
 * Runs the contact enrichment screen. It waits 500 ms, collects the states of
 * enrichInteractor.enrichFlow() into screenState, and turns user events (back, row checks, select
 * all, apply, dialog accept or dismiss, retry, close) into view state changes and side effects.
 * The latest collected state is kept in enrichState. Final results that arrive while a dialog is
 * open are held back there and replayed when the dialog is accepted or dismissed. Applying writes
 * only the checked contacts, shows a summary and then refreshes contacts.
 */
package com.milavio.enrichment.process

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.milavio.analytics.AnalyticsRepository
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.enrich.EnrichInteractor
import com.milavio.domain.features.enrich.models.EnrichState
import com.milavio.domain.features.enrich.models.EnrichedContactModel
import com.milavio.enrichment.process.contract.EnrichDialogState
import com.milavio.enrichment.process.contract.EnrichProcessEvent
import com.milavio.enrichment.process.contract.EnrichProcessSideEffect
import com.milavio.enrichment.process.contract.EnrichProcessViewState
import com.milavio.enrichment.process.contract.EnrichScreenState
import com.milavio.enrichment.process.contract.EnrichedContactState
import com.milavio.libraries.core.compose.ComposeMVIViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class EnrichProcessViewModel(
    private val enrichInteractor: EnrichInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val contactsInteractor: ContactsInteractor
) :
    ComposeMVIViewModel<EnrichProcessViewState, EnrichProcessEvent, EnrichProcessSideEffect>() {

    /**
     * Backed by Compose mutableStateOf, so each assignment of a new copy triggers recomposition.
     * Only this class and its subclasses can replace it.
     */
    override var viewState: EnrichProcessViewState by mutableStateOf(EnrichProcessViewState())
        protected set

    init {
        // Init blocks and property initializers run in declaration order, so enrichState and
        // enriching are assigned after this call returns. The collector cannot write enrichState
        // until after its 500 ms delay, so those initializers never overwrite a collected value.
        startEnrichProcess()
    }

    /**
     * Latest state emitted by the flow. It is kept so a result withheld while a dialog is open can
     * be applied later through handleEnrichState.
     */
    private var enrichState: EnrichState = EnrichState.Preparing

    private var enriching = false

    /**
     * Every contact starts checked and the apply button starts enabled. The final true is the
     * button flag, the same one later recomputed from the checked rows.
     */
    private fun toDetailsState(state: EnrichState.Done) = state.result.let { result ->
        EnrichScreenState.Details(
            result.map {
                EnrichedContactState(
                    it.id, it.displayName, it.phone, it.emails, it.company, it.jobTitle, true
                )
            },
            true
        )
    }

    /**
     * Preparing and Processing always update the screen, with Preparing showing progress with no
     * percent. UpToDate, Done and NoMatches are applied only when no dialog is open. For example,
     * if Done arrives while the stop confirmation is shown, the screen stays on Processing until
     * the dialog closes and enrichState is replayed.
     */
    private fun handleEnrichState(state: EnrichState) {
        when (state) {
            EnrichState.Preparing -> {
                viewState = viewState.copy(screenState = EnrichScreenState.Processing(null))
            }
            is EnrichState.Processing -> {
                viewState = viewState.copy(screenState = EnrichScreenState.Processing(state.percent))
            }
            is EnrichState.UpToDate -> {
                if (viewState.dialogState is EnrichDialogState.None) {
                    viewState = viewState.copy(screenState = EnrichScreenState.UpToDate(state.count), dialogState = EnrichDialogState.None)
                }
            }
            is EnrichState.Done -> {
                if (viewState.dialogState is EnrichDialogState.None) {
                    viewState = viewState.copy(screenState = toDetailsState(state))
                    // Asks the screen to make the sheet not hideable while results await a
                    // decision. It is set hideable again once the checked contacts have been
                    // written.
                    sendSideEffect(EnrichProcessSideEffect.SetSheetHideable(false))
                }
            }
            EnrichState.NoMatches -> {
                if (viewState.dialogState is EnrichDialogState.None) {
                    viewState = viewState.copy(screenState = EnrichScreenState.NoMatches, dialogState = EnrichDialogState.None)
                }
            }
        }
    }

    private fun startEnrichProcess() {
        viewModelScope.launch {
            delay(500)
            enrichInteractor.enrichFlow()
                .catch { sendSideEffect(EnrichProcessSideEffect.ShowError("No internet connection")) }
                .collect {
                    enrichState = it
                    handleEnrichState(enrichState)
                }
        }
    }

    override fun obtainEvent(event: EnrichProcessEvent) {
        when (event) {
            EnrichProcessEvent.OnBackClick -> {
                // A back press during processing asks for stop confirmation, and on the results
                // list it asks for abort confirmation. On any other screen it finishes straight
                // away and leaves the view state as it is.
                viewState = when (viewState.screenState) {
                    is EnrichScreenState.Processing -> {
                        viewState.copy(dialogState = EnrichDialogState.StopConfirmation)
                    }
                    is EnrichScreenState.Details -> {
                        viewState.copy(dialogState = EnrichDialogState.AbortConfirmation)
                    }
                    else -> {
                        sendSideEffect(EnrichProcessSideEffect.EnrichFinished)
                        viewState
                    }
                }
            }
            is EnrichProcessEvent.OnCheckChanged -> (viewState.screenState as? EnrichScreenState.Details)?.let { screenState ->
                Timber.d("checked change = ${event.isChecked}")

                val resultWithUpdate = screenState.result.toMutableList().apply {
                    // event.index must be a valid position in the result list, otherwise the list
                    // access throws.
                    this[event.index] = this[event.index].copy(isChecked = event.isChecked)
                }
                // The apply button is enabled only while at least one row is checked. Unchecking
                // the last checked row disables it.
                val buttonEnabled = resultWithUpdate.any { it.isChecked }

                viewState = viewState.copy(
                    screenState = EnrichScreenState.Details(resultWithUpdate, buttonEnabled)
                )
            }
            EnrichProcessEvent.OnEnrichContactsClick -> (viewState.screenState as? EnrichScreenState.Details)?.let { screenState ->
                analyticsRepository.sendEvent("lusha_enrichment_applied", bundleOf("EnrichmentsApplied" to true))

                // Only checked rows are turned into models, in list order, and their count becomes
                // the Summary value. For example, 3 checked out of 5 gives Summary(3).
                val checkedContacts = screenState.result.filter { it.isChecked }.map {
                    EnrichedContactModel(
                        it.id,
                        it.name,
                        it.phone,
                        it.emails,
                        it.company,
                        it.jobTitle
                    )
                }

                viewModelScope.launch {
                    enriching = true
                    // While this dialog is not None, handleEnrichState ignores final states, so a
                    // late emission cannot replace the screen during the write.
                    viewState = viewState.copy(dialogState = EnrichDialogState.ProgressDialog)

                    delay(500)
                    enrichInteractor.enrichContacts(checkedContacts)
                    sendSideEffect(EnrichProcessSideEffect.SetSheetHideable(true))
                    viewState = viewState.copy(
                            screenState = EnrichScreenState.Summary(checkedContacts.size),
                            dialogState = EnrichDialogState.None
                        )
                    // Contacts are refreshed only after the summary is shown, once enrichContacts
                    // has returned.
                    contactsInteractor.refreshContacts()
                }
            }
            EnrichProcessEvent.OnSelectAllClick -> (viewState.screenState as? EnrichScreenState.Details)?.let { screenState ->
                val resultWithUpdate = screenState.result.toMutableList().apply {
                    // Acts as a toggle. If every row is checked, all are unchecked; otherwise only
                    // the unchecked ones are checked. With 2 of 3 checked, all 3 become checked.
                    // An empty list takes the uncheck branch, changes nothing and leaves the
                    // button disabled.
                    if (this.size == this.count { it.isChecked }) {
                        for (i in indices) {
                            this[i] = this[i].copy(isChecked = false)
                        }
                    } else {
                        for (i in indices) {
                            if (!this[i].isChecked) {
                                this[i] = this[i].copy(isChecked = true)
                            }
                        }
                    }
                }
                val buttonEnabled = resultWithUpdate.any { it.isChecked }

                viewState = viewState.copy(
                    screenState = EnrichScreenState.Details(resultWithUpdate, buttonEnabled)
                )
            }
            // What accepting does depends on the open dialog. ProgressDialog and None do nothing,
            // and every other dialog finishes the flow and closes itself.
            EnrichProcessEvent.AcceptDialog -> when (viewState.dialogState) {
                EnrichDialogState.AbortConfirmation -> {
                    // Records that the results were not applied, the counterpart of the true value
                    // sent when applying.
                    analyticsRepository.sendEvent("lusha_enrichment_applied", bundleOf("EnrichmentsApplied" to false))
                    sendSideEffect(EnrichProcessSideEffect.EnrichFinished)
                    viewState = viewState.copy(dialogState = EnrichDialogState.None)
                }
                EnrichDialogState.ProgressDialog -> {
                    // ignore
                }
                EnrichDialogState.None -> {
                    // ignore
                }
                EnrichDialogState.NoMatches -> {
                    sendSideEffect(EnrichProcessSideEffect.EnrichFinished)
                    viewState = viewState.copy(dialogState = EnrichDialogState.None)
                }
                EnrichDialogState.StopConfirmation -> {
                    sendSideEffect(EnrichProcessSideEffect.EnrichFinished)
                    viewState = viewState.copy(dialogState = EnrichDialogState.None)
                    // Replays the last collected state after the dialog is cleared, so a final
                    // result held back while the confirmation was shown reaches screenState.
                    handleEnrichState(enrichState)
                }
                is EnrichDialogState.Summary -> {
                    sendSideEffect(EnrichProcessSideEffect.EnrichFinished)
                    viewState = viewState.copy(dialogState = EnrichDialogState.None)
                }
                is EnrichDialogState.UpToDate -> {
                    sendSideEffect(EnrichProcessSideEffect.EnrichFinished)
                    viewState = viewState.copy(dialogState = EnrichDialogState.None)
                }
            }
            EnrichProcessEvent.DismissDialog -> {
                viewState = viewState.copy(dialogState = EnrichDialogState.None)
                // The dialog is closed and, unless details are already shown, the latest collected
                // state that was held back is shown.
                if (viewState.screenState !is EnrichScreenState.Details) {
                    handleEnrichState(enrichState)
                }
            }
            EnrichProcessEvent.Retry -> {
                startEnrichProcess()
            }
            // Closing the sheet finishes straight away, with no confirmation and no analytics
            // event.
            EnrichProcessEvent.OnCloseSheet -> sendSideEffect(EnrichProcessSideEffect.EnrichFinished)
        }
    }
}
