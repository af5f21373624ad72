/*
 * Draws a tappable list of OnOffItem rows in two forms: LanguageList builds rows lazily inside a
 * LazyColumn, and LanguageListOld builds every row at once inside a Column. Both give each row its
 * rounded corners from CellShape based on whether it is first or last, then show an optional round
 * icon, the optional value text and a check mark that animates in when the item is selected. A tap
 * only hands the item to onItemClick. Neither function keeps selection state, so the check moves
 * only when the caller supplies items with updated selected flags.
 */
package com.milavio.display_language.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.layout.CellShape
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.core.design_system.model.iconPainter

/**
 * Only rows near the viewport are composed. itemsIndexed gets no key, so rows are tracked by
 * position and a reordered list rebinds by index.
 */
@Composable
fun LanguageList(
    items: List<OnOffItem>,
    modifier: Modifier = Modifier,
    itemStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    itemColor: Color = MaterialTheme.colorScheme.onSurface,
    onItemClick: (OnOffItem) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // With a single item, index 0 is also lastIndex, so CellShape.get receives both isFirst
        // and isLast as true.
        itemsIndexed(items) { index, item ->
            val isLast = index == items.lastIndex
            val shape = CellShape.get(
                isFirst = index == 0,
                isLast = isLast
            )

            // The padding sits in the modifier chain ahead of the Surface's own shape and
            // background, so the 120dp gap stays empty rather than stretching the last cell.
            Surface(
                // Extra bottom space after the last item
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = if (isLast) 120.dp else 0.dp),
                shape = shape,
                color = MaterialTheme.colorScheme.surfaceContainerLowest
            ) {
                // clickable comes before padding, so the whole row, including its 16dp inset, is
                // the touch target and ripple area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onItemClick.invoke(item)
                        }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When the item has no painter, the icon and its spacer are both skipped and
                    // the text starts at the row's padding edge.
                    val iconPainter = item.iconPainter
                    if (iconPainter != null) {

                        // The border is applied before the 4dp padding, so on selected items the
                        // outline ring is drawn 4dp outside the icon's shadowed circle.
                        Surface(
                            modifier = Modifier
                                .then(
                                    if (item.selected) Modifier.border(
                                        1.dp,
                                        MaterialTheme.colorScheme.outline,
                                        CircleShape
                                    ) else Modifier
                                )
                                .padding(4.dp),
                            shape = CircleShape,
                            shadowElevation = 6.dp,
                        ) {
                            // ContentScale.Crop fills the 16dp square, and the outer clip then
                            // trims to a circle. Because graphicsLayer is inside the clip, the
                            // 2.9x scale zooms into the picture's centre and does not enlarge the
                            // icon. Only about 16/2.9 ≈ 5.5dp of the cropped image shows, and the
                            // layout still reserves 16dp.
                            Image(
                                painter = iconPainter,
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(16.dp)
                                    .graphicsLayer {
                                        scaleY = 2.9f
                                        scaleX = 2.9f
                                    },
                                contentScale = ContentScale.Crop
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                    }

                    // weight(1f) gives the text all the width left in the row, which pushes the
                    // check mark to the far end. When value is null, nothing takes that space.
                    item.value?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            color = itemColor,
                            style = itemStyle
                        )
                    }
                    // The check appears or disappears with the default AnimatedVisibility
                    // transition whenever a new composition flips item.selected.
                    AnimatedVisibility(
                        visible = item.selected, modifier = Modifier.size(16.dp)
                    ) {
                        Icon(
                            imageVector = AppIcons.check,
                            contentDescription = null,
                            tint = itemColor
                        )
                    }
                }
            }
        }
    }

}

/**
 * Every item is composed eagerly, and this Column does not scroll, so any scrolling comes from its
 * parent. Compared with LanguageList, rows have 8dp vertical padding and the zoom is 2.5x. There
 * is no selection border, no icon shadow and no space after the last row.
 */
@Composable
fun LanguageListOld(
    modifier: Modifier = Modifier,
    items: List<OnOffItem>,
    color: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    onItemClick: (OnOffItem) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The corner shape follows the same first/last rule as LanguageList.
        items.forEachIndexed { index, item ->
            val shape = CellShape.get(index == 0, index == items.lastIndex)
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = shape,
                color = MaterialTheme.colorScheme.surfaceContainerLowest
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onItemClick.invoke(item)
                        }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val iconPainter = item.iconPainter

                    // The clip-then-scale order matches LanguageList, so a 2.5x scale shows about
                    // 16/2.5 = 6.4dp of the cropped image inside the 16dp circle.
                    iconPainter?.let {
                        Image(
                            painter = iconPainter,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(16.dp)
                                .graphicsLayer {
                                    scaleY = 2.5f
                                    scaleX = 2.5f
                                },
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }


                    item.value?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            color = color,
                            style = style
                        )
                    }
                    // The check is held to 24dp here, against 16dp in LanguageList.
                    AnimatedVisibility(
                        visible = item.selected, modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            imageVector = AppIcons.check,
                            contentDescription = null,
                            tint = color
                        )
                    }
                }
            }
        }
    }
}
