/*
 * Renders the screen that manages blocked numbers. It collects the view model's state and picks
 * one of two layouts: an empty-state prompt, or a lazy list of blocked entries grouped by phone
 * type. A top bar changes with the current mode, and a floating add button sits over the content.
 * A nested scroll connection records the last scroll direction, and that direction decides whether
 * the add button is visible. Side effects from the view model either open the logs or open the
 * add-blocked bottom sheet, which gets a fresh random key each time it is opened.
 */
package com.milavio.protect

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.no_items.NoNumbersInBlacklist
import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.contract.ProtectMode
import com.milavio.protect.contract.ProtectSideEffect
import com.milavio.protect.ui.viewmodels.ProtectViewModel
import com.milavio.protect.ui.widgets.AddBlockedSheet
import com.milavio.res.animations.AppTransitionSpecs
import com.milavio.res.animations.ZoomBasic
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import java.util.UUID

/**
 * Shows a group title with 32dp horizontal and 8dp vertical padding, so the title is indented
 * further than the list's 16dp edge.
 */
@Composable
fun BlockedSectionHeader(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier
            .padding(vertical = 8.dp, horizontal = 32.dp),
        text = title,
        fontWeight = FontWeight.Normal,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
fun ProtectScreen(
    onShowLogsClick: () -> Unit = {},
    viewModel: ProtectViewModel = koinViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates received in the
    // background do not cause recomposition.
    val protectViewState by viewModel.viewState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // With skipPartiallyExpanded set, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Decides whether AddBlockedSheet is composed at all, while sheetState drives its show and
    // hide animation; both must be changed together.
    var isSheetShown by remember { mutableStateOf(value = false) }
    val coroutineScope = rememberCoroutineScope()
    val groupItems = protectViewState.mode.groupBlockedItems
    // Starts as true so the add button is visible before the user scrolls.
    var isScrollDown by remember { mutableStateOf(value = true) }

    fun isListScrollable() = listState.canScrollForward || listState.canScrollBackward
    val isScrollable by remember { derivedStateOf { isListScrollable() } }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Positive y means the user is dragging toward the top of the list, which shows
                // the button; negative y hides it. The ±0.6 px threshold leaves the flag unchanged
                // for tiny jitters. For example, a delta of 4 sets true, −4 sets false, and 0.3
                // does nothing.
                if (available.y > 0.6) isScrollDown = true
                else if (available.y < -0.6) isScrollDown = false
                // Nothing is consumed, so the list itself still receives the full scroll.
                return Offset.Zero
            }
        }
    }

    // Runs again whenever the grouped map changes, for example after an entry is added or removed,
    // so the add button reappears.
    LaunchedEffect(groupItems) { isScrollDown = true }

    if (sheetState.isVisible) BackHandler(enabled = false) {
        coroutineScope.launch {
            if (sheetState.isVisible) sheetState.hide()
            isSheetShown = false
        }
    }

    // Stays null until the first AddBlockedScreen effect. The !! below depends on that effect
    // setting the key before it sets isSheetShown.
    var sheetKey by remember { mutableStateOf<String?>(null) }

    if (isSheetShown) {
        // Entries without a contactId are dropped, so the sheet only learns which contacts are
        // already blocked.
        AddBlockedSheet(
            instanceKey = sheetKey!!,
            blockedContacts = protectViewState.mode.blockedContacts.mapNotNull { it.contactId }.toHashSet(),
            onDismiss = {
                coroutineScope.launch {
                    // The hide animation finishes before isSheetShown is cleared, so the sheet
                    // slides out instead of vanishing when it leaves composition.
                    sheetState.hide()
                    isSheetShown = false
                }
            },
            sheetState = sheetState,
        )
    }
    // The union takes the larger inset on each side, so content clears the keyboard while it is
    // open and the navigation bar otherwise.
    val navigationBarPadding = WindowInsets.navigationBars.union(insets = WindowInsets.ime)
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            val modes = protectViewState.mode
            AnimatedContent(
                targetState = modes,
                transitionSpec = { AppTransitionSpecs.crossFade() },
                contentKey = { it::class },
            ) {
                // Because contentKey is the mode's class, the cross-fade runs only when the mode
                // type changes, such as Normal to Edit, and not on every state update within the
                // same mode.
                ProtectModeContent(
                    protectViewState,
                    viewModel,
                    groupItems
                ).renderMode(this, it)
            }

        },
        containerColor = Color.Transparent,
        contentWindowInsets = navigationBarPadding,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(5.dp, Color.Transparent)
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
                // The standalone empty prompt is used only in EditMode. In NormalMode an empty
                // list still shows the disclaimer and an in-list empty item.
                if (groupItems.isEmpty() && protectViewState.mode is ProtectMode.EditMode) {
                    NoNumbersInBlacklist(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(bottom = innerPadding.calculateTopPadding()),
                        onClick = {
                            viewModel.obtainEvent(ProtectEvent.OnAddBlocked)
                        },
                    )

                    // Adds vertical space equal to the scaffold's top padding at the top of the
                    // Box.
                    Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding()))
                } else {
                    LazyColumn(
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .fillMaxSize()
                            .nestedScroll(nestedScrollConnection),
                        state = listState,
                        userScrollEnabled = true
                    ) {
                        //manage disclaimer
                        if (protectViewState.mode is ProtectMode.NormalMode) {
                            // The disclaimer is always the first list item, and only in
                            // NormalMode.
                            item { with(DisclaimerItem(protectViewState, viewModel)) { renderDisclaimer() } }
                        }
                        if (groupItems.isEmpty()) {
                            item {
                                with(NoContactsBlacklistItem(viewModel)) { NoContactsItem() }
                            }
                            item {
                                with(BlockedListSpacer(innerPadding)) { TopSpacer() }
                            }
                        } else {
                            // isLast marks the final group by comparing the running index with the
                            // number of groups; for three groups, only index 2 sets it.
                            groupItems.entries.forEachIndexed { index, (phoneType, itemsList) ->
                                val isLast = index == groupItems.size - 1
                                // Compose requires item keys to be unique across the whole list.
                                // Headers are keyed by group index and rows by phone, so a phone
                                // number may appear in only one group.
                                item(key = "header$index") {
                                    with(BlockedSectionHeaderItem()) { BlockedSectionHeader(phoneType) }
                                }
                                itemsIndexed(
                                    itemsList,
                                    key = { _, blocked -> blocked.phone }
                                ) { itemIndex, blockedItem ->
                                    with(ItemsIndexedItem(itemsList, itemsList, isLast, protectViewState, viewModel)) {
                                        // The index passed here counts from zero within the
                                        // current group, not across the whole list.
                                        invoke(itemIndex)
                                    }
                                }
                            }
                        }
                    }
                }

                // The button shows only in NormalMode, only when at least one group exists, and
                // only while the last scroll gesture moved toward the top. The 130dp bottom
                // padding lifts it above the bottom edge.
                AnimatedVisibility(
                    protectViewState.mode is ProtectMode.NormalMode &&
                            groupItems.isNotEmpty() &&
                            isScrollDown,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 130.dp),
                    enter = ZoomBasic.enter,
                    exit = ZoomBasic.exit,
                ) {
                    with(AddBlockedButtonItem(viewModel)) { AddEntryButton() }
                }
        }
    }

    // Handle side effects
    LaunchedEffect(viewModel) {
        // Effects are handled one at a time, in the order they are emitted, for as long as this
        // viewModel instance stays the key.
        viewModel.viewSideEffects.collect { effect ->
            when (effect) {
                ProtectSideEffect.BlockedLogDetails -> onShowLogsClick()
                ProtectSideEffect.AddBlockedScreen -> {
                    // A new key makes the sheet start from a fresh state
                    sheetKey = UUID.randomUUID().toString()
                    // Showing the sheet runs in its own coroutine, so collection is not blocked by
                    // the animation. isSheetShown is set before show so that the sheet is composed
                    // before it animates in.
                    coroutineScope.launch {
                        isSheetShown = true
                        sheetState.show()
                    }
                }

            }
        }
    }
}

/**
 * The edit button appears only when the mode has grouped blocked items, while the add button is
 * always present; each click forwards the matching event to onEvent.
 */
@Composable
fun TopBarActions(
    mode: ProtectMode,
    onEvent: (ProtectEvent) -> Unit = {}
) {
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        if (mode.groupBlockedItems.isNotEmpty()) {
            IconButton(onClick = { onEvent(ProtectEvent.OnEditMode) }) { ProtectScreenEditIconLambda.render() }
        }
        IconButton(onClick = { onEvent(ProtectEvent.OnAddBlocked) }) { ProtectScreenAddIconLambda.render() }
    }

}
