/*
 * Drives the enrichment description screen: obtainEvent routes each EnrichmentDescriptionEvent,
 * and results reach the UI either through viewState, a Compose state the screen reads, or through
 * one-shot side effects. A search tap first checks login, then whether the terms opt-in was
 * accepted; only with both does it record that enrichment started and request the flow activity,
 * otherwise it shows the opt-in dialog. Accepting, in a coroutine, stores the opt-in, dismisses
 * the banner, schedules a backup, closes the dialog and opens the flow. Declining only closes the
 * dialog.
 */
package com.milavio.enrichment.description

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.milavio.analytics.AnalyticsRepository
import com.milavio.domain.features.backups.BackupsInteractor
import com.milavio.domain.features.enrich.EnrichInteractor
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.user.UserInteractor
import com.milavio.enrichment.description.contract.EnrichDescriptionDialogState
import com.milavio.enrichment.description.contract.EnrichDescriptionViewState
import com.milavio.enrichment.description.contract.EnrichmentDescriptionEvent
import com.milavio.enrichment.description.contract.EnrichmentDescriptionSideEffect
import com.milavio.libraries.core.compose.ComposeMVIViewModel

import kotlinx.coroutines.launch

class EnrichmentDescriptionViewModel(
    private val userInteractor: UserInteractor,
    private val optInInteractor: OptInInteractor,
    private val enrichInteractor: EnrichInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val backupInteractor: BackupsInteractor,
    private val loginCommander: LoginCommander,
    private val webViewCommander: WebViewCommander
) : ComposeMVIViewModel<EnrichDescriptionViewState, EnrichmentDescriptionEvent, EnrichmentDescriptionSideEffect>() {

    /**
     * Backed by mutableStateOf, so each copy assigned here recomposes any composable reading it;
     * the protected setter keeps writes inside this class hierarchy.
     */
    override var viewState: EnrichDescriptionViewState by mutableStateOf(
        EnrichDescriptionViewState(
            dialogState = EnrichDescriptionDialogState.None,
        )
    )
        protected set

    override fun obtainEvent(event: EnrichmentDescriptionEvent) {
        when (event) {
            EnrichmentDescriptionEvent.OnSearchClick -> handleSearchClick()
            EnrichmentDescriptionEvent.OnAcceptTermsClick -> handleAcceptClick()
            EnrichmentDescriptionEvent.OnDeclineTermsClick -> {
                // No opt-in value is written here, so the next search tap shows the dialog again.
                viewState = viewState.copy(dialogState = EnrichDescriptionDialogState.None)
            }
            // Opens the privacy notice through the web view commander; the dialog state is left as
            // it is.
            EnrichmentDescriptionEvent.OpenPrivacyNotice -> webViewCommander.openLink(
                "https://www.lusha.com/legal/privacy_notice",
                "Privacy Notice"
            )
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model; the steps run in the written
     * order, and the dialog is closed and the flow opened only after the opt-in, banner and backup
     * calls have returned.
     */
    private fun handleAcceptClick() = viewModelScope.launch {
        analyticsRepository.sendEvent("lusha_tos_in_app_accept")
        optInInteractor.setLushaOptIn(1)
        enrichInteractor.dismissBanner()
        backupInteractor.scheduleSilentBackup()
        viewState = viewState.copy(dialogState = EnrichDescriptionDialogState.None)
        sendSideEffect(EnrichmentDescriptionSideEffect.OpenFlowActivity)
    }

    private fun handleSearchClick() {
        // Without a login the user is handed to the login flow and nothing else happens: no
        // analytics event, no dialog, no side effect.
        if (!userInteractor.isLogin()) {
            loginCommander.startLogin()
            return
        }
        if (optInInteractor.isAcceptLushaOptIn()) {
            userInteractor.enrichStarted()
            sendSideEffect(EnrichmentDescriptionSideEffect.OpenFlowActivity)
        } else {
            // The analytics event marks that the terms dialog is about to be shown, before the
            // state change that composes it.
            analyticsRepository.sendEvent("lusha_tos_in_app_visible")
            viewState = viewState.copy(dialogState = EnrichDescriptionDialogState.ShowOptIn)
        }
    }

}
