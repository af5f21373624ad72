/*
 * Turns the enrich interactor's banner-visibility flow into banner state, gated by a remote-config
 * switch and a per-user badge check. Banner clicks become either a dismissal through the
 * interactor or a start-enrichment side effect. Collection starts in init and lasts for the view
 * model's scope. processEvent routes each incoming event to its handler.
 */
package com.milavio.enrichment.banner.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.enrich.EnrichInteractor
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import com.milavio.domain.features.user.UserInteractor
import com.milavio.enrichment.banner.contract.EnrichmentBannerEvent
import com.milavio.enrichment.banner.contract.EnrichmentBannerSideEffect
import com.milavio.enrichment.banner.contract.EnrichmentBannerState
import kotlinx.coroutines.launch

class EnrichmentBannerViewModel(
    private val enrichInteractor: EnrichInteractor,
    private val userInteractor: UserInteractor,
    private val remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel<
        EnrichmentBannerState,
        EnrichmentBannerEvent,
        EnrichmentBannerSideEffect,
    >(
        EnrichmentBannerState(),
    ) {
    init {
        viewModelScope.launch {
            // Each emission re-reads remote config and the user check, so showBanner is true only
            // when all three are true. For example, show=true with enrich disabled gives
            // showBanner=false and enrichmentAvailable=false.
            enrichInteractor.showBanner.collect { show ->
                updateViewState(
                    viewState.value.copy(
                        showBanner = show && remoteConfigRepository.isEnrichEnabled() && userInteractor.isShowEnrichBadge(),
                        enrichmentAvailable = remoteConfigRepository.isEnrichEnabled(),
                    ),
                )
            }
        }
    }

    /**
     * Dismissing only informs the interactor. State changes only if its showBanner flow later
     * emits.
     */
    private fun dismissBanner() {
        enrichInteractor.dismissBanner()
    }

    private fun sendStartEnrichment() {
        sendSideEffect(EnrichmentBannerSideEffect.StartEnrichment)
    }

    /**
     * The when is exhaustive over the sealed interface, so adding an event type fails compilation
     * until it is handled here.
     */
    override fun processEvent(event: EnrichmentBannerEvent) {
        when (event) {
            EnrichmentBannerEvent.OnCloseBannerClick -> dismissBanner()
            EnrichmentBannerEvent.OnEnrichButtonClick -> sendStartEnrichment()
        }
    }
}
