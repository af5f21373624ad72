/*
 * Shows the enrichment processing screen in Compose and turns the view model's one-off side
 * effects into actions on the hosting activity's bottom sheet or into an error snackbar. Content
 * draws the view model's state and sends screen events to obtainEvent. It also stores the theme's
 * primary color in actionColor, which the snackbar reads later. Until Content has composed, that
 * color is still Unspecified. The snackbar's Retry action goes back to the view model as
 * EnrichProcessEvent.Retry.
 */
package com.milavio.enrichment.process

import android.os.Bundle
import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.snackbar.Snackbar
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.enrichment.description.common.EnrichmentTheme
import com.milavio.enrichment.flow.EnrichmentBottomSheetManager
import com.milavio.enrichment.process.contract.EnrichProcessEvent
import com.milavio.enrichment.process.contract.EnrichProcessSideEffect
import com.milavio.libraries.core.compose.ComposeMVIFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnrichmentProcessFragment : ComposeMVIFragment<EnrichProcessViewModel>() {

    private val themeInteractor by inject<ThemeInteractor>()
    /**
     * Written during composition and read outside it when an error snackbar is built.
     */
    private var actionColor: Color = Color.Unspecified

    override val viewModel by viewModel<EnrichProcessViewModel>()

    override fun handleSideEffect() = viewModel.sideEffect.observeEvents { sideEffect ->
        // The hosting activity manages the bottom sheet, if it supports it
        val manager = requireActivity() as? EnrichmentBottomSheetManager
        when (sideEffect) {
            // When the activity is not an EnrichmentBottomSheetManager, sheet actions are skipped,
            // but ShowError still shows its snackbar.
            EnrichProcessSideEffect.EnrichFinished ->
                manager?.hideEnrichActivity("processing")
            is EnrichProcessSideEffect.SetSheetHideable ->
                manager?.setHideable(sideEffect.isHideable, "processing")
            is EnrichProcessSideEffect.ShowError -> {
                // Makes the sheet hideable while the error is shown.
                manager?.setHideable(true, "processing")
                Snackbar.make(requireView(), sideEffect.text, Snackbar.LENGTH_SHORT)
                    .setActionTextColor(actionColor.toArgb())
                    .setAction("Retry") { view ->
                        onRetryClicked(view)
                    }
                    .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun Content() = EnrichmentTheme(themeInteractor) {
        actionColor = MaterialTheme.colorScheme.primary
        val state = viewModel.viewState
        // Keyed on viewModel, so recompositions reuse the same function reference and the screen
        // gets no new lambda each time.
        val onEvent = remember(viewModel) { viewModel::obtainEvent }
        EnrichmentProcessScreen(state, onEvent)
    }

    private fun onRetryClicked(view: View) = viewModel.obtainEvent(EnrichProcessEvent.Retry)

}
