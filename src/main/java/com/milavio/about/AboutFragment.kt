/*
 * Shows the About screen inside a fragment. Content draws the About composable from the view
 * model's state and sends UI events to obtainEvent. handleSideEffect listens to the view model's
 * side-effect flow and turns NavigateBack into a back press on the host activity.
 */
package com.milavio.about

import androidx.compose.runtime.Composable
import com.milavio.about.contract.AboutSideEffect
import com.milavio.libraries.core.compose.ComposeMVIFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AboutFragment : ComposeMVIFragment<AboutViewModel>() {

    override val viewModel: AboutViewModel by viewModel<AboutViewModel>()

    @Composable
    override fun Content() {
        About(
            viewState = viewModel.viewState,
            obtainEvent = viewModel::obtainEvent
        )
    }

    override fun handleSideEffect() = observeEvents(
        sharedFlow = viewModel.sideEffect,
        onEvent = ::handleNavigateBack
    )

    private fun handleNavigateBack(sideEffect: AboutSideEffect) =
        when (sideEffect) {
            // The safe calls skip the back press when the fragment has no activity, such as after
            // it is detached.
            AboutSideEffect.NavigateBack -> activity?.onBackPressedDispatcher?.onBackPressed()
        }

}
