/*
 * Renders one call entry as a full-width cell whose background shape and vertical padding depend
 * on whether it is the first or last cell of a group. Taps and long presses both send the entry's
 * id to callbacks supplied by the caller. The text comes from getTitle, with inline content from
 * the provider.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.milavio.contact_details.data.CallInfo
import com.milavio.contact_details.ui.helpers.InlineContentProvider
import com.milavio.contact_details.ui.helpers.getTitle
import com.milavio.core.design_system.layout.AppCellRadius
import com.milavio.core.design_system.layout.CellShape

/**
 * A lone entry can pass true for both isTop and isBottom. It then gets 16.dp above and below, and
 * both flags reach CellShape.get.
 */
@Composable
fun RecentCallItem(
    modifier: Modifier = Modifier,
    item: CallInfo,
    isTop: Boolean = false,
    isBottom: Boolean = false,
    inlineContentProvider: InlineContentProvider = InlineContentProvider(MaterialTheme.colorScheme),
    onItemClick: (id: Long) -> Unit = {},
    onItemLongClick: (id: Long) -> Unit = {},
) {
    // An entry between two others gets 4.dp on each side, so its text sits 8.dp from the text of
    // its neighbours.
    val topPadding = if (isTop) 16.dp else 4.dp
    val bottomPadding = if (isBottom) 16.dp else 4.dp

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerLowest,
                shape = CellShape.get(
                    isFirst = isTop,
                    isLast = isBottom,
                    gap = AppCellRadius.zero
                )
            )
            .combinedClickable(
                onClick = { onItemClick(item.id) },
                onLongClick = { onItemLongClick(item.id) },
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits on the Text inside the Box, so the clickable background also covers the
        // padded area.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = topPadding, bottom = bottomPadding),
            text = item.getTitle(),
            style = MaterialTheme.typography.bodyLarge,
            inlineContent = inlineContentProvider.inlineContentSubtitle,
        )
    }
}
