/*
 * Shows the blocked-call log as a date-grouped list, or an empty-state placeholder when there is
 * nothing to show. The view model's state flows in through viewState, and the grouped map is
 * turned into a header plus a run of call rows for each date. User actions go back to the same
 * view model as events through obtainEvent: closing the bar, clearing the history, and whatever
 * each row emits. One-shot side effects are collected separately, and a NavigateBack effect ends
 * in the same onBackClick the close button uses.
 */
package com.milavio.protect

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.AppTextButton
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.core.design_system.domain.getDateLabel
import com.milavio.core.design_system.no_items.NoCallsInBlockedCallLog
import com.milavio.protect.contract.blocked_call_log.BlockedCallItem
import com.milavio.protect.contract.blocked_call_log.BlockedLogEvent
import com.milavio.protect.contract.blocked_call_log.BlockedLogSideEffect
import com.milavio.protect.ui.helpers.InlineContentProvider
import com.milavio.protect.ui.viewmodels.BlockedLogViewModel
import com.milavio.protect.ui.widgets.BlockedCallListItem
import java.time.LocalDate
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun ProtectLogsScreen(
    viewModel: BlockedLogViewModel = koinViewModel(),
    onBackClick: () -> Unit = {}
) {
    // Every new state recomposes the screen; collection stops while the lifecycle is below
    // STARTED.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val groupedLog = viewState.screenState.groupedLog
    // Built from the current color scheme and handed unchanged to every call row.
    val inlineContentProvider = InlineContentProvider(MaterialTheme.colorScheme)
    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Closing first sends OnRevertBackground and then calls onBackClick, so the event
                // is dispatched before the caller navigates away.
                EditModeAppBar(
                    modifier = Modifier.padding(start = 4.dp, top = 20.dp, bottom = 16.dp),
                    title = stringResource(R.string.CoreResStringsBlockedCallLog),
                    onClose = {
                        viewModel.obtainEvent(BlockedLogEvent.OnRevertBackground)
                        onBackClick()
                    },
                )
                // With EnterTransition.None the clear button appears at once when entries exist,
                // but fades out when the log becomes empty.
                AnimatedVisibility(
                    visible = groupedLog.isNotEmpty(),
                    modifier = Modifier.align(alignment = Alignment.TopEnd),
                    exit = fadeOut(),
                    enter = EnterTransition.None
                ) {
                    // Only sends OnClearHistory; the list and this button disappear once the view
                    // model publishes an empty groupedLog.
                    AppTextButton(
                        onClick = { viewModel.obtainEvent(BlockedLogEvent.OnClearHistory) },
                        modifier = Modifier.padding(top = 20.dp, end = 8.dp),
                        text = {
                            Text(
                                text = stringResource(R.string.CoreResStringsClearCallLogTitle),
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    )
                }
            }
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets.navigationBars.union(WindowInsets.ime),
        modifier = Modifier
            .fillMaxSize()
            .border(2.dp, Color.Transparent)
    ) { padding ->
        val listState = rememberLazyListState()
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The entries are copied into a list so each group has an index and the last group can
            // be found, keeping the map's iteration order.
            val groupedLogEntrantSet = groupedLog.entries.toList()
            if (groupedLogEntrantSet.isEmpty()) {
                NoCallsInBlockedCallLog(
                    modifier = Modifier
                        .padding(bottom = 120.dp)
                        .align(Alignment.Center)
                        .heightIn(max = 400.dp)
                )
            } else {
                // Header keys and call keys share one key space, so call ids must be unique across
                // all date groups because LazyColumn rejects duplicate keys.
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    userScrollEnabled = true
                ) {
                    // Render each date group: a header followed by the calls of that date
                    groupedLogEntrantSet.forEachIndexed { dateIndex, entry ->
                        val isLastGroup = dateIndex == groupedLogEntrantSet.lastIndex
                        val date: LocalDate = entry.key
                        val contactsInGroup: List<BlockedCallItem> = entry.value
                        // Header item with a unique key for each date
                        item(key = "header-$date") {
                            // The header label comes from getDateLabel on the group's date,
                            // resolved with the current Context.
                            BlockedSectionHeader(date.getDateLabel(LocalContext.current), Modifier.fillMaxWidth().animateItem())
                        }
                        // Items for each call within the group
                        itemsIndexed(contactsInGroup, key = { _, item -> item.id }) { itemIndex: Int, item ->
                            val blockItemCount = contactsInGroup.size
                            // True for only one row, the final call of the final group. For
                            // example, with groups of 3 and 2 calls, only itemIndex 1 in the
                            // second group gets true.
                            val isLastItemIndex = isLastGroup && itemIndex == contactsInGroup.lastIndex
                            // Each row gets its position and its group's size, plus obtainEvent as
                            // the callback for its own events.
                            BlockedCallListItem(
                                Modifier.animateItem(),
                                item,
                                itemIndex,
                                blockItemCount,
                                inlineContentProvider,
                                isLastItemIndex,
                                viewModel::obtainEvent
                            )
                            // A transparent 1.dp divider adds spacing after each row without a
                            // visible line, and it animates along with the row.
                            HorizontalDivider(
                                modifier = Modifier.animateItem(),
                                thickness = 1.dp,
                                color = Color.Transparent
                            )
                        }
                    }
                }
            }
        }
    }
    // Keyed on the view model, so collection restarts only if a different instance is passed. It
    // is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                // This when has a single branch, so any other side-effect type must be handled
                // here as well.
                BlockedLogSideEffect.NavigateBack -> onBackClick()
            }
        }
    }
}
