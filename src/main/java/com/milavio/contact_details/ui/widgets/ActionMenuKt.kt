/*
 * Shows the ready state's otherActions as one item group and turns each item click into an
 * OnOtherActionClick event sent through obtainEvent.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.contact_details.menuitem.ActionItem
import com.milavio.core.design_system.lists.ItemsGroup

@Composable
fun ActionMenu(
	modifier: Modifier = Modifier,
	state: ContactDetailsScreenState.Ready,
	obtainEvent: (ContactDetailsEvent) -> Unit,
) {
	ItemsGroup(
		modifier = modifier,
		items = state.otherActions,
		false
	) { item ->
		emitOtherActionClick(obtainEvent, item)
	}
}

/**
 * Wraps the clicked item unchanged in the event, so whoever handles obtainEvent decides what the
 * action does.
 */
private fun emitOtherActionClick(
	obtainEvent: (ContactDetailsEvent) -> Unit,
	item: ActionItem
) {
	obtainEvent(ContactDetailsEvent.OnOtherActionClick(item))
}
