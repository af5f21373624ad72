/*
 * Adds an enrichment promo item to a lazy list and reports its clicks as EnrichmentBannerEvents
 * through obtainEvent. While the item is composed, it also collects the view model's side effects,
 * so a StartEnrichment effect reaches the caller's onEnrichmentClick. The caller supplies the
 * state, and this extension only reads it.
 */
package com.milavio.enrichment.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.no_items.GetMoreFromContacts
import com.milavio.enrichment.banner.contract.EnrichmentBannerEvent
import com.milavio.enrichment.banner.contract.EnrichmentBannerSideEffect
import com.milavio.enrichment.banner.contract.EnrichmentBannerState
import com.milavio.enrichment.banner.ui.viewmodel.EnrichmentBannerViewModel

internal fun LazyListScope.enrichmentBanner(
    paddingValues: PaddingValues = PaddingValues(top = 0.dp, bottom = 0.dp),
    viewModel: EnrichmentBannerViewModel,
    showCloseButton: Boolean = false,
    state: EnrichmentBannerState,
    obtainEvent: (EnrichmentBannerEvent) -> Unit,
    onEnrichmentClick: () -> Unit = {},
) {
    // Nothing to show when the banner is hidden and either the close button is shown or enrichment is unavailable
    if (!state.showBanner && (showCloseButton || !state.enrichmentAvailable)) return

    // The item is added when showBanner is true, or when showBanner is false but there is no close
    // button and enrichment is available. The fixed key keeps the item's identity stable across
    // recompositions.
    item(key = "enrichmentBanner") {
        // When showCloseButton is false, a null close callback is passed.
        GetMoreFromContacts(
            Modifier.padding(paddingValues),
            if (showCloseButton) {
                {
                    obtainEvent(EnrichmentBannerEvent.OnCloseBannerClick)
                }
            } else null,
            {
                obtainEvent(EnrichmentBannerEvent.OnEnrichButtonClick)
            },
        )

        // Forward the view model's side effects to the caller
        LaunchedEffect(viewModel) {
            // Collection stops when the item leaves composition and restarts if the viewModel
            // instance changes.
            viewModel.viewSideEffects.collect { sideEffect ->
                when (sideEffect) {
                    EnrichmentBannerSideEffect.StartEnrichment -> {
                        onEnrichmentClick()
                    }
                }
            }
        }
    }
}
