/*
 * Does the same work as the basic what's-new ViewModel for the extended sheet. OnFinish and
 * OnSetTheme both clear the what's-new flag and dismiss the sheet. OnSetTheme also opens the style
 * screen after a pause. The state stays at the default WhatsNewExtState.
 */
package com.milavio.whats_new.ui.viewmodel.extended

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.shared.WhatsNewCommander
import com.milavio.navigation.MainAppRouter
import com.milavio.whats_new.contract.extended.WhatsNewExtEvent
import com.milavio.whats_new.contract.extended.WhatsNewExtSideEffect
import com.milavio.whats_new.contract.extended.WhatsNewExtState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WhatsNewExtViewModel(
    private val whatsNewCommander: WhatsNewCommander,
    private val mainAppRouter: MainAppRouter,
    private val preferencesInteractor: PreferencesInteractor,
) : BaseViewModel<WhatsNewExtState, WhatsNewExtEvent, WhatsNewExtSideEffect>(
    WhatsNewExtState()
) {

    override fun processEvent(event: WhatsNewExtEvent) {
        when (event) {
            // Clearing the preference first means the sheet is marked as seen even though it is
            // then dismissed.
            WhatsNewExtEvent.OnFinish -> {
                preferencesInteractor.setWhatsNewAvailable(false)
                whatsNewCommander.dismissSheet()
            }

            // Runs in viewModelScope, so cancellation when the ViewModel is cleared can drop the
            // navigation step.
            WhatsNewExtEvent.OnSetTheme -> viewModelScope.launch {
                preferencesInteractor.setWhatsNewAvailable(false)
                whatsNewCommander.dismissSheet()
                // Waits 300 ms so navigateToStyle follows the dismiss request rather than running
                // together with it.
                delay(300)
                mainAppRouter.navigateToStyle()
            }
        }
    }
}
