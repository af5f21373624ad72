/*
 * Renders the style settings screen as one lazily built vertical list that is driven entirely by
 * StyleScreenState, and turns every user interaction into a StyleEvent passed to onEvent. Three
 * subheaders always appear, for theme lightness, page background and colour variants. Each content
 * block after a subheader is added only when its state list is non-empty or, for the dynamic
 * colour row, when systemColorItem is non-null. The composable keeps no state of its own, so the
 * switch and the selections change on screen only after the caller feeds back an updated state.
 */
package com.milavio.style.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.layout.CellRadius
import com.milavio.style.R
import com.milavio.style.contract.StyleEvent
import com.milavio.style.contract.StyleScreenState

/**
 * Every parameter has a default, so the list can be composed with no arguments and with events
 * ignored.
 */
@Composable
fun StyleItemsList(
    modifier: Modifier = Modifier,
    state: StyleScreenState = StyleScreenState(),
    onEvent: (event: StyleEvent) -> Unit = {},
) {
    LazyColumn(modifier = modifier) {
        /* General Theme Configuration Section */
        item {
            // Subheaders are unkeyed items, so LazyColumn identifies them by their position in the
            // list.
            ListSubheader(text = R.string.CoreResStringsStyleSectionItemsTitle)
        }

        /* Lightness selection */
        if (state.lightnessItems.isNotEmpty()) {
            // Stable string keys let LazyColumn keep each section's identity when earlier optional
            // sections appear or vanish; keys must stay unique within the list, because LazyColumn
            // throws on duplicate keys.
            item(key = "lightnessItems") {
                // The clicked item is forwarded unchanged inside OnChangeLightScheme; the strip's
                // selection updates only through new state.
                MenuStrip(items = state.lightnessItems, onItemClick = { onEvent(StyleEvent.OnChangeLightScheme(it)) })
                // The spacer sits inside the keyed item, so it disappears together with the strip
                // when lightnessItems is empty.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        /* Page background section */
        item {
            ListSubheader(text = R.string.CoreResStringsStyleSectionItemsBackgroundTitle)
        }

        /* Gradient selection */
        if (state.gradientItems.isNotEmpty()) {
            item(key = "backgroundItems") {
                // This works the same as the lightness strip, but clicks become OnChangeGradient
                // events.
                MenuStrip(items = state.gradientItems, onItemClick = { onEvent(StyleEvent.OnChangeGradient(it)) })
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        /* Theme colors configuration section */
        item {
            ListSubheader(text = R.string.CoreResStringsStyleSectionItemsVariantsTitle)
        }

        /* System color variant */
        state.systemColorItem?.let { item ->
            item(key = "systemVariantItem") {
                // The returned pair sets the corner sizes: first goes to both top corners and
                // second to both bottom corners.
                val selectedShape = CellRadius.get(true, item.isChecked)
                val shape = RoundedCornerShape(
                    topStart = selectedShape.first,
                    topEnd = selectedShape.first,
                    bottomEnd = selectedShape.second,
                    bottomStart = selectedShape.second,
                )

                // The background is drawn with the same shape before clipping, so the fill follows
                // the rounded corners. Padding comes last, so the content sits 16dp inside the
                // filled area.
                val surfaceModifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerLowest,
                        shape = shape
                    )
                    .clip(shape)
                    .padding(16.dp)

                Row(
                    modifier = surfaceModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With weight(1f), the text column takes all the width the switch leaves,
                    // which keeps the switch at the right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_palette),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(20.dp)
                            )

                            Text(
                                text = stringResource(item.titleId),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // 28dp equals the 20dp icon plus its 8dp end padding, so the message
                            // lines up under the title text.
                            Spacer(Modifier.size(28.dp))
                            Text(
                                text = stringResource(R.string.CoreResStringsStyleDynamicColorMessage),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }

                    // The switch does not toggle itself. It sends a copy of the item with the new
                    // isChecked value, and it redraws only when state.systemColorItem changes.
                    Switch(
                        checked = item.isChecked,
                        onCheckedChange = { isChecked ->
                            onEvent(StyleEvent.OnChangeSchemeVariant(item.copy(isChecked = isChecked)))
                        },
                        modifier = Modifier
                            .padding(start = 8.dp)
                    )
                }
            }
        }

        /* Theme variants */
        if (state.variantItems.isNotEmpty()) {
            item(key = "variantItems") {
                // Because visible is fixed at true, this call never switches visibility itself;
                // animateItem animates the block's placement inside the LazyColumn.
                AnimatedVisibility(
                    visible = true,
                    modifier = Modifier
                        .animateItem(),
                    enter = slideInVertically(
                        initialOffsetY = { fullHeight -> fullHeight / 2 }
                    ),
                    exit = slideOutVertically()
                ) {
                    // The grid is told that a dynamic theme is available exactly when the system
                    // colour row is shown; the 130dp bottom padding adds empty space after the
                    // last section.
                    MenuGrid(
                        items = state.variantItems,
                        isDynamicThemeAvailable = state.systemColorItem != null,
                        modifier = Modifier
                            .padding(bottom = 130.dp),
                        onItemClick = {
                            onEvent(StyleEvent.OnChangeSchemeVariant(it))
                        },
                        onItemLongClick = {
                            onEvent(StyleEvent.OnChangeSchemeVariant(it))
                            onEvent(StyleEvent.OnEditVariant(it))
                        },
                    )
                }
            }
        }
    }
}
