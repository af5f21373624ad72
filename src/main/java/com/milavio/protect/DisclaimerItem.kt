/*
 * Renders the disclaimer list item for normal mode, taking the mode from the held screen state and
 * sending the widget's events to the view model's obtainEvent.
 */
package com.milavio.protect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.contract.ProtectMode
import com.milavio.protect.contract.ProtectState
import com.milavio.protect.ui.viewmodels.ProtectViewModel
import com.milavio.protect.ui.widgets.Disclaimer

class DisclaimerItem(
    private val state: ProtectState,
    private val viewModel: ProtectViewModel
) {
    @Composable
    fun LazyItemScope.renderDisclaimer() {
        // Call this only while state.mode is NormalMode; any other mode makes this cast throw
        // ClassCastException.
        val mode = state.mode as ProtectMode.NormalMode
        val onEvent: (ProtectEvent) -> Unit = remember(viewModel) {
            { event: ProtectEvent -> viewModel.obtainEvent(event) }
        }

        Disclaimer(
            mode = mode,
            onEvent = onEvent
        )
    }
}
