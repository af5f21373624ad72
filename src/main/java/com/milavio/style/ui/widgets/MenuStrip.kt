/*
 * Draws a horizontal strip of equal-width, fixed-height style menu cells, each showing an optional
 * icon above a localized title. MenuStrip divides the row among the items and tells each
 * TopMenuItem whether it sits at either end, so only the outer corners get the radii from
 * CellRadius. A tap on a cell passes that item back to the caller's onItemClick. Checked items get
 * a different background color.
 */
package com.milavio.style.ui.widgets

import androidx.compose.foundation.background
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
import com.milavio.core.design_system.layout.CellRadius
import com.milavio.core.design_system.model.icon
import com.milavio.style.menuitems.StyleItem

@Composable
fun <T : StyleItem> MenuStrip(
    modifier: Modifier = Modifier,
    items: List<T>,
    onItemClick: (T) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Every cell gets the same weight, so cells share the width equally; for 4 items each
        // weight is 0.25. With an empty list the loop never runs, so the division by zero is never
        // used.
        val w = 1f / items.size.toFloat()
        items.forEachIndexed { i, item ->
            TopMenuItem(
                modifier = Modifier.height(70.dp).fillMaxWidth().weight(w),
                item = item,
                isFirst = i == 0,
                isLast = i == items.lastIndex,
                onItemClick = { onItemClick(it) }
            )
        }
    }
}

@Composable
fun <T : StyleItem> TopMenuItem(
    modifier: Modifier = Modifier,
    item: T,
    isFirst: Boolean,
    isLast: Boolean,
    onItemClick: (T) -> Unit
) {
    // The start radius goes on the top-start and bottom-start corners and the end radius on the
    // other two, matching RoundedCornerShape's clockwise argument order.
    val (start, end) = CellRadius.get(isFirst, isLast)
    val sh = RoundedCornerShape(start, end, end, start)
    val bg = if (item.isChecked) MaterialTheme.colorScheme.surfaceContainerLowest
    else MaterialTheme.colorScheme.surfaceContainer

    Box(
        modifier = modifier.background(bg, sh).clip(sh).clickable { onItemClick(item) },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item.icon?.let {
                // No content description is given because the title text below labels the cell.
                Icon(imageVector = it, contentDescription = null, tint = MaterialTheme.colorScheme.secondary)
            }
            Text(stringResource(item.titleId), color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall)
        }
    }
}
