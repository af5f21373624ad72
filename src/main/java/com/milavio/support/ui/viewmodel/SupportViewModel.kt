package com.milavio.support.ui.viewmodel

import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.support.contract.SupportEvent
import com.milavio.support.contract.SupportSideEffect
import com.milavio.support.contract.SupportState

/**
 * ViewModel for the Support screen.
 */
class SupportViewModel : BaseViewModel<SupportState, SupportEvent, SupportSideEffect>(
    SupportState
) {
    /**
     * Every SupportEvent is ignored, so the state always remains the initial SupportState.
     */
    override fun processEvent(event: SupportEvent) {
        // No events are handled
    }
}
