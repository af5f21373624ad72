/*
 * Forwards each ProtectEvent unchanged to the view model's obtainEvent, so holders need not call
 * the view model directly.
 */
package com.milavio.protect

import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.ui.viewmodels.ProtectViewModel

class ProtectEventDispatcher(private val viewModel: ProtectViewModel) {

    fun dispatchEvent(event: ProtectEvent) {
        viewModel.obtainEvent(event)
    }
}
