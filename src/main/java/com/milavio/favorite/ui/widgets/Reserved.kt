/*
 * Renders a favorites contact list in two layouts: a three-column grid whose items can be dragged
 * to reorder, and a column of fixed three-item rows followed by a "Suggested" header. Neither
 * composable changes data itself; every tap, long press, remove action and move is sent upward
 * through obtainEvent as a FavoritesEvent. In the grid, each item writes its drag flag into a
 * shared map, a derived flag reports whether any item is dragging, and an effect turns changes of
 * that flag into start or stop drag events. Moves are forwarded as from/to positions, and normal
 * clicks are ignored while a drag is active.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.contract.favorites.FavoritesMode
import com.milavio.favorite.contract.favorites.FavoritesState
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState

@Composable
fun EditableFavoritesListReserved(
    modifier: Modifier = Modifier,
    state: FavoritesState,
    nestedScrollConnection: NestedScrollConnection,
    contacts: List<ContactDetails>,
    obtainEvent: (event: FavoritesEvent) -> Unit,
) {
    // Id of the final contact, or -1 for an empty list; any item whose id matches it gets 100dp of
    // bottom padding.
    val lastId = contacts.lastOrNull()?.id ?: -1
    // Drag state per item key; any true entry means a drag is in progress
    val draggingMap = remember { mutableStateMapOf<String, Boolean>() }
    // derivedStateOf makes readers recompose only when the any-true result flips, not on every map
    // write.
    val anyItemDragging by remember { derivedStateOf { draggingMap.any { it.value } } }

    // The grid shows contacts in the order they are passed in, so a move appears on screen only
    // once the handler of OnReorder supplies a reordered list.
    val reorderable = rememberReorderableLazyGridState(onMove = { from, to ->
        obtainEvent(FavoritesEvent.OnReorder(from, to))
    })

    // The reorder gesture is detected on the whole grid rather than on a per-item handle.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .reorderable(reorderable)
            .detectReorder(reorderable)
            .nestedScroll(nestedScrollConnection),
        state = reorderable.gridState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // contact.key is the lazy item key, the ReorderableItem key and the draggingMap key, so
        // all three stay matched; lazy keys must be unique.
        items(contacts, key = { it.key }) { contact ->
            ReorderableItem(reorderable, key = contact.key, modifier = if (contact.id == lastId) Modifier.padding(bottom = 100.dp) else Modifier) { isDragging ->
                LaunchedEffect(isDragging) {
                    // Entries are only overwritten and never removed, so a finished drag leaves
                    // false behind.
                    draggingMap[contact.key] = isDragging
                }

                // The shadow animates up to 16dp while the item is dragged and back to 0dp when it
                // is dropped.
                val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(elevation)
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A click is forwarded only when no item is dragging and the mode is
                    // NormalMode. A long click toggles the mode for this contact's id.
                    FavoriteItem(
                        contact = contact,
                        showActions = state.mode == FavoritesMode.EditMode,
                        selected = isDragging,
                        onContactClick = {
                            if (!anyItemDragging && state.mode is FavoritesMode.NormalMode) {
                                obtainEvent(FavoritesEvent.OnFavoriteClick(contact.id))
                            }
                        },
                        onContactLongClick = { obtainEvent(FavoritesEvent.OnToggleMode(contact.id)) },
                        onActionClick = { obtainEvent(FavoritesEvent.OnRemoveFromFavorites(it)) }
                    )
                }
            }
        }
    }
    // This runs once on first composition with false, which sends OnStopDrag, and again on each
    // flip of the flag.
    LaunchedEffect(anyItemDragging) {
        obtainEvent(if (anyItemDragging) FavoritesEvent.OnStartDrag else FavoritesEvent.OnStopDrag)
    }
}


/**
 * Static variant: the list cannot be reordered, and long press toggles the mode without a contact
 * id.
 */
@Composable
fun FavoritesListWithSuggested(
    modifier: Modifier = Modifier,
    state: FavoritesState,
    nestedScrollConnection: NestedScrollConnection,
    obtainEvent: (event: FavoritesEvent) -> Unit
) {
    val favoritesFixedGrid = state.contacts

    LazyColumn(
        modifier = modifier
            .nestedScroll(nestedScrollConnection)
    ) {
        // Splits the contacts into rows of at most three; for example, 7 contacts give rows of 3,
        // 3 and 1.
        val chunkedContacts = favoritesFixedGrid.chunked(3)
        // The row key comes from the first contact's id. chunked never yields an empty row, so the
        // index fallback is not reached.
        itemsIndexed(chunkedContacts, key = { index, rowContacts -> "row-" + (rowContacts.firstOrNull()?.id ?: index) }) { _, rowContacts ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                rowContacts.forEach { contact ->
                    val elevation by animateDpAsState(0.dp, label = "favoriteItemElevation")
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .shadow(elevation),
                        contentAlignment = Alignment.Center
                    ) {
                        FavoriteItem(
                            contact = contact,
                            showActions = state.mode == FavoritesMode.EditMode,
                            selected = false,
                            onContactClick = {
                                obtainEvent(FavoritesEvent.OnFavoriteClick(contact.id))
                            },
                            onContactLongClick = { obtainEvent(FavoritesEvent.OnToggleMode()) },
                            onActionClick = { obtainEvent(FavoritesEvent.OnRemoveFromFavorites(it)) }
                        )
                    }
                }
                // Fills a short last row with weighted spacers so each item keeps a third of the
                // width; one contact gets two spacers.
                if (rowContacts.size < 3) {
                    repeat(3 - rowContacts.size) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }

        // The header item is added only when the suggested list is non-empty.
        if (state.suggested.isNotEmpty()) {
            item(key = "headerSuggested") {
                Text(
                    text = "Suggested",
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

    }
}
