/*
 * Shows a contact's details as one lazy list and tells the caller which way the user is scrolling.
 * A nested-scroll connection watches drag deltas without consuming any of them and flips two
 * remembered flags. Launched effects pass those flags to the callbacks each time they change. The
 * list shows the first call-history group, basic data, the enrichment banner, notes, the action
 * menu and the delete row, in that order. An effect keyed on the image URI sends the image-based
 * scheme event and sends null when the URI changes or the list leaves composition.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.contact_details.ui.helpers.InlineContentProvider
import com.milavio.enrichment.banner.enrichmentBanner
import com.milavio.enrichment.banner.ui.viewmodel.EnrichmentBannerViewModel
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ContactDetailsList(
    modifier: Modifier = Modifier,
    ready: ContactDetailsScreenState.Ready = ContactDetailsScreenState.Ready(),
    onEvent: (ContactDetailsEvent) -> Unit = {},
    onScrollUp: (Boolean) -> Unit = {},
    onScrollDown: (Boolean) -> Unit = {},
    onScroll: (Boolean) -> Unit,
) {
    val listState = rememberLazyListState()
    // Built again on every recomposition from the current color scheme.
    val inlineContentProvider = InlineContentProvider(MaterialTheme.colorScheme)
    var scrollDown by remember { mutableStateOf(false) }
    var scrollUp by remember { mutableStateOf(false) }

    // Tracks scroll direction; scrollDown is only set when pulling down at the very top of the list.
    val nestedScrollConnection =
        remember {
            object : NestedScrollConnection {
                /**
                 * Returning Offset.Zero leaves the whole delta to the list, so only the flags
                 * change. Positive y means pulling content down. Deltas of 0.8 or less in either
                 * direction change nothing, so a delta of 0.5 leaves both flags as they were.
                 */
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // scrollDown turns on only at the exact top: index 0 with offset 0. Any upward
                    // delta past the threshold turns it off again.
                    when {
                        available.y > 0.8 &&
                            listState.firstVisibleItemIndex == 0 &&
                            listState.firstVisibleItemScrollOffset == 0
                        -> {
                            scrollDown = true
                        }

                        available.y < -0.8 -> {
                            scrollDown = false
                        }
                    }

                    when {
                        available.y < -0.8 -> {
                            scrollUp = true
                        }

                        available.y > 0.8 -> {
                            scrollUp = false
                        }
                    }

                    return Offset.Zero
                }
            }
        }

    val enrichmentBannerViewModel: EnrichmentBannerViewModel = koinViewModel()
    val enrichmentState = enrichmentBannerViewModel.viewState.collectAsStateWithLifecycle().value

    // A new title or call history jumps the list back to its first row.
    LaunchedEffect(ready.title, ready.callHistory) {
        listState.scrollToItem(0, 0)
    }

    // The effect runs on the first composition and then only when the flag changes. onScrollDown
    // therefore first gets false, and onScroll(true) fires only when the flag turns true.
    LaunchedEffect(scrollDown) {
        onScrollDown(scrollDown)
        if (scrollDown) onScroll(true)
    }

    // The matching onScroll(false) fires only when scrollUp turns true.
    LaunchedEffect(scrollUp) {
        onScrollUp(scrollUp)
        if (scrollUp) onScroll(false)
    }

    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp).nestedScroll(nestedScrollConnection),
        state = listState,
    ) {
        // Only the first call-history group is listed, and an empty map hides the whole recent
        // section. hasGroupHint is true when at least one more group exists, for example two
        // entries give true.
        ready.callHistory.entries.firstOrNull()?.let { (key, items) ->
            val hasGroupHint = ready.callHistory.entries.size > 1
            item(key = "recentHeader") {
                RecentHeaderContent(key)
            }
            // Lazy list keys must be unique, so call ids must not repeat within the group.
            itemsIndexed(items, key = { _, info -> "recentCall ${info.id}" }) { _, info ->
                RecentCallItemContent(info, inlineContentProvider)
            }
            item(key = "recentAction") {
                RecentActionContent(hasGroupHint, onEvent)
            }
        }

        if (ready.basicDataValues.isNotEmpty()) {
            item(key = "basicInfo") {
                with(ContactItemContent(ready, onEvent)) { ItemContent() }
            }
        }

        enrichmentBanner(
            PaddingValues(bottom = 16.dp),
            viewModel = enrichmentBannerViewModel,
            showCloseButton = true,
            state = enrichmentState,
            obtainEvent = enrichmentBannerViewModel::obtainEvent,
            onEnrichmentClick = { onEvent(ContactDetailsEvent.OnEnrichmentClick) },
        )
        // A null notes value hides the add-note row, while a non-null value shows it.
        ready.notes?.let { notes ->
            item(key = "addNote") {
                AddNoteContent(notes, onEvent)
            }
        }

        item(key = "actionMenu") {
            ActionMenuContent(ready, onEvent)
        }

        item(key = "deleteContact") {
            DeleteContactContent(ready, onEvent)
        }
    }

    // Keyed on the URI, so a new image first disposes the old effect, sending null, and then sends
    // the new URI.
    DisposableEffect(ready.contactImageUri) {
        onEvent(ContactDetailsEvent.OnSetImageBasedScheme(ready.contactImageUri))

        onDispose {
            onEvent(ContactDetailsEvent.OnSetImageBasedScheme(null))
        }
    }
}
