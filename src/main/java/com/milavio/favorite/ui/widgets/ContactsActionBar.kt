package com.milavio.favorite.ui.widgets

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.milavio.core.design_system.component.EditNavBar
import com.milavio.core.design_system.component.NavBarWrapper
import com.milavio.core.design_system.model.EditActions
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.contract.favorites.FavoritesState

/**
 * The action bar is shown to actionate on the selected [Contact]
 *
 * @param modifier Decorates or adds behavior to compose ui elements
 * @param state current state of the [ContactsMode]
 * @param obtainEvent a action that needs to be performed on selected favorites
 */
@Composable
fun ContactsActionBar(
    modifier: Modifier = Modifier,
    state: ContactsMode.EditMode,
    obtainEvent: (ContactsEvent) -> Unit,
) {
    val colorScheme: ColorScheme = MaterialTheme.colorScheme

    // The actions and iconColors lists follow the same order with four entries each: Delete and
    // Block/Unblock take the error color, Share and Favorite/Unfavorite take secondary. Reordering
    // one list alone changes which color goes with which icon.
    NavBarWrapper(
        modifier = modifier,
        containerColor = colorScheme.surfaceVariant,
        content = {
            EditNavBar(
                modifier = Modifier,
                navItems =
                    listOf(
                        EditActions.Delete,
                        if (state.areSelectedBlocked) {
                            // The second slot switches on areSelectedBlocked, and both choices
                            // lead to OnBlockContacts with opposite flags.
                            EditActions.Unblock
                        } else {
                            EditActions.Block
                        },
                        EditActions.Share,
                        if (state.areSelectedFavorite) {
                            // The fourth slot switches on areSelectedFavorite, and both choices
                            // lead to OnSetContactsFavorite.
                            EditActions.Unfavorite
                        } else {
                            EditActions.Favorite
                        },
                    ),
                colors =
                    listOf<Color>(
                        colorScheme.error,
                        colorScheme.error,
                        colorScheme.secondary,
                        colorScheme.secondary,
                    ),
                onItemSelected = {
                    dispatchEditAction(obtainEvent, it)
                },
            )
        },
    )
}

/**
 * The Action Bar is shown for [SuggestedModes], this is a static UI
 *
 * @param modifier Decorates or adds behavior to compose ui elements
 * @param state describes the current state of the [FavoritesState]
 * @param obtainEvent a action that needs to be performed on selected favorites
 */
@Composable
fun SuggestedActionBar(
    modifier: Modifier = Modifier,
    state: FavoritesState,
    obtainEvent: (FavoritesEvent) -> Unit,
) {
    val colorScheme: ColorScheme = MaterialTheme.colorScheme

    // This fixed set of actions does not depend on state, unlike the toggling slots in
    // ContactsActionBar.
    NavBarWrapper(
        modifier = modifier,
        containerColor = colorScheme.surfaceVariant,
        content = {
            EditNavBar(
                modifier = Modifier,
                navItems =
                    listOf(
                        EditActions.Delete,
                        EditActions.Block,
                        EditActions.Share,
                        EditActions.Favorite,
                    ),
                colors =
                    listOf<Color>(
                        colorScheme.error,
                        colorScheme.error,
                        colorScheme.secondary,
                        colorScheme.secondary,
                    ),
                onItemSelected = {
                    checkSuggestedAction(it)
                },
            )
        },
    )
}

// ===================================== Private Functions =======================================

private fun dispatchEditAction(
    obtainEvent: (ContactsEvent) -> Unit,
    action: EditActions,
) {
    // Each pair of opposite actions shares one event and is told apart only by its boolean. Any
    // EditActions value not listed here sends no event.
    when (action) {
        EditActions.Block -> obtainEvent(ContactsEvent.OnBlockContacts(block = true))
        EditActions.Unblock -> obtainEvent(ContactsEvent.OnBlockContacts(block = false))
        EditActions.Delete -> obtainEvent(ContactsEvent.OnDeleteContacts)
        // set is true only for Favorite, so Unfavorite sends set = false.
        EditActions.Favorite, EditActions.Unfavorite -> obtainEvent(
            ContactsEvent.OnSetContactsFavorite(isFavorite = action == EditActions.Favorite)
        )
        EditActions.Share -> obtainEvent(ContactsEvent.OnShareContacts)
        else -> Unit
    }
}

private fun checkSuggestedAction(action: EditActions) {
    when (action) {
        EditActions.Block -> Unit
        EditActions.Delete -> Unit
        EditActions.Share -> Unit
        EditActions.Favorite -> Unit
        else -> Unit
    }
}
