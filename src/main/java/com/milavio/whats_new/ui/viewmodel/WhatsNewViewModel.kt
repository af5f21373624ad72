/*
 * Handles the two buttons of the what's-new sheet. Either button first marks the notice as seen
 * and dismisses the sheet. The theme button also opens the style screen afterwards. The state
 * comes from the default WhatsNewState and is never changed here.
 */
package com.milavio.whats_new.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.shared.WhatsNewCommander
import com.milavio.navigation.MainAppRouter
import com.milavio.whats_new.contract.WhatsNewEvent
import com.milavio.whats_new.contract.WhatsNewSideEffect
import com.milavio.whats_new.contract.WhatsNewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WhatsNewViewModel(
    private val whatsNewCommander: WhatsNewCommander,
    private val mainAppRouter: MainAppRouter,
    private val preferencesInteractor: PreferencesInteractor,
) : BaseViewModel<WhatsNewState, WhatsNewEvent, WhatsNewSideEffect>(
    WhatsNewState()
) {

    override fun processEvent(event: WhatsNewEvent) {
        when (event) {
            // Runs at once on the caller, with no coroutine, since no step suspends.
            WhatsNewEvent.OnLater -> {
                preferencesInteractor.setWhatsNewAvailable(false)
                whatsNewCommander.dismissSheet()
            }

            // Launched in viewModelScope. If the ViewModel is cleared during the delay, the
            // coroutine is cancelled and navigation to the style screen never happens.
            WhatsNewEvent.OnSetTheme -> viewModelScope.launch {
                preferencesInteractor.setWhatsNewAvailable(false)
                whatsNewCommander.dismissSheet()
                // Navigation waits 300 ms after the dismiss request instead of starting alongside
                // it.
                delay(300)
                mainAppRouter.navigateToStyle()
            }
        }
    }
}
