/*
 * Draws the favorites screen header, switching between a search-bar layout and an edit-mode app
 * bar according to state.mode. It never changes state itself: each button sends a FavoritesEvent
 * through obtainEvent, and the header redraws when the caller passes a new FavoritesState. In the
 * normal layout, the caller's content slot sits below the search bar and is shown or hidden with
 * isVisible. The onLongClick callback is passed through unchanged as the search bar's
 * contact-details handler.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.DropDown
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.favorite.R
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.contract.favorites.FavoritesMode
import com.milavio.favorite.contract.favorites.FavoritesState

@Composable
fun FavoriteScreenHeader(
    modifier: Modifier = Modifier,
    content: @Composable (modifier: Modifier) -> Unit = {},
    state: FavoritesState,
    isVisible: Boolean = true,
    obtainEvent: (FavoritesEvent) -> Unit,
    onLongClick: (contactId: Long) -> Unit = {}
) {
    // The caller's modifier applies only to this outer Box, and each child builds its own modifier
    // from scratch.
    Box(modifier = modifier) {
        // When state.mode changes to a value that is not equal to the old one, the old and new
        // layouts fade into each other. The branches use currMode rather than state.mode because,
        // during the fade, the outgoing layout must keep drawing its own mode.
        Crossfade(targetState = state.mode) { currMode ->
            when (currMode) {
                //region [Normal Mode]
                is FavoritesMode.NormalMode -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ContactsSearchBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            leadingContent = {
                                IconButton(
                                    onClick = { obtainEvent(FavoritesEvent.OnAddFavorite) },
                                    content = {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_add_circle_outline_white_24dp),
                                            contentDescription = stringResource(R.string.CoreResStringsAddFavorite),
                                            tint = Color.Unspecified
                                        )
                                    }
                                )
                            },
                            trailingContent = {
                                if (state.contacts.isNotEmpty() || state.suggested.isNotEmpty()) {
                                    // The edit toggle appears only when contacts or suggested has
                                    // at least one entry. With both lists empty, this header
                                    // offers no way into edit mode.
                                    DropDown(
                                        text = stringResource(id = R.string.CoreResStringsEditContacts),
                                        onClick = { obtainEvent(FavoritesEvent.OnToggleMode()) }
                                    )
                                }
                            },
                            onContactDetailsClick = onLongClick
                        )
                        // When isVisible changes, the slot animates in or out, and its space
                        // collapses while it is hidden.
                        AnimatedVisibility(visible = isVisible) {
                            // The modifier built here adds 16dp horizontal padding and then a 60dp
                            // height. The slot gets that size only if it applies the modifier it
                            // receives.
                            content(
                                Modifier
                                    .padding(horizontal = 16.dp)
                                    .height(height = 60.dp)
                            )
                        }
                    }
                }
                //endregion
                //region [Edit Mode]
                else -> {
                    // Every mode other than NormalMode lands here. The height is set before the
                    // padding, so the 4dp start and 20dp top padding fall inside the 148dp.
                    // Closing sends OnExitEditMode, whereas the normal layout sends OnToggleMode.
                    EditModeAppBar(
                        modifier = Modifier
                            .height(148.dp)
                            .padding(start = 4.dp, top = 20.dp),
                        title = stringResource(id = R.string.CoreResStringsEditFavorite),
                        onClose = { obtainEvent(FavoritesEvent.OnExitEditMode) }
                    )
                }
                //endregion
            }
        }
    }
}
