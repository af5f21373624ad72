/*
 * Shows the enrichment description screen inside the enrichment theme, passes user events to the
 * view model, and on any view model side effect asks the host activity to swap the "description"
 * sheet for a "processing" one.
 */
package com.milavio.enrichment.description

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.enrichment.description.common.EnrichmentTheme
import com.milavio.enrichment.flow.EnrichmentBottomSheet
import com.milavio.enrichment.flow.EnrichmentBottomSheetManager
import com.milavio.libraries.core.compose.ComposeMVIFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EnrichmentDescriptionFragment : ComposeMVIFragment<EnrichmentDescriptionViewModel>() {

    private val themeInteractor by inject<ThemeInteractor>()
    /**
     * Koin supplies the view model lazily, scoped to this fragment.
     */
    override val viewModel by viewModel<EnrichmentDescriptionViewModel>()

    @Composable
    override fun Content() {
        EnrichmentTheme(themeInteractor) {
            // Dark mode follows the theme setting when it is non-null and otherwise falls back to
            // the system setting.
            EnrichmentDescriptionScreen(
                viewModel.viewState,
                themeInteractor.themeDarkMode
                    ?: isSystemInDarkTheme(),
                viewModel::obtainEvent,
            )
        }
    }

    override fun handleSideEffect() {
        // Any side effect swaps the description sheet for the processing sheet
        observeEvents(viewModel.sideEffect) {
            (activity as? EnrichmentBottomSheetManager)?.apply {
                // The safe cast gives null when the activity is not an
                // EnrichmentBottomSheetManager, and then neither sheet call runs.
                hideEnrichActivity("description")
                showEnrichActivity(
                    EnrichmentBottomSheet(
                        R.layout.enrichment_flow_activity,
                        true,
                    ),
                    "processing"
                )
            }
        }
    }

}
