/*
 * Renders the recent-calls screen from a RecentScreenState.RecentContent and sends user actions
 * back as RecentEvent values through obtainEvent. A column stacks an edit-mode header, a search
 * bar and filter tabs above either a lazy list of recents or an empty-state message, and a
 * draggable scrollbar is laid over the end edge. Two pieces of local state drive the layout.
 * searchVisible is flipped by a nested scroll connection that the list receives. isDragging is set
 * by the scrollbar and turns off item animation while the thumb is held. One LazyListState is
 * shared by the list and the scrollbar so both follow the same scroll position.
 */
package com.milavio.recent.ui.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.R
import com.milavio.core.design_system.component.scrollbar.DraggableScrollbar
import com.milavio.core.design_system.component.scrollbar.rememberDraggableScroller
import com.milavio.core.design_system.component.scrollbar.scrollbarState
import com.milavio.core.design_system.no_items.NoRecentHere
import com.milavio.core.design_system.no_items.NoResultsFor
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentList
import com.milavio.recent.contract.RecentMode
import com.milavio.recent.contract.RecentScreenState

@Composable
fun RecentScreen(
    modifier: Modifier = Modifier,
    state: RecentScreenState.RecentContent,
    obtainEvent: (RecentEvent) -> Unit,
) {
    // The same state object goes to whichever RecentLazyList is shown and to the scrollbar, so
    // thumb position and thumb drags act on the list on screen, and the scroll position is kept
    // when the list switches between Searched and Indexed.
    val lazyListState = rememberLazyListState()

    // Starts true so the search bar and tabs appear on first composition; only the nested scroll
    // connection below changes it afterwards.
    var searchVisible by remember { mutableStateOf(true) }

    // Hide or show search bar when scroll
    val nestedScrollConnection = remember {
        // Remembered without keys, so one connection object lives for the whole composition and
        // writes straight into the delegated searchVisible state.
        object : NestedScrollConnection {
            /**
             * A positive y delta shows the bar and a negative one hides it; deltas between -0.6
             * and 0.6 leave it unchanged, so y = -3 hides, y = 2 shows and y = 0.4 does nothing.
             * Returning Offset.Zero consumes nothing, so the list still scrolls by the full delta.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                when {
                    available.y > 0.6 -> searchVisible = true
                    available.y < -0.6 -> searchVisible = false
                }
                return Offset.Zero
            }
        }
    }

    // The list is read from the mode, so Normal and Edit modes both supply one; its total drives
    // the crossfade and tab visibility, and totalWithKeys sizes the scrollbar.
    val currentRecent = state.mode.recentList

    // Set by the scrollbar's onDraggingChanged and passed inverted as animateItem, so list items
    // do not animate while the thumb is dragged.
    var isDragging by remember { mutableStateOf(false) }

    // Back is intercepted only in edit mode, where it returns to normal mode; in normal mode the
    // handler is disabled and back goes to the next handler.
    BackHandler(enabled = state.mode is RecentMode.EditMode) { obtainEvent(RecentEvent.OnNormalMode()) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The this@Column receiver picks the ColumnScope overload of AnimatedVisibility; the
            // edit header appears only in EditMode.
            this@Column.AnimatedVisibility(visible = state.mode is RecentMode.EditMode) {
                EditRecentInfo(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(60.dp),
                    state = state.mode,
                    obtainEvent = obtainEvent
                )
            }

            // In NormalMode the search bar is always shown; in edit mode it follows searchVisible
            // and hides when the list scrolls down.
            this@Column.AnimatedVisibility(visible = state.mode is RecentMode.NormalMode || searchVisible) {
                EditRecentSearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    state = state.mode,
                    purpose = state.purpose,
                    obtainEvent = obtainEvent
                )
            }

            // Tabs need NormalMode and a visible search bar. They also need either some recents or
            // a filter other than ALL, so a filter that yields an empty list keeps the tabs and
            // lets the user switch back. With ALL and zero items the tabs are hidden.
            this@Column.AnimatedVisibility(visible = state.mode is RecentMode.NormalMode && searchVisible &&
                    (currentRecent.total > 0 || state.filter != RecentScreenState.CallFilter.ALL)) {
                Tabs(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(60.dp),
                    state = state,
                    obtainEvent = obtainEvent
                )
            }

            // Keyed on a boolean, so the crossfade runs only when the list goes between empty and
            // non-empty, not when its items change.
            Crossfade(
                targetState = currentRecent.total > 0,
                modifier = Modifier.fillMaxSize()
            ) { hasContent ->
                if (hasContent) {
                    // Searched results render as a flat list and Indexed results as grouped
                    // sections; any other RecentList type renders nothing even when total is above
                    // zero.
                    when (currentRecent) {
                        is RecentList.Searched -> {
                            RecentLazyList(
                                lazyListState = lazyListState,
                                recentList = currentRecent.recent,
                                nestedScrollConnection = nestedScrollConnection,
                                state = state,
                                obtainEvent = obtainEvent,
                                animateItem = !isDragging,
                            )
                        }

                        is RecentList.Indexed -> {
                            RecentLazyList(
                                lazyListState = lazyListState,
                                groupedItems = currentRecent.groupedRecent,
                                nestedScrollConnection = nestedScrollConnection,
                                state = state,
                                obtainEvent = obtainEvent,
                                animateItem = !isDragging,
                            )
                        }

                        else -> Unit
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A non-null query shows the no-results message for that query; null falls
                        // through to the per-filter empty state.
                        state.mode.recentList.searchQuery.let { searchQuery ->
                            if (searchQuery != null) {
                                NoResultsFor(
                                    modifier = Modifier.align(Alignment.Center),
                                    query = searchQuery,
                                )
                            } else run {
                                NoRecentHere(
                                    modifier = Modifier.align(Alignment.Center),
                                    title = when (state.filter) {
                                        // ALL passes no title, while each other filter passes its
                                        // own string resource title.
                                        RecentScreenState.CallFilter.ALL -> null

                                        RecentScreenState.CallFilter.MISSED -> stringResource(R.string.CoreResStringsRecentNoMissedCallsTitle)

                                        RecentScreenState.CallFilter.CONTACT -> stringResource(R.string.CoreResStringsRecentNoContactCallsTitle)

                                        RecentScreenState.CallFilter.SIMPLER -> stringResource(R.string.CoreResStringsRecentNoIdentifiedCallsTitle)

                                        RecentScreenState.CallFilter.SPAM -> stringResource(R.string.CoreResStringsRecentNoSpamCallsTitle)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }

        // Draggable scrollbar overlay on top
        lazyListState.DraggableScrollbar(
            modifier = Modifier
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 2.dp)
                .align(Alignment.CenterEnd),
            state = lazyListState.scrollbarState(itemsAvailable = currentRecent.totalWithKeys),
            orientation = Orientation.Vertical,
            onThumbMoved = lazyListState.rememberDraggableScroller(itemsAvailable = currentRecent.totalWithKeys),
            onDraggingChanged = { dragging -> isDragging = dragging },
        )
    }

}

/**
 * The caller's modifier comes first, with 32 dp horizontal and 8 dp vertical padding applied after
 * it, inside any size or background the caller set.
 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
) { Text(text = title, modifier = modifier.padding(horizontal = 32.dp, vertical = 8.dp), fontWeight = FontWeight.Normal, style = MaterialTheme.typography.bodyLarge) }
