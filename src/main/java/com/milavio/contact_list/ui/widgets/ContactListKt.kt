/*
 * Shows the contact list screen as one lazy column: a tappable group of top items, a 16 dp gap,
 * then a group of switch rows, reporting each tap or switch change through onEvent.
 */
package com.milavio.contact_list.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.contact_list.contract.ContactListEvent
import com.milavio.contact_list.contract.ContactListScreenState
import com.milavio.core.design_system.lists.ItemsGroup
import com.milavio.core.design_system.lists.SwitchedItemsGroup

/**
 * onEvent defaults to a no-op, so taps and switch changes go unhandled unless a caller passes a
 * handler.
 */
@Composable
fun ContactListItems(
    modifier: Modifier = Modifier,
    state: ContactListScreenState,
    onEvent: (ContactListEvent) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        content = { buildContactList(state, onEvent) }
    )
}

private fun LazyListScope.buildContactList(
    state: ContactListScreenState,
    onEvent: (ContactListEvent) -> Unit,
) {
    // The fixed keys keep each group's identity stable across recompositions, while the unkeyed
    // spacer is tracked by its position.
    item(key = "topItems") {
        ItemsGroup(
            items = state.topItems,
            onItemClick = { item -> onEvent(ContactListEvent.OnTopItemClick(item)) },
        )
    }
    item { Spacer(Modifier.height(16.dp)) }
    item(key = "bottomItems") {
        // The new switch value travels with the item in OnBottomItemClick.
        SwitchedItemsGroup(
            items = state.bottomItems,
            onSwitchChange = { item, value -> onEvent(ContactListEvent.OnBottomItemClick(item, value)) },
        )
    }
}
