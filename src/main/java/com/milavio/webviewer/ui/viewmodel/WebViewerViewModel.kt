/*
 * Drives the web viewer screen. On creation it copies the theme interactor's dark-mode flag and
 * scheme variant into the view state, and it sends the close event to the web view commander.
 */
package com.milavio.webviewer.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.webviewer.contract.ThemeState
import com.milavio.webviewer.contract.WebViewerEvent
import com.milavio.webviewer.contract.WebViewerSideEffect
import com.milavio.webviewer.contract.WebViewerState
import kotlinx.coroutines.launch

class WebViewerViewModel(
    private val themeInteractor: ThemeInteractor,
    private val webViewCommander: WebViewCommander
) : BaseViewModel<WebViewerState, WebViewerEvent, WebViewerSideEffect>(
    WebViewerState()
) {

    override fun processEvent(event: WebViewerEvent) {
        when (event) {
            // OnClose, the only branch here, dismisses the web view through the commander and
            // changes no state.
            WebViewerEvent.OnClose -> webViewCommander.dismissWebView()
        }
    }

    init {
        viewModelScope.launch {
            // The state is read once and copied, so only themeState changes and every other field
            // keeps its value from that read.
            val current = viewState.value
            val themeDarkMode = themeInteractor.themeDarkMode
            val schemeVariant = themeInteractor.schemeVariant
            updateViewState(
                current.copy(
                    themeState = ThemeState(
                        schemeVariant,
                        themeDarkMode
                    )
                )
            )
        }
    }
}
