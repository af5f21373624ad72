/*
 * Draws a row of call-summary menu items and turns a tap on one into a screen event. MenuStrip
 * gives each entry of state.menuItems an equal share of the row's width. Each SummaryMenuItem
 * reports its own item through onItemClick, and MenuStrip wraps that item in
 * CallSummaryEvent.OnSummaryItemClick and passes it to obtainEvent. Nothing here keeps state; the
 * caller owns the list and handles the event.
 */
package com.milavio.caller_id_popup.call_summary.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.caller_id_popup.call_summary.contract.CallSummaryEvent
import com.milavio.caller_id_popup.call_summary.contract.CallSummaryScreenState
import com.milavio.caller_id_popup.call_summary.menuitem.SummaryItem
import com.milavio.core.design_system.model.icon

@Composable
fun MenuStrip(
    modifier: Modifier = Modifier,
    state: CallSummaryScreenState.CallSummary,
    obtainEvent: (CallSummaryEvent) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each item gets the same weight, so all items share the width left after the 8dp gaps
        // equally; with 4 items each weight is 0.25. An empty list divides by zero and gives
        // Infinity, but forEach then draws nothing, so the value is never used.
        val maxWeight = 1f / state.menuItems.size
        state.menuItems.forEach { item ->
            SummaryMenuItem(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .weight(
                        weight = maxWeight,
                    ),
                item = item,
                onItemClick = { clickedOnItem ->
                    obtainEvent(
                        CallSummaryEvent.OnSummaryItemClick(clickedOnItem),
                    )
                },
            )
        }
    }
}

@Composable
fun SummaryMenuItem(
    modifier: Modifier = Modifier,
    item: SummaryItem,
    onItemClick: (SummaryItem) -> Unit,
) {
    // Clipping comes before clickable, so the tap area and its press feedback follow the 24dp
    // rounded shape.
    Box(
        modifier = modifier.clip(RoundedCornerShape(24.dp))
            .clickable { onItemClick(item) },
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart alignment for this column, so icon and title
        // sit in the middle of the 50dp cell.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is copied to a local value so the null check below can smart-cast it.
            val summaryItemIcon = item.icon
            if (summaryItemIcon != null) {
                // The title below labels the item, so the icon has no content description.
                Icon(
                    imageVector = summaryItemIcon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.secondary,
                )
            }

            Text(
                text = stringResource(item.titleId),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
