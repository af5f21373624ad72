/*
 * Shows the contact's remove actions as a group drawn in the theme's error color. Clicking one
 * asks for delete confirmation rather than deleting straight away.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.core.design_system.lists.ItemsGroup

@Composable
fun DeleteContactAction(
    modifier: Modifier = Modifier,
    state: ContactDetailsScreenState.Ready,
    obtainEvent: (ContactDetailsEvent) -> Unit
) {
    // Every item shares one click handler, so any row sends OnAskToDelete no matter which one was
    // tapped.
    ItemsGroup(
        modifier = modifier,
        items = state.removeActions,
        color = MaterialTheme.colorScheme.error,
        onItemClick = {
            obtainEvent(ContactDetailsEvent.OnAskToDelete)
        }
    )
}
