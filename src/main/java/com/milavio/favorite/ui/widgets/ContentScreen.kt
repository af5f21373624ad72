/*
 * Switches between a contacts list and a favorites list based on the screen state, cross-fading
 * when the kind of list changes. A single tab row built from the screen state goes to whichever
 * list is shown. Each list sends its events to its own callback, except long clicks on favorites,
 * which become contact-detail events.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.milavio.favorite.contract.FavoriteScreenEvent
import com.milavio.favorite.contract.FavoritesScreenScreenState
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.contract.favorites.FavoritesState
import com.milavio.res.animations.AppTransitionSpecs

@Composable
fun ContentScreen(
    modifier: Modifier = Modifier,
    favoriteScreenState: FavoritesScreenScreenState.ListScreen,
    onFavoriteScreenEvent: (FavoriteScreenEvent) -> Unit = {},
    contactsState: ContactsState,
    favoritesState: FavoritesState,
    onContactsEvent: (ContactsEvent) -> Unit = {},
    onFavoritesEvent: (FavoritesEvent) -> Unit = {},
) {
    // Passed as a lambda so each list can place the tabs inside its own layout with its own
    // modifier, while tab events still reach onFavoriteScreenEvent.
    val tabs: @Composable (modifier: Modifier) -> Unit = { modifier ->
        Tabs(modifier, favoriteScreenState, onFavoriteScreenEvent)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // contentKey is the state's class, so the cross-fade runs only when switching between
        // Contacts and Favorites; a new state of the same kind updates in place without animating.
        AnimatedContent(
            targetState = favoriteScreenState,
            modifier = Modifier.fillMaxWidth(),
            transitionSpec = {
                AppTransitionSpecs.crossFade()
            },
            contentKey = { it::class }
        ) { targetState ->

            when (targetState) {
                is FavoritesScreenScreenState.ListScreen.Contacts -> {

                    val modifier = Modifier.fillMaxWidth()

                    ContactsScreen(
                        modifier = modifier,
                        state = contactsState,
                        obtainEvent = onContactsEvent,
                        content = tabs
                    )
                }
                is FavoritesScreenScreenState.ListScreen.Favorites -> {
                    val modifier = Modifier.fillMaxWidth()
                    // A long click is sent to the contacts handler, not the favorites one, to open
                    // details for the pressed contact's id.
                    FavoritesScreen(
                        modifier = modifier,
                        state = favoritesState,
                        obtainEvent = onFavoritesEvent,
                        header = tabs,
                        onLongClick = { contactId ->
                            onContactsEvent(ContactsEvent.OnContactDetails(contactId))
                        }
                    )
                }
            }
        }
    }
}
