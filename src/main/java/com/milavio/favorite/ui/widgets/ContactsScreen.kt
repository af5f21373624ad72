/*
 * Renders a contacts screen with an optional header, a list body chosen by the kind of contact
 * list in the state, and a scroll control drawn over the right edge. One remembered LazyListState
 * is shared by the list and by whichever scroll control is shown, so dragging the control moves
 * the same list. A nested scroll connection watches scroll deltas and toggles a remembered
 * header-visibility flag that the header reads. In indexed mode, IndexedScroller reports its
 * selection through a callback into another remembered flag, which turns off item animation in the
 * indexed list.
 */
package com.milavio.favorite.ui.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.scrollbar.DraggableScrollbar
import com.milavio.core.design_system.component.scrollbar.rememberDraggableScroller
import com.milavio.core.design_system.component.scrollbar.scrollbarState
import com.milavio.core.design_system.no_items.NoResultsFor
import com.milavio.favorite.contract.contacts.ContactList
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsState

@Composable
fun ContactsScreen(
    modifier: Modifier = Modifier,
    state: ContactsState,
    scheme: ColorScheme = MaterialTheme.colorScheme,
    obtainEvent: (ContactsEvent) -> Unit,
    content: @Composable (Modifier) -> Unit = {}
) {

    // Created once here and passed to both the list and the scrollbar or IndexedScroller, so they
    // share one scroll position.
    val listState = rememberLazyListState()

    // Starts visible and survives recomposition; only the nested scroll connection below writes
    // it.
    var headerVisible = remember { mutableStateOf(true) }

    // Shows the header when scrolling up and hides it when scrolling down
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * A positive y delta (finger moving down, list heading to its top) shows the header,
             * and a negative one hides it. Deltas within ±0.6 leave it as is, so 5 shows it, -3
             * hides it and 0.4 changes nothing.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                when {
                    available.y > 0.6 -> headerVisible.setHeaderVisible(true)

                    available.y < -0.6 -> headerVisible.setHeaderVisible(false)
                }
                // Returning zero consumes nothing, so the list still receives the full scroll.
                return Offset.Zero
            }
        }
    }

    // Only Searched and Indexed lists render anything; any other list type leaves both the body
    // and the scroll control empty.
    val list = state.mode.contactList

    // True while IndexedScroller reports a selection; it is passed to the indexed list as
    // withoutItemAnimation.
    var selectedState = remember { mutableStateOf(false) }

    // Back is intercepted only in EditMode, where it dispatches OnNormalMode; in other modes the
    // default back behaviour applies. The callback is remembered per obtainEvent, so it is rebuilt
    // only when that callback changes.
    BackHandler(
        enabled = state.mode is ContactsMode.EditMode,
        onBack = remember(obtainEvent) {
            { obtainEvent.dispatchNormalMode() }
        }
    )

    CheckDialog(state, obtainEvent)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The header is left out for the Favorite, Block and Choose purposes and receives the
            // current visibility flag for all others.
            when (state.purpose) {
                is ContactPurpose.Favorite, is ContactPurpose.Block, is ContactPurpose.Choose -> Unit

                else -> ContactsScreenHeader(
                    Modifier.fillMaxWidth(), state, obtainEvent,
                    headerVisible.readBooleanState(), content
                )
            }

            when (list) {
                is ContactList.Searched -> {
                    // The choice rests on list.total, not on the size of the contacts list, so a
                    // total of 0 crossfades to the no-results view.
                    val visibility = list.total > 0
                    Crossfade(targetState = visibility) { isVisible ->
                        if (isVisible) {
                            ContactsLazyList(
                                state = state, obtainEvent = obtainEvent,
                                modifier = Modifier.fillMaxWidth(), lazyListState = listState,
                                contacts = list.contacts,
                                connection = nestedScrollConnection
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(20.dp)
                            ) {
                                // Applies the scheme passed in while keeping the surrounding
                                // typography, so a caller can recolour only the no-results view.
                                MaterialTheme(
                                    colorScheme = scheme,
                                    typography = MaterialTheme.typography
                                ) {
                                    NoResultsFor(
                                        modifier = Modifier.align(Alignment.Center),
                                        query = list.query,
                                        isSearchFieldFocused = state.purpose is ContactPurpose.Contacts,
                                    )
                                }
                            }
                        }
                    }
                }

                is ContactList.Indexed -> ContactsLazyList(
                    state = state, obtainEvent = obtainEvent,
                    modifier = Modifier.fillMaxWidth(), lazyListState = listState,
                    map = list.groupedContacts,
                    connection = nestedScrollConnection,
                    withoutItemAnimation = selectedState.value
                )

                else -> Unit
            }
        }

        // Placed after the Column inside the Box, so the control is drawn over the list and
        // aligned to the right edge.
        when (list) {
            is ContactList.Searched -> {
                // The scrollbar is sized by the number of items in the contacts list, whereas the
                // visibility check above uses list.total.
                val contactsSize = list.contacts.size
                val rememberUiScrollbarState = listState.scrollbarState(contactsSize)
                val draggableScroller = listState.rememberDraggableScroller(contactsSize)
                listState.DraggableScrollbar(
                    rememberUiScrollbarState,
                    Orientation.Vertical,
                    draggableScroller,
                    modifier = Modifier
                        .fillMaxHeight()
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(horizontal = 2.dp)
                        .align(Alignment.CenterEnd),
                )
            }

            is ContactList.Indexed -> {
                // Remembered once, so IndexedScroller gets the same lambda on every recomposition;
                // each selection change recomposes the indexed list with its animation flag
                // updated.
                val selectedHandler = remember { { selected: Boolean -> selectedState.setBooleanState(selected) } }

                IndexedScroller(
                    lazyListState = listState,
                    grouped = list.groupedContacts,
                    turnOffAnimatedItem = selectedHandler
                )
            }

            else -> Unit
        }
    }
}

/**
 * Reads the flag's current value inside composition, so the header recomposes when the flag
 * changes.
 */
private fun MutableState<Boolean>.readBooleanState() = value

private fun MutableState<Boolean>.setBooleanState(newState: Boolean) {
    value = newState
}

private fun MutableState<Boolean>.setHeaderVisible(visible: Boolean) {
    value = visible
}

/**
 * Sends OnNormalMode through the given event callback.
 */
private fun ((ContactsEvent) -> Unit).dispatchNormalMode() {
    this(ContactsEvent.OnNormalMode)
}
