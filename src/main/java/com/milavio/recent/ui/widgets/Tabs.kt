package com.milavio.recent.ui.widgets

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AppToggleButton
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentScreenState

// One toggle per call filter; the shown filter is highlighted and a tap asks for another.
@Composable
fun Tabs(
    modifier: Modifier = Modifier,
    state: RecentScreenState.RecentContent,
    obtainEvent: (RecentEvent) -> Unit
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RecentScreenState.CallFilter.entries.forEach { filter ->
            AppToggleButton(
                selected = state.filter == filter,
                text = { Text(text = stringResource(filter.label)) },
                onClick = { obtainEvent(RecentEvent.OnSetFilter(filter)) }
            )
        }
    }
}
