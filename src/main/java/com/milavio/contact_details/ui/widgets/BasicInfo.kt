/*
 * Renders the basicDataValues of a Ready screen state as a DataItemsGroup. Each click is wrapped
 * in an OnBasicInfoClick event for obtainEvent, and each long-click is passed straight to the
 * caller with its item and offset.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState

@Composable
fun BasicInfo(
    modifier: Modifier = Modifier,
    state: ContactDetailsScreenState.Ready,
    obtainEvent: (ContactDetailsEvent) -> Unit,
    onItemLongClick: (item: ContactItem, offset: Offset) -> Unit,
) {
    DataItemsGroup(
        modifier = modifier,
        items = state.basicDataValues,
        onItemClick = {
            obtainEvent(ContactDetailsEvent.OnBasicInfoClick(it))
        },
        onItemLongClick = onItemLongClick
    )
}
