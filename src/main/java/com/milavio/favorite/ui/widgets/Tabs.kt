/*
 * Draws a row of two toggle buttons, Contacts and Favorites, that switch the favorites screen
 * between its lists. The current ListScreen value decides which button shows as selected, and a
 * tap only sends a FavoriteScreenEvent through obtainEvent. The caller must handle that event and
 * pass a new state back before the highlight moves.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.milavio.core.design_system.component.AppToggleButton
import com.milavio.favorite.R
import com.milavio.favorite.contract.FavoriteScreenEvent
import com.milavio.favorite.contract.FavoritesScreenScreenState.ListScreen

/**
 * Stateless: the selection comes from state alone, so if state equals neither Contacts nor
 * Favorites, neither button is selected.
 */
@Composable
fun Tabs(
    modifier: Modifier = Modifier,
    state: ListScreen,
    obtainEvent: (FavoriteScreenEvent) -> Unit
) {
    // The full-width Box with CenterStart alignment keeps the row pinned to the left edge at any
    // width.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // For example, when state is ListScreen.Contacts this button is selected and the
            // Favorites one is not.
            AppToggleButton(
                selected = state == ListScreen.Contacts,
                text = {
                    Text(
                        text = stringResource(R.string.FavoriteScreenContactsTab),
                    )
                },
                onClick = {
                    obtainEvent(FavoriteScreenEvent.OnContacts)
                }
            )

            // Tapping the already selected tab still sends OnFavorites, so repeated events must be
            // harmless for the handler.
            AppToggleButton(
                selected = state == ListScreen.Favorites,
                text = {
                    Text(
                        text = stringResource(R.string.FavoriteScreenFavoritesTab),
                    )
                },
                onClick = {
                    obtainEvent(FavoriteScreenEvent.OnFavorites)
                }
            )
        }
    }
}
