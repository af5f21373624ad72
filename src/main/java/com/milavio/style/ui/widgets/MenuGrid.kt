/*
 * Lays out theme variant items as a fixed-height, non-scrolling grid of tappable cells, each
 * showing a colour swatch and a title. MenuGrid works out the grid height from the row count, then
 * for each item decides which grid edges the cell touches and passes those flags to GridMenuItem.
 * GridMenuItem asks GridCellShape for a matching shape and draws the cell. Long clicks are
 * forwarded only for variants with no fixed colour in installedThemes.
 */
package com.milavio.style.ui.widgets

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.layout.GridCellShape
import com.milavio.core.design_system.theme.ThemeVariant
import com.milavio.core.design_system.theme.installedThemes
import com.milavio.style.menuitems.StyleThemeVariantItem

@Composable
fun MenuGrid(
    modifier: Modifier = Modifier,
    items: List<StyleThemeVariantItem>,
    isDynamicThemeAvailable: Boolean = true,
    columns: Int = 4,
    rowHeight: Dp = 70.dp,
    rowSpacing: Dp = 1.dp,

    onItemClick: (StyleThemeVariantItem) -> Unit,
    onItemLongClick: ((StyleThemeVariantItem) -> Unit)? = { }
) {
    // Ceiling division: 10 items in 4 columns gives (10 + 3) / 4 = 3 rows.
    val rowCount = (items.size + columns - 1) / columns
    // The height covers every row plus the gaps between them: 3 rows at 70dp with 1dp spacing
    // gives 210 + 2 = 212dp.
    val gridHeight = (rowHeight * rowCount) + (rowSpacing * (rowCount - 1))

    // Scrolling is off, so the grid depends on the height computed above to show all its rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier
            .fillMaxWidth()
            .padding(top = rowSpacing)
            .height(gridHeight),

        verticalArrangement = Arrangement.spacedBy(rowSpacing),
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
        reverseLayout = false,
        userScrollEnabled = false
    ) {

        itemsIndexed(items) { index, item ->

            val row = index / columns
            val col = index % columns

            val rowCount = (items.size + columns - 1) / columns

            // Normal shaping (auto-fill rows)
            var isStart = col == 0
            // The last item also ends its row, so a short final row closes at its last cell. With
            // 10 items in 4 columns, index 9 in column 1 is an end.
            var isEnd = col == columns - 1 || index == items.lastIndex
            // In this mode no cell is marked as top.
            var isTop = false
            var isBottom = row == rowCount - 1

            // Special shaping when theme is NOT dynamic
            if (!isDynamicThemeAvailable) {
                // Without a dynamic theme, the edges follow a full rectangle instead. Only the
                // last column is an end, and the first `columns` items are top. The last `columns`
                // items are bottom, which can reach into the row above: with 10 items in 4
                // columns, indices 6 to 9 are bottom, including 6 and 7 in row 1.
                isStart = (index % columns == 0)
                isEnd = (index % columns == columns - 1)
                isTop = (index < columns)
                isBottom = (index >= items.size - columns)
            }

            // Non-custom variants get a null long-click handler, so a long press on them calls
            // nothing.
            GridMenuItem(
                modifier = Modifier.fillMaxWidth().height(rowHeight),
                item = item,
                isStart = isStart,
                isEnd = isEnd,
                isTop = isTop,
                isBottom = isBottom,
                onItemClick = { onItemClick(item) },
                onItemLongClick = if (item.variant.isCustom()) onItemLongClick else null
            )
        }
    }
}

/** A variant without a fixed colour takes the user's custom colour, so it can be edited. */
private fun ThemeVariant.isCustom() = installedThemes[this]?.second == null

/**
 * Draws one cell. The four edge flags choose its shape, and both click kinds report the item back
 * to the caller.
 */
@Composable
fun GridMenuItem(
    modifier: Modifier = Modifier,
    item: StyleThemeVariantItem,
    isStart: Boolean,
    isEnd: Boolean,
    isTop: Boolean,
    isBottom: Boolean,

    onItemClick: (StyleThemeVariantItem) -> Unit,
    onItemLongClick: ((StyleThemeVariantItem) -> Unit)? = null
) {

    val shape = GridCellShape.get(
        isStart = isStart,
        isEnd = isEnd,
        isTop = isTop,
        isBottom = isBottom
    )

    // remember keeps one interaction source across recompositions, so an ongoing press is not
    // dropped.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current

    // The background is drawn with the cell shape and then clipped to it, so the press indication
    // stays inside the rounded edges.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceContainerLowest, shape)
            .clip(shape)
            .combinedClickable(interactionSource = interactionSource, indication = indication, onLongClick = { onItemLongClick?.invoke(item) }, onClick = { onItemClick(item) })
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // COLOR RING + COLOR CIRCLE
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .then(
                        if (item.isChecked) Modifier.border(
                            1.dp, MaterialTheme.colorScheme.onSurfaceVariant, CircleShape
                        )
                        else Modifier
                    )
            ) {

                // A 16dp circle is centred in the 22dp box, leaving 3dp on each side. When the
                // item is checked, the 1dp ring drawn at the box edge sits 2dp clear of the
                // colour.
                Surface(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = item.color
                ) {}
            }

            // The title comes from the item's string resource, shown under the swatch with 6dp
            // spacing.
            Text(
                text = stringResource(item.titleId),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

        }
    }
}
