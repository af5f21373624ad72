/*
 * Fills the edit-mode app bar with the call title, the total and selected counts, and select-all
 * and done callbacks. Select-all toggles become OnSelectAll or OnDeselectAll events, and done
 * becomes OnNormalMode.
 */
package com.milavio.recent.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.milavio.core.design_system.component.AppBar
import com.milavio.favorite.R
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentMode

@Composable
fun EditRecentInfo(
    modifier: Modifier = Modifier,
    state: RecentMode,
    obtainEvent: (RecentEvent) -> Unit
) {
    // Outside EditMode, the selected count is 0.
    val selected = (state as? RecentMode.EditMode)?.selected?.size ?: 0
    val total = state.recentList.total
    val title = stringResource(R.string.CoreResStringsCall)

    // Remembered per obtainEvent, so AppBar gets the same lambda instances across recompositions.
    val onSelectAll = remember(obtainEvent) { { selectAll: Boolean -> onSelectAllToggled(obtainEvent, selectAll) } }
    val onBackToNormalMode = remember(obtainEvent) { { onNormalModeRequested(obtainEvent) } }

    AppBar(
        modifier = modifier,
        entryName = title,
        totalCount = total,
        selectedCount = selected,
        onSelectAllChanged = onSelectAll,
        onDone = onBackToNormalMode
    )
}

/**
 * true selects every entry and false clears the selection.
 */
private fun onSelectAllToggled(onEvent: (RecentEvent) -> Unit, selectAll: Boolean) {
    if (selectAll) onEvent(RecentEvent.OnSelectAll)
    else onEvent(RecentEvent.OnDeselectAll)
}

/**
 * A new OnNormalMode instance is created on each request.
 */
private fun onNormalModeRequested(onEvent: (RecentEvent) -> Unit) {
    onEvent(RecentEvent.OnNormalMode())
}
