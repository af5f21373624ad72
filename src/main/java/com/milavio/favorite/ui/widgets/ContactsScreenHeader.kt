/*
 * Builds the contacts screen header as up to three animated rows stacked in the caller's Column,
 * each chosen by the current ContactsMode in state and the forceShow flag. User actions are not
 * handled here; each is wrapped as a ContactsEvent and handed to obtainEvent.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.DropDown
import com.milavio.favorite.R
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsState

/**
 * The caller's modifier is applied only to the edit-mode info row. The content slot receives a
 * padded, fixed-height Modifier, so the caller does not size it.
 */
@Composable
fun ColumnScope.ContactsScreenHeader(
    modifier: Modifier = Modifier,
    state: ContactsState,
    obtainEvent: (ContactsEvent) -> Unit,
    forceShow: Boolean = false,
    content: @Composable (Modifier) -> Unit = {},
) {
    // In edit mode this info row sits above the search bar, at a fixed height of 60dp.
    AnimatedVisibility(visible = state.mode is ContactsMode.EditMode) {
        EditContactsInfo(
            modifier = modifier
                .height(60.dp)
                .padding(horizontal = 16.dp),
            state = state.mode,
            obtainEvent = obtainEvent
        )
    }
    // The search row shows in normal mode or whenever forceShow is true. For example, EditMode
    // with forceShow set still shows it, and renders the edit search bar.
    AnimatedVisibility(
        visible = state.mode is ContactsMode.NormalMode || forceShow,
    ) {
        // Any mode other than NormalMode or EditMode leaves this row visible but empty when
        // forceShow is true.
        when (val mode = state.mode) {
            is ContactsMode.NormalMode -> {
                // The add button, the edit-contacts dropdown and a tap on a contact each send
                // their own event. OnContactDetails carries the tapped contact's id.
                ContactsSearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    leadingContent = {
                        IconButton(
                            onClick = { obtainEvent(ContactsEvent.OnAddNewContact) },
                            content = {
                                Icon(imageVector = Icons.Default.PersonAdd, contentDescription = null)
                            }
                        )
                    },
                    trailingContent = {
                        DropDown(
                            text = stringResource(R.string.CoreResStringsEditContacts),
                            onClick = { obtainEvent(ContactsEvent.OnEditMode()) }
                        )
                    },
                    onContactDetailsClick = { obtainEvent(ContactsEvent.OnContactDetails(id = it)) }
                )
            }

            is ContactsMode.EditMode -> {
                // The edit-mode bar gets the narrowed EditMode value instead of the full state.
                EditContactSearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    state = mode,
                    obtainEvent = obtainEvent
                )
            }

            else -> {}
        }
    }
    // The extra content appears only when both conditions hold, normal mode and forceShow.
    AnimatedVisibility(visible = state.mode is ContactsMode.NormalMode && forceShow) {
        content.invoke(
            Modifier
                .padding(horizontal = 16.dp)
                .height(60.dp)
        )
    }
}
