/*
 * Shows the empty-blacklist placeholder, and a tap sends ProtectEvent.OnAddBlocked, the same event
 * the add button sends, so both lead into one flow.
 */
package com.milavio.protect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.no_items.NoContactsInBlacklist
import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.ui.viewmodels.ProtectViewModel

internal class NoContactsBlacklistItem(private val viewModel: ProtectViewModel) {

    @Composable
    fun LazyItemScope.NoContactsItem() {
        NoContactsInBlacklist(onClick = { viewModel.obtainEvent(ProtectEvent.OnAddBlocked) })
    }
}
