/*
 * Shows the contacts app bar with total and selected counts, and maps select-all toggles and the
 * done action to contact events.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.milavio.core.design_system.component.AppBar
import com.milavio.favorite.R
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode

@Composable
fun EditContactsInfo(
    modifier: Modifier = Modifier,
    state: ContactsMode,
    obtainEvent: (ContactsEvent) -> Unit
) {
    // Outside edit mode, no selection exists, so the count falls back to 0.
    val selectedItems = (state as? ContactsMode.EditMode)?.selected?.size ?: 0

    AppBar(
        modifier = modifier,
        entryName = stringResource(R.string.CoreResStringsContact),
        totalCount = state.contactList.total,
        selectedCount = selectedItems,
        onSelectAllChanged = { selectAll ->
            if (selectAll) {
                // Turning select-all on or off sends separate events rather than one event
                // carrying a flag.
                obtainEvent(ContactsEvent.OnSelectAll)
            } else {
                obtainEvent(ContactsEvent.OnDeselectAll)
            }
        },
        onDone = { obtainEvent(ContactsEvent.OnNormalMode) }
    )
}
