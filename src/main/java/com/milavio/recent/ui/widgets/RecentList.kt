/*
 * Shows recent items in a lazy column, either as one flat list or as groups under section headers,
 * with an optional-permissions badge at the top when the screen's purpose is Recent. The badge
 * view model is resolved through Koin from the current ViewModelStoreOwner. Its collected state
 * drives both the badge and a scroll reset to the top. Each row is followed by a transparent
 * divider whose thickness only adds spacing, with a larger gap after the final row.
 */
package com.milavio.recent.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.milavio.missing_permissions.ui.viewmodel.OptionalPermissionsBadgeViewModel
import com.milavio.missing_permissions.ui.widgets.optionalPermissionsBadge
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentItem
import com.milavio.recent.contract.RecentPurpose
import com.milavio.recent.contract.RecentScreenState
import com.milavio.recent.ui.helper.InlineContentProvider
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * A non-empty groupedItems takes precedence, and recentList is then ignored;
 * nestedScrollConnection and animateItem only change modifiers.
 */
@Composable
fun RecentLazyList(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    recentList: List<RecentItem> = emptyList(),
    groupedItems: Map<String, List<RecentItem>> = emptyMap(),
    nestedScrollConnection: NestedScrollConnection? = null,
    state: RecentScreenState.RecentContent,
    obtainEvent: (RecentEvent) -> Unit,
    animateItem: Boolean = true,
) {
    val colors = MaterialTheme.colorScheme
    val inlineContentProvider = InlineContentProvider(colors)
    // Composition fails with this error when no ViewModelStoreOwner is in scope.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Resolving against the owner's viewModelStore ties the instance to that owner, so repeated
    // recompositions get the same view model.
    val billingViewModel: OptionalPermissionsBadgeViewModel = resolveViewModel(
        OptionalPermissionsBadgeViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null
    )
    // Reading value subscribes this composable, so every new badge state recomposes the list;
    // collection pauses while the lifecycle is below STARTED.
    val billingState = billingViewModel.viewState.collectAsStateWithLifecycle().value

    // Scroll back to the top whenever the permission badges change.
    LaunchedEffect(billingState.badges) {
        // The effect is keyed on badges, so it also runs on first composition; scrollToItem jumps
        // without animation to item 0 at offset 0.
        lazyListState.scrollToItem(0, 0)
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .then(if (nestedScrollConnection != null) Modifier.nestedScroll(nestedScrollConnection) else Modifier),
        state = lazyListState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp)
    ) {
        // The badge items are emitted before any list rows, so when shown they occupy the first
        // positions of the column.
        if (state.purpose == RecentPurpose.Recent) {
            optionalPermissionsBadge(
                viewModel = billingViewModel,
                state = billingState,
                obtainEvent = billingViewModel::obtainEvent
            )
        }

        // An empty map selects the flat layout over recentList.
        if (groupedItems.isEmpty()) {
            // Keys are item ids, and LazyColumn rejects duplicate keys, so ids must be unique
            // within the list.
            itemsIndexed(
                items = recentList,
                key = { _, item -> item.id },
                contentType = { _, _ -> null },
                itemContent = { index, item ->
                    RecentListItem(
                        modifier = if (animateItem) Modifier.animateItem() else Modifier,
                        item = item,
                        index = index,
                        itemCount = recentList.size,
                        inlineContentProvider = inlineContentProvider,
                        state = state,
                        obtainEvent = obtainEvent,
                    )

                    HorizontalDivider(
                        modifier = Modifier,
                        thickness = when (index) {
                            // Only the last row gets the larger gap: with three items, rows 0 and
                            // 1 get 1 dp and row 2 gets 110 dp, or 16 dp while a search query is
                            // set.
                            recentList.lastIndex -> {
                                when (state.mode.recentList.searchQuery) {
                                    null -> 110.dp
                                    else -> 16.dp
                                }
                            }

                            else -> 1.dp
                        },
                        color = Color.Transparent
                    )
                }
            )
        } else {
            // Groups appear in the map's iteration order, and each contributes a header followed
            // by its rows.
            groupedItems.entries.forEachIndexed { groupIndex, (letter, items) ->
                val isLastGroup = groupIndex == groupedItems.size - 1
                // Header keys are "header" plus the letter, e.g. "headerA", and must not collide
                // with item ids or with other headers.
                item(key = "header$letter") {
                    SectionHeader(
                        title = letter,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(if (animateItem) Modifier.animateItem() else Modifier)
                    )
                }
                // index restarts at 0 in each group and itemCount is the group's size, so each row
                // sees its position within its own group.
                itemsIndexed(
                    items = items,
                    key = { _, item -> item.id },
                    contentType = { _, _ -> null },
                    itemContent = { index, item ->
                        RecentListItem(
                            modifier = if (animateItem) Modifier.animateItem() else Modifier,
                            item = item,
                            index = index,
                            itemCount = items.size,
                            inlineContentProvider = inlineContentProvider,
                            state = state,
                            obtainEvent = obtainEvent,
                        )

                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = when {
                                // Only the final row of the final group gets 110 dp, whatever the
                                // search query: with groups A (2 items) and B (3 items), only B's
                                // row 2 does.
                                isLastGroup && index == items.lastIndex -> 110.dp
                                else -> 1.dp
                            },
                            color = Color.Transparent
                        )
                    }
                )
            }
        }

    }
}
