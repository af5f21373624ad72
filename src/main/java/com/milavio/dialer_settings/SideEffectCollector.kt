/*
 * Turns each side effect from the view model back into an event for the same view model, adding
 * the Context that the screen captured. Only NavigateToSettings is handled, and it becomes
 * OnOpenNotificationSettings.
 */
package com.milavio.dialer_settings

import android.content.Context
import com.milavio.dialer_settings.contract.DialerSettingsEvent
import com.milavio.dialer_settings.contract.DialerSettingsSideEffect
import com.milavio.dialer_settings.ui.viewmodel.DialerSettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SideEffectCollector(
    private val viewModel: DialerSettingsViewModel,
    private val context: Context
) : FlowCollector<DialerSettingsSideEffect> {

    /**
     * Called once per emitted side effect, in emission order, and suspends until that effect has
     * been handled.
     */
    override suspend fun emit(value: DialerSettingsSideEffect) {
        handleSideEffect(value)
    }

    private suspend fun handleSideEffect(sideEffect: DialerSettingsSideEffect) {
        when (sideEffect) {
            DialerSettingsSideEffect.NavigateToSettings -> {
                viewModel.obtainEvent(DialerSettingsEvent.OnOpenNotificationSettings(context))
            }
        }
    }

}
