/*
 * Draws the contact search screen from a ContactsState, and only when the mode's contact list is a
 * Searched list; any other list type leaves the screen empty. A non-blank query with hits shows a
 * lazy list with a draggable scrollbar. A blank query shows recent searches or, after a short
 * delay, a disclaimer. A non-blank query with no hits shows a no-results message. User actions go
 * up through obtainEvent as ContactsEvent values, and an action bar zooms in at the bottom while
 * edit mode has a selection.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.scrollbar.DraggableScrollbar
import com.milavio.core.design_system.component.scrollbar.rememberDraggableScroller
import com.milavio.core.design_system.component.scrollbar.scrollbarState
import com.milavio.core.design_system.no_items.NoResultsFor
import com.milavio.core.design_system.no_items.SearchDisclaimer
import com.milavio.favorite.contract.contacts.ContactList
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.res.animations.ZoomBasic

import kotlinx.coroutines.delay

@Composable
fun SearchResultsScreen(
    modifier: Modifier = Modifier,
    state: ContactsState,
    obtainEvent: (ContactsEvent) -> Unit
) {
    // Search Disclaimer should be displayed with a small delay after the screen was opened
    // To prevent immediate display before the contacts are being loaded
    var showDisclaimer by remember {
        mutableStateOf(false)
    }
    // The effect is keyed on showDisclaimer, so it first runs with false, waits 300 ms and sets
    // the flag to true. The relaunch that follows sees true and does nothing. If the screen leaves
    // composition before the delay ends, the coroutine is cancelled and the flag stays false.
    LaunchedEffect(showDisclaimer) {
        if (!showDisclaimer) {
            delay(300)
            showDisclaimer = true
        }
    }
    val contacts = state.mode.contactList
    if (contacts is ContactList.Searched) {
        // This is remembered inside the Searched branch, so the scroll position is discarded if
        // the list stops being Searched and later comes back.
        val lazyListState = rememberLazyListState()
        CheckDialog(state, obtainEvent)
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Both conditions are needed to show results. For example, query "an" with total 0
            // falls to the Crossfade with target false and shows no-results. A blank query with
            // total 5 also falls through, with target true.
            if (contacts.query.isNotBlank() && contacts.total > 0) {
                // Show List
                ContactsLazyList(
                    modifier = Modifier.fillMaxSize(),
                    contacts = contacts.contacts,
                    lazyListState = lazyListState,
                    state = state,
                    obtainEvent = obtainEvent,
                )
                // The scrollbar state and the drag scroller below are both sized by
                // contacts.contacts.size, so thumb position and thumb dragging map onto the same
                // item range.
                val scrollState = lazyListState.scrollbarState(
                    contacts.contacts.size,
                )
                // Declared after the list in the same Box, so it draws over the list's right edge.
                // The system bar insets keep the thumb clear of the status and navigation bars.
                lazyListState.DraggableScrollbar(
                    state = scrollState,
                    orientation = Orientation.Vertical,
                    onThumbMoved = lazyListState.rememberDraggableScroller(contacts.contacts.size),
                    modifier = Modifier
                        .fillMaxHeight()
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(horizontal = 2.dp)
                        .align(Alignment.CenterEnd)
                )
            } else {
                // Show Crossfade
                Crossfade(
                    targetState = contacts.query.isBlank(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .align(Alignment.Center),
                ) {
                    // The lambda parameter is true when the query is blank, so the Crossfade
                    // animates between the blank-query content and the no-results content.
                    if (it) {
                        // Recent searches take priority, so the disclaimer only appears once the
                        // recent list is empty.
                        if (state.recent.isNotEmpty()) {
                            // Show Recent Search List
                            SearchHistoryList(
                                modifier = Modifier.fillMaxWidth(),
                                items = state.recent,
                                onCleanRecentClick = { obtainEvent(ContactsEvent.OnCleanSearchRecent) },
                                onItemClick = { contactId ->
                                    obtainEvent(ContactsEvent.OnContactDetails(contactId))
                                },
                                onCallClick = { contactId ->
                                    obtainEvent(ContactsEvent.OnMultipleNumbersCall(contactId))
                                }
                            )
                        } else {
                            // Show Search Disclaimer
                            AnimatedVisibility(
                                visible = showDisclaimer,
                                enter = ZoomBasic.enter,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(20.dp)
                            ) {
                                // AnimatedVisibility content has no align of its own, so a
                                // filling Box provides the centering.
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    SearchDisclaimer()
                                }
                            }
                        }
                    } else {
                        // The Box's TopStart alignment is overridden by the child's own Center
                        // alignment. The bottom padding lifts the centred message by 10 dp.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = 20.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Show No Results
                            NoResultsFor(
                                modifier = Modifier.align(Alignment.Center),
                                query = contacts.query,
                                false
                            )
                        }
                    }
                }
            }
            // Declared last in the Box, so the bar overlays the bottom centre of whichever content
            // is showing. It is visible only in EditMode with at least one selected contact.
            AnimatedVisibility(
                visible = state.mode is ContactsMode.EditMode && state.mode.selected.isNotEmpty(),
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = ZoomBasic.enter,
                exit = ZoomBasic.exit
            ) {
                // AnimatedVisibility keeps this content composed while the exit animation plays,
                // when state.mode may already be a different mode. The safe cast falls back to a
                // default EditMode instead of throwing during that exit.
                ContactsActionBar(
                    state = state.mode as? ContactsMode.EditMode ?: ContactsMode.EditMode(),
                    obtainEvent = obtainEvent
                )
            }
        }
    }
}
