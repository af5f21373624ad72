/*
 * Draws the "more" sheet of an outgoing call: a fixed gap at the top, then a surface panel with a
 * close button, a heading and one row for each entry in state.moreButtons. Every row, and the
 * close button, reports a click only by sending CallScreenEvent.OnCallButtonClick through
 * obtainEvent, so whatever handles those events decides what happens next, including whether the
 * sheet closes. MoreButtonItem draws one row, and MoreSheet chooses each row's background shape
 * from its position in the list.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.layout.AppCellRadius
import com.milavio.core.design_system.layout.CellShape
import com.milavio.dialer.contract.CallButtonItems
import com.milavio.dialer.contract.CallScreenEvent
import com.milavio.dialer.contract.CallState
import com.milavio.dialpad.R

@Composable
fun MoreButtonItem(
    modifier: Modifier = Modifier,
    item: CallButtonItems,
    onItemClick: (CallButtonItems) -> Unit
) {
    // The caller's modifier comes before the padding, so a background passed in covers the padding
    // too. Because clickable comes after the padding, the clickable area is only the inner
    // content.
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
            .clickable { onItemClick(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // iconVector wins over iconId. If both are null, the row shows only the title.
        val iconVector = item.iconVector ?: item.iconId?.let { ImageVector.vectorResource(it) }
        if (iconVector != null) {
            Icon(
                imageVector = iconVector,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary,
            )
            // The spacer is added only when there is an icon, so a row without an icon starts its
            // text right at the start padding.
            Spacer(Modifier.width(20.dp))
        }
        Text(
            text = stringResource(item.titleId),
            modifier = Modifier.padding(end = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Takes the whole screen. The first 330dp stay empty and the sheet panel fills the height that is
 * left.
 */
@Composable
internal fun MoreSheet(
    state: CallState.Outgoing,
    obtainEvent: (CallScreenEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty space above the sheet
        Box(modifier = Modifier.fillMaxWidth().height(330.dp))
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = CellShape.get(true, false, 24.dp, 0.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Closing goes through the same event as the item rows, with
            // CallButtonItems.CloseMore. It is aligned top end inside the Box, so it sits above
            // the padded column instead of taking a row in it.
            IconButton(
                onClick = { obtainEvent(CallScreenEvent.OnCallButtonClick(CallButtonItems.CloseMore)) },
                modifier = Modifier.align(Alignment.TopEnd)
            ) { MoreSheetCloseIcon.render() }
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.CoreResStringsMore),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each row tells CellShape.get whether it is first and whether it is last.
                    // With one button both are true, and with an empty list only the heading
                    // shows. The index is passed through as it is.
                    state.moreButtons.forEachIndexed { i, items ->
                        MoreButtonItem(
                            item = items,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    MaterialTheme.colorScheme.surfaceContainerLowest,
                                    shape = CellShape.get(
                                        i == 0,
                                        i == state.moreButtons.lastIndex,
                                        AppCellRadius.itemFirstLastLarge
                                    )
                                ),
                            onItemClick = {
                                obtainEvent(CallScreenEvent.OnCallButtonClick(it))
                            }
                        )
                        // A transparent 1dp divider leaves a 1dp gap after every row, the last one
                        // included.
                        HorizontalDivider(thickness = 1.dp, color = Color.Transparent)
                    }
                }
            }
        }
    }
}
