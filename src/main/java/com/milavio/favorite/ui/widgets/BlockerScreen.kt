package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.no_items.NoContactsHere
import com.milavio.favorite.contract.FavoritesScreenScreenState
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.missing_permissions.ui.widgets.MissingPermissionsDisclaimer

/**
 * This composable is used to show different blocking
 * scenarios on the main screen as opposed to normal content.
 *
 * Blockers are:
 *
 * - Spinner (Loading).
 * - No contacts on the phone.
 * - Permissions not granted.
 *
 * @param onEvent receives the events raised from the blockers, such as adding a new contact.
 * @param modifier Decorates or adds behavior to compose ui elements.
 * @param state describes the current state of the {@link FavoritesScreen}
 */
@Composable
fun BlockerScreen(
    modifier: Modifier = Modifier,
    state: FavoritesScreenScreenState,
    onEvent: (ContactsEvent) -> Unit = { ignoreContactEvent(it) },
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Only Loading and NoContacts are matched by name; every other state shows the permissions
        // disclaimer.
        when (state) {
            FavoritesScreenScreenState.Loading -> AppLoadingWheel("LoadingWheel")
            // The padded full-size box keeps the centered empty-state message 20dp away from the
            // screen edges.
            FavoritesScreenScreenState.NoContacts -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                NoContactsHere(
                    modifier = Modifier.align(Alignment.Center),
                    onAddEntry = { requestAddContact(onEvent) },
                )
            }
            else -> MissingPermissionsDisclaimer(Modifier.matchParentSize())
        }
    }
}

// ====================================== Private Functions ======================================

private fun ignoreContactEvent(it: ContactsEvent) = Unit

/**
 * With the default onEvent, this OnAddNewContact event is discarded.
 */
private fun requestAddContact(function: (ContactsEvent) -> Unit) {
    function(ContactsEvent.OnAddNewContact)
}
