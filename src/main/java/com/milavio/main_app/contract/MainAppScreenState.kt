/*
 * Models the screen as Loading or Ready, where Ready exposes each sheet's state as its own
 * StateFlow.
 */
package com.milavio.main_app.contract

import com.milavio.domain.features.shared.models.LoginInfo
import com.milavio.domain.features.shared.models.WebLinkInfo
import com.milavio.domain.features.shared.models.WhatsNewInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen-level state for MainApp - Loading or Ready.
 */
sealed interface MainAppScreenState {
    data object Loading : MainAppScreenState

    /**
     * The web view and what's-new flows may hold null, but the login flow may not; themeState
     * defaults to ThemeState().
     */
    data class Ready(
        val loginSheetState: StateFlow<LoginInfo>,
        val webViewSheetState: StateFlow<WebLinkInfo?>,
        val whatsNewState: StateFlow<WhatsNewInfo?>,
        val themeState: ThemeState = ThemeState()
    ) : MainAppScreenState
}
