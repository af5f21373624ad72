/*
 * Ties the startup contract's state, event and side-effect types to the shared base view model,
 * with the StartupState object as its initial state.
 */
package com.milavio.startup.ui.viewmodel

import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.startup.contract.StartupEvent
import com.milavio.startup.contract.StartupSideEffect
import com.milavio.startup.contract.StartupState

class StartupViewModel: BaseViewModel<StartupState, StartupEvent, StartupSideEffect>(StartupState) {

    override fun processEvent(event: StartupEvent) {

    }
}
