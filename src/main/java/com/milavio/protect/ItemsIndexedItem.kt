/*
 * Renders one blocked entry at an index followed by a transparent divider, for use as the
 * per-index content of a lazy list.
 */
package com.milavio.protect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.milavio.protect.contract.BlockedItem
import com.milavio.protect.contract.ProtectMode
import com.milavio.protect.contract.ProtectState
import com.milavio.protect.ui.viewmodels.ProtectViewModel
import com.milavio.protect.ui.widgets.BlockedListItem

internal class ItemsIndexedItem(
    private val items: List<BlockedItem>,
    private val contactsInGroup: List<BlockedItem>,
    private val isLastGroup: Boolean,
    private val state: ProtectState,
    private val viewModel: ProtectViewModel
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        BlockedListItem(
            modifier = Modifier.animateItem(),
            item = items[index],
            index = index,
            itemsCount = contactsInGroup.size,
            isLastContact = isLastGroup && index == contactsInGroup.lastIndex,
            isEditMode = state.mode is ProtectMode.EditMode,
            onEvent = viewModel::obtainEvent
        )

        // The divider is transparent, so it adds 1.dp of spacing between rows instead of a visible
        // line.
        HorizontalDivider(
            modifier = Modifier.animateItem(),
            thickness = 1.dp,
            color = Color.Transparent
        )
    }
}
