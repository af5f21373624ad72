/*
 * Renders grouped lists of rows as stacked surfaces, so that consecutive rows read as one rounded
 * card. Each group walks its items and gets each row's corner shape from CellRadius or CellShape,
 * based on whether the row is first or last. Each row then draws an optional icon and one or two
 * text lines, and SwitchedItemsGroup adds a trailing Switch. Taps and toggles go back to the
 * caller through callbacks that receive the item, and no state is kept here, so what is shown
 * comes only from the items passed in. ValueItemsGroup can also add a title cell above the rows
 * and a footer cell below them.
 */
package com.milavio.core.design_system.lists

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.layout.AppCellRadius
import com.milavio.core.design_system.layout.CellRadius
import com.milavio.core.design_system.layout.CellShape
import com.milavio.core.design_system.model.BaseItem
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.core.design_system.model.ValueItem
import com.milavio.core.design_system.model.icon
import com.milavio.core.design_system.model.title

/**
 * Bold section label with its own 12dp/8dp padding, meant to sit above one of the groups.
 */
@Composable
fun GroupHeader(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * Draws one clickable row per item. The value line appears only when the item has a value and
 * showValue is true.
 */
@Composable
fun <T : BaseItem> ItemsGroup(
    modifier: Modifier = Modifier,
    items: List<T>,
    showValue: Boolean = true,
    color: Color = MaterialTheme.colorScheme.onSurface,
    titleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    valueColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
    valueStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    onItemClick: (T) -> Unit = {}
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // An empty list draws nothing. With three items, index 0 gets isFirst=true, index 2 gets
        // isLast=true, and index 1 gets neither. A single item gets both flags, so it is rounded
        // at top and bottom.
        items.forEachIndexed { index, item ->
            // Top and bottom corner radii depend on the item's position in the group
            val (topRadius, bottomRadius) = CellRadius.get(
                index == 0,
                index == items.lastIndex,
            )
            // The same radius is applied to both top corners, and the same radius to both bottom
            // corners, so only the vertical position in the group changes the shape.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = topRadius,
                    topEnd = topRadius,
                    bottomEnd = bottomRadius,
                    bottomStart = bottomRadius
                ),
                color = MaterialTheme.colorScheme.surfaceContainerLowest,
            ) {
                // clickable comes before padding, so the whole padded row, not just its content,
                // responds to taps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no icon, the Spacer is skipped as well, and the text starts right at
                    // the 16dp row padding.
                    item.icon?.let { icon ->
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = color
                        )
                        Spacer(Modifier.width(16.dp))
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // title is the imported extension on BaseItem, resolved for any T.
                        Text(
                            text = item.title,
                            color = color,
                            style = titleStyle
                        )
                        // A null value and showValue=false give the same result: the row has only
                        // its title line.
                        item.value?.let { value ->
                            if (showValue) {
                                Text(
                                    text = value,
                                    color = valueColor,
                                    style = valueStyle
                                )
                            }
                        }
                    }
                }
            }
            // A 1dp transparent divider follows every item, the last one included, and acts as a
            // visible gap between the rounded cells.
            HorizontalDivider(
                modifier = Modifier,
                thickness = 1.dp,
                color = Color.Transparent
            )
        }
    }
}

/**
 * Same layout as ItemsGroup, plus a Switch at the end of each row. Tapping the row calls
 * onItemClick, while flipping the switch calls onSwitchChange with the item and the requested new
 * state.
 */
@Composable
fun <T : OnOffItem> SwitchedItemsGroup(
    modifier: Modifier = Modifier,
    items: List<T>,
    color: Color = MaterialTheme.colorScheme.onSurface,
    titleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    valueColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
    valueStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    onItemClick: (T) -> Unit = {},
    onSwitchChange: (T, Boolean) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The corner radius rules match ItemsGroup: index 0 is first, lastIndex is last, and a
        // one-item list is both.
        items.forEachIndexed { index, item ->
            // Top and bottom corner radii depend on the item's position in the group
            val (topRadius, bottomRadius) = CellRadius.get(
                index == 0,
                index == items.lastIndex,
            )
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = topRadius,
                    topEnd = topRadius,
                    bottomEnd = bottomRadius,
                    bottomStart = bottomRadius
                ),
                color = MaterialTheme.colorScheme.surfaceContainerLowest,
            ) {
                // The vertical padding here is 4dp instead of ItemsGroup's 16dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    item.icon?.let { icon ->
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = color
                        )
                        Spacer(Modifier.width(16.dp))
                    }
                    // weight(1f) lets the text column take the leftover width, which pushes the
                    // Switch to the row's end edge.
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title comes from the item's titleId string resource, not from the
                        // title extension used in ItemsGroup.
                        Text(
                            text = stringResource(item.titleId),
                            color = color,
                            style = titleStyle
                        )
                        // There is no showValue flag here, so any non-null value is always drawn.
                        item.value?.let { value ->
                            Text(
                                text = value,
                                color = valueColor,
                                style = valueStyle
                            )
                        }
                    }
                    // checked mirrors item.selected and does not change by itself. The caller must
                    // give back an updated item from onSwitchChange for the switch to move. When
                    // disabled is true, the switch ignores input.
                    Switch(
                        checked = item.selected,
                        onCheckedChange = { onSwitchChange(item, it) },
                        enabled = !item.disabled
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier,
                thickness = 1.dp,
                color = Color.Transparent
            )
        }
    }
}

/**
 * Draws value/description rows with an optional centered title cell on top and an optional footer
 * cell below. Unlike the other groups, it puts no gap between rows.
 */
@Composable
fun ValueItemsGroup(
    modifier: Modifier = Modifier,
    title: String? = null,
    items: List<ValueItem>,
    color: Color = MaterialTheme.colorScheme.onSurface,
    valueStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    descriptionColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
    descriptionStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    onItemClick: (ValueItem) -> Unit = {},
    footer: (@Composable () -> Unit)? = null
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // When present, the title takes the group's top corners: isFirst=true, isLast=false, with
        // the bottom-end radius set to zero.
        title?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerLowest,
                        shape = CellShape.get(
                            isFirst = true,
                            isLast = false,
                            bottomEnd = AppCellRadius.zero
                        )
                    )
                    .padding(vertical = 16.dp),
                color = descriptionColor,
                textAlign = TextAlign.Center,
                style = descriptionStyle
            )
        }
        // Every row passes bottomEnd = zero to CellShape.get.
        items.forEachIndexed { index, item ->
            val isFirst = index == 0 && title == null
            val isLast = index == items.lastIndex
            // The last item's bottom-start radius is itemFirstLast only when there is no footer.
            // With a footer, it uses item90Degree, like the other rows, because the footer cell
            // becomes the group's bottom.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = CellShape.get(
                    isFirst = isFirst,
                    isLast = isLast,
                    bottomStart = if (footer == null && isLast)
                        AppCellRadius.itemFirstLast else AppCellRadius.item90Degree,
                    bottomEnd = AppCellRadius.zero
                ),
                color = MaterialTheme.colorScheme.surfaceContainerLowest,
            ) {
                // The two padding calls add up. A middle row gets 4+4 = 8dp of bottom padding, and
                // the last row gets 4+16 = 20dp, which adds space before the group's bottom edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .padding(bottom = if (isLast) 16.dp else 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    item.icon?.let { icon ->
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = color
                        )
                        Spacer(Modifier.width(16.dp))
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The value line is optional, but the description below it is always
                        // drawn.
                        item.value?.let { value ->
                            Text(
                                text = value,
                                color = color,
                                style = valueStyle
                            )
                        }
                        Text(
                            text = item.description,
                            color = descriptionColor,
                            style = descriptionStyle
                        )
                    }
                }
            }
        }
        // The footer is drawn only when a composable is supplied. A transparent 1dp divider
        // separates it from the last row.
        footer?.let {
            HorizontalDivider(
                modifier = Modifier,
                thickness = 1.dp,
                color = Color.Transparent
            )
            // CellShape.get(false, true) marks the footer as the group's last cell, so it takes
            // the rounded bottom.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerLowest,
                        shape = CellShape.get(false, true)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The caller's footer content is placed at the top start of the padded box.
                it()
            }
        }
    }
}
