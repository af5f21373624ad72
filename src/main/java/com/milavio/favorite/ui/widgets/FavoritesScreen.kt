/*
 * Renders the favorites screen: a header, a loading wheel, a lazy column with either an empty
 * placeholder or a three-column grid of favorite contacts, and then an optional suggested list.
 * Every user action leaves as a FavoritesEvent through obtainEvent. The only local state is the
 * scroll direction and the drag flag for each item. One nested-scroll connection is shared by the
 * outer column and the inner grid, so scrolling either one updates the direction passed to the
 * header. In edit mode the grid becomes reorderable, and drag start and stop are reported as
 * events.
 */
package com.milavio.favorite.ui.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.contract.favorites.FavoritesMode
import com.milavio.favorite.contract.favorites.FavoritesState

import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.ReorderableItem

/**
 * Shows favorites in a fixed three-column grid. When reorderable is true, the whole grid accepts
 * drag gestures, and each move is forwarded as OnReorder rather than changing the contacts list
 * here.
 */
@Composable
fun EditableFavoritesList(
    modifier: Modifier = Modifier,
    reorderable: Boolean = false,
    nestedScrollConnection: NestedScrollConnection,
    contacts: List<ContactDetails>,
    obtainEvent: (FavoritesEvent) -> Unit,
) {
    val lastContactId = contacts.lastOrNull()?.id

    // Maps each item key to whether that item is being dragged. Each item's LaunchedEffect writes
    // its own entry, so the list can tell whether any drag is in progress.
    val draggingMap = remember { mutableStateMapOf<Any, Boolean>() }
    // derivedStateOf recomputes only when the map changes, so readers recompose only when the
    // any-item-dragging answer flips, not on every map write.
    val dragging by remember { derivedStateOf { draggingMap.values.any { it } } }

    // Remembered per obtainEvent so the reorder state keeps a stable callback. Applying the move
    // to the list is left to whoever handles OnReorder.
    val onMove = remember(obtainEvent) { { from: ItemPosition, to: ItemPosition ->
        obtainEvent(FavoritesEvent.OnReorder(from, to))
    } }

    val reorderState = rememberReorderableLazyGridState(onMove = onMove)

    // heightIn gives the grid a finite maximum height, which it needs because it sits inside a
    // LazyColumn that measures items with unbounded height. Only edit mode adds the reorder and
    // drag-detection modifiers.
    val mod = if (reorderable) {
        modifier
            .heightIn(max = 9999.dp)
            .reorderable(reorderState)
            .detectReorder(reorderState)
            .nestedScroll(nestedScrollConnection)
    } else {
        modifier
            .heightIn(max = 9999.dp)
            .nestedScroll(nestedScrollConnection)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = reorderState.gridState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = mod,
    ) {
        // The same key is used for the lazy item, the ReorderableItem and the draggingMap entry,
        // so drag state stays with its contact while positions change.
        items(contacts, key = { it.key }) { details ->
            ReorderableItem(reorderState, details.key) { isDragging ->
                LaunchedEffect(isDragging) {
                    // Runs again each time this item's drag status changes, which keeps the shared
                    // map in step with the reorder library's state.
                    draggingMap[details.key] = isDragging
                }

                // A dragged item animates up to 16.dp of shadow and settles back to 0.dp when
                // released.
                val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(elevation)
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // A click opens the favorite only when nothing is being dragged and the list
                    // is not in edit mode. A long click toggles the mode, and the action button
                    // removes that contact.
                    FavoriteItem(
                        contact = details,
                        showActions = reorderable,
                        selected = isDragging,
                        onContactClick = { id ->
                            if (!dragging && !reorderable) {
                                obtainEvent(FavoritesEvent.OnFavoriteClick(details.id))
                            }
                        },
                        onContactLongClick = { id ->
                            obtainEvent(FavoritesEvent.OnToggleMode())
                        },
                        onActionClick = { id ->
                            obtainEvent(FavoritesEvent.OnRemoveFromFavorites(id = id))
                        },
                    )
                }
            }
        }
    }

    // Keyed on the derived flag, so it also runs on first composition. As a result OnStopDrag is
    // sent once when the list appears with no drag in progress.
    LaunchedEffect(dragging) {
        if (dragging) {
            obtainEvent(FavoritesEvent.OnStartDrag)
        } else {
            obtainEvent(FavoritesEvent.OnStopDrag)
        }
    }
}

/**
 * Builds the whole screen from FavoritesState. It filters suggestions, tracks scroll direction for
 * the header, and routes back presses and all list actions into obtainEvent.
 */
@Composable
fun FavoritesScreen(
    modifier: Modifier = Modifier,
    state: FavoritesState,
    obtainEvent: (FavoritesEvent) -> Unit,
    header: @Composable (Modifier) -> Unit = { modifier: Modifier -> },
    onLongClick: (contactId: Long) -> Unit = {},
) {
    val contacts = state.contacts
    // In edit mode, all suggestions are kept when suggestions are enabled and none are kept when
    // they are disabled. Otherwise only the non-hidden ones remain; for example, three suggestions
    // with one hidden leave two.
    val suggested = state.suggested.filter {
        if (state.mode == FavoritesMode.EditMode) state.isSuggestedEnabled
        else !it.hidden
    }

    // Starts as true, and is also reset to true on every return to normal mode.
    var scrollDown by remember { mutableStateOf(true) }
    // Tracks the vertical scroll direction of the content.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Positive vertical deltas set the flag to true and negative ones set it to false.
                // Deltas within ±0.6 leave it unchanged, so tiny jitter does not flip the header.
                if (available.y > 0.6) {
                    scrollDown = true
                } else if (available.y < -0.6) {
                    scrollDown = false
                }

                // Consumes nothing, so the scrolling child still receives the full delta.
                return Offset.Zero
            }
        }
    }

    LaunchedEffect(state.mode) {
        if (state.mode is FavoritesMode.NormalMode)
            scrollDown = true
    }

    val isEditMode = state.mode is FavoritesMode.EditMode
    // Back is intercepted only in edit mode, where it leaves edit mode instead of navigating away.
    BackHandler(isEditMode) { obtainEvent(FavoritesEvent.OnExitEditMode) }

    CheckDialog(
        state = state,
        obtainEvent = obtainEvent,
    )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The wheel shows only while favorites and suggestions are both loading. It is emitted
        // before the Column, so the content draws on top of it.
        if (state.areFavoritesLoading && state.areSuggestedLoading) {
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                AppLoadingWheel("", modifier = Modifier.align(Alignment.Center))
            }
        }
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            FavoriteScreenHeader(
                Modifier.fillMaxWidth(),
                header,
                state,
                scrollDown,
                obtainEvent,
                onLongClick,
            )
            LazyColumn(
                userScrollEnabled = true,
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollConnection)
            ) {
                item(key = "Favorites") {
                    // The placeholder's image appears only in normal mode, and then only when
                    // suggestions are disabled or have finished loading with nothing to show.
                    if (contacts.isEmpty() && !state.areFavoritesLoading) {
                        Box(modifier = Modifier
                            .fillMaxSize()
                            .padding(24.dp), contentAlignment = Alignment.TopStart) {
                            NoFavoritesYet(
                                modifier = Modifier.align(alignment = Alignment.Center),
                                showImage = state.mode == FavoritesMode.NormalMode && (state.isSuggestedEnabled.not() || (suggested.isEmpty() && state.areSuggestedLoading.not())),
                                onAddClick = {
                                    obtainEvent(FavoritesEvent.OnAddFavorite)
                                },
                            )
                        }
                    } else {
                        EditableFavoritesList(modifier = Modifier.animateItem(),
                            reorderable = state.mode == FavoritesMode.EditMode,
                            contacts = contacts,
                            obtainEvent = obtainEvent,
                            nestedScrollConnection = nestedScrollConnection,
                        )
                    }
                }
                // In edit mode with suggestions disabled, this section still appears, but the
                // filtered list is empty and showSuggested is false.
                if (state.isSuggestedEnabled || state.mode is FavoritesMode.EditMode) {
                    suggestedList(editable = state.mode == FavoritesMode.EditMode,
                        showSuggested = state.isSuggestedEnabled,
                        contacts = suggested,
                        obtainEvent = obtainEvent)
                }
            }
        }
    }
}
