/*
 * Renders contact items as a vertical stack of rounded cells that together look like one grouped
 * card, with each cell's corner radii chosen by its position in the list. Each cell records its
 * own top-left position in the root, and the column records its own. A long press adds the item
 * position to the touch offset and subtracts the column position, so the listener gets a point
 * relative to the group. Taps on clickable items fire press and release events around the click
 * callback so the theme's indication shows.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.contactitem.icon
import com.milavio.contact_details.contactitem.title
import com.milavio.core.design_system.layout.CellRadius
import com.milavio.res.animations.ZoomSmall

/**
 * Grouped card that renders a list of [ContactItem]s, each in its own surface whose corner
 * radii come from [CellRadius] depending on whether the cell is first and/or last. Every
 * cell is followed by a 1 dp transparent divider.
 *
 * Each cell shows the item's icon, title, value and an animated default indicator on the
 * right. Tap and long-press handling is only attached when the item is `clickable`.
 */
@Composable
fun <T : ContactItem> DataItemsGroup(
    modifier: Modifier = Modifier,
    items: List<T>,
    titleColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
    titleStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    valueColor: Color = MaterialTheme.colorScheme.onSurface,
    valueStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    onItemClick: (T) -> Unit = {},
    onItemLongClick: (T, Offset) -> Unit = { _, _ -> },
) {
    // Root-relative positions, used to report long-press offsets relative to this column.
    var columnTopLeft by remember { mutableStateOf(Offset.Zero) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { columnTopLeft = it.positionInRoot() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The position state is remembered by its place in this loop, so each cell keeps its own
        // value that is refreshed whenever that cell is laid out.
        items.forEachIndexed { index, item ->
            var itemTopLeft by remember { mutableStateOf(Offset.Zero) }
            // Only the first cell gets the top flag and only the last gets the bottom flag; with
            // three items the flags are (true,false), (false,false), (false,true), and a single
            // item gets (true,true).
            val (topRadius, bottomRadius) = CellRadius.get(
                index == 0,
                index == items.lastIndex,
            )

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { itemTopLeft = it.positionInRoot() },
                shape = RoundedCornerShape(topRadius, topRadius, bottomRadius, bottomRadius),
                color = MaterialTheme.colorScheme.surfaceContainerLowest,
            ) {
                // The same source feeds the indication modifier and the tap handler, so the
                // emitted press and release events are what make the indication appear.
                val interactionSource = remember { MutableInteractionSource() }
                // The gesture block is keyed on the item and both positions, so it restarts
                // whenever either position changes and the long-press math never uses stale
                // offsets. Padding comes after these modifiers, so the touch and indication area
                // spans the whole cell.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (item.clickable) Modifier.indication(interactionSource, LocalIndication.current) else Modifier)
                        .then(if (item.clickable) Modifier.pointerInput(item, columnTopLeft, itemTopLeft) {
                            // The touch offset is local to the row, which sits at the surface's
                            // origin. For example, with the column at (0,200), the item at (0,320)
                            // and a press at (40,10), the listener gets (40,130).
                            detectTapGestures(
                                onLongPress = { offset ->
                                    onItemLongClick(item, itemTopLeft + offset - columnTopLeft)
                                },
                                onTap = { offset ->
                                    val press = PressInteraction.Press(offset)
                                    interactionSource.tryEmit(press)
                                    onItemClick(item)
                                    interactionSource.tryEmit(PressInteraction.Release(press))
                                },
                            )
                        } else Modifier)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no icon, the spacer is skipped as well, so the text starts right at the
                    // 16 dp padding.
                    item.icon?.let {
                        Icon(
                            imageVector = it,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // The weight gives this column all width left over after the icon, which
                    // pushes the trailing animated element to the right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A missing title or value is simply not drawn, and the 4 dp spacing only
                        // sits between children that exist, so a lone line gets no extra gap.
                        item.title?.let { title ->
                            Text(
                                text = title,
                                color = titleColor,
                                style = titleStyle,
                            )
                        }
                        item.value?.let {
                            Text(
                                text = it,
                                color = valueColor,
                                style = valueStyle,
                            )
                        }
                    }
                    AnimatedVisibility(
                        visible = item.isDefault,
                        enter = ZoomSmall.enter,
                        exit = ZoomSmall.exit,
                        label = "is_default",
                    ) {
                    }
                }
            }

            // This divider comes after every cell, including the last, so the group ends with a 1
            // dp transparent gap.
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.Transparent,
            )
        }
    }
}
