/*
 * Builds Compose bottom navigation bars: one for top-level destinations with badges and
 * selection-driven colors, one for edit actions with colors given per position, and a rounded
 * container box to hold them. AppNavBar and EditNavBar walk their lists in order and emit one
 * NavigationBarItem per entry through AddItem or AddEditItem, passing the clicked entry back to
 * the caller's callback. No selection state is held here; AppNavBar works it out on each
 * recomposition by comparing every destination with selectedItem, so the caller owns that state.
 * Both bars use a transparent container and a transparent selected indicator, so the visible
 * background comes from the surrounding layout, such as NavBarWrapper.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.milavio.core.design_system.R
import com.milavio.core.design_system.model.EditActions
import com.milavio.core.design_system.model.TopLevelDestinationInt

/**
 * Draws one edit action as a bar item that is never marked selected; the given color tints both
 * icon and label in place of the theme's item colors.
 */
@ExperimentalFoundationApi
@Composable
fun RowScope.AddEditItem(
    modifier: Modifier = Modifier,
    item: EditActions,
    color: Color,
    onClick: () -> Unit = {},
) {
    // When the action is disabled, NavigationBarItem does not call onClick, so the callback needs
    // no check of its own.
    val enabled = item.enabled
    // Remembered so press and ripple state survive recomposition instead of being recreated each
    // frame.
    val interactionSource = remember { MutableInteractionSource() }
    // A transparent indicator stops Material3 from drawing its pill shape behind the icon.
    val colors = NavigationBarItemDefaults.colors().copy(
        selectedIndicatorColor = Color.Transparent,
    )
    // The icon uses the vector resource when iconRes is non-null and otherwise falls back to
    // item.icon. It has no content description, so the label text is what identifies the item.
    NavigationBarItem(
        selected = false,
        onClick = onClick,
        icon = {
            val image = item.iconRes?.let { ImageVector.vectorResource(it) } ?: item.icon
            Icon(
                imageVector = image,
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp),
                tint = color
            )
        },
        modifier = modifier
            .align(Alignment.CenterVertically),
        enabled = enabled,
        label = {
            Text(
                text = stringResource(item.title),
                color = color,
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 0.sp
            )
        },
        colors = colors,
        interactionSource = interactionSource
    )
}

@ExperimentalFoundationApi
@Composable
fun RowScope.AddItem(
    modifier: Modifier = Modifier,
    screen: TopLevelDestinationInt,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // A selected item ignores clicks
    val clickAction = if (selected) { {} } else onClick
    // Kept separately per item for the same reason as in AddEditItem.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = NavigationBarItemDefaults.colors().copy(
        selectedIndicatorColor = Color.Transparent,
    )
    NavigationBarItem(
        selected = selected,
        onClick = clickAction,
        icon = {
            BadgedBox(
                badge = {
                    if (screen.badgeCount > 0) {
                        // The badge appears only for positive counts, and counts above 99 are
                        // capped in the text: 7 shows "7", 150 shows "99+", 0 shows no badge.
                        Badge {
                            Text(
                                text = if (screen.badgeCount > 99) "99+"
                                else screen.badgeCount.toString()
                            )
                        }
                    }
                }
            ) {
                // Selection swaps the drawable to selectedIcon and the tint from secondary to
                // primary, and the label below follows the same color rule.
                Icon(
                    painter = painterResource(
                        if (selected) screen.selectedIcon else
                            screen.icon
                    ),
                    contentDescription = "Navigation Icon",
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp),
                    tint = if (selected) {
                        MaterialTheme.colorScheme.primary
                    } else MaterialTheme.colorScheme.secondary,
                )
            }
        },
        modifier = modifier
            .align(Alignment.CenterVertically),
        label = {
            Text(
                text = stringResource(screen.title),
                color = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 0.sp
            )
        },
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Written as a BoxScope extension so it can pin itself to the bottom center of the enclosing Box,
 * with side padding taken from a dimension resource.
 */
@ExperimentalFoundationApi
@Composable
fun BoxScope.AppNavBar(
    navItems: List<TopLevelDestinationInt>,
    selectedItem: TopLevelDestinationInt,
    onItemSelected: (TopLevelDestinationInt) -> Unit = {}
) {
    NavigationBar(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.CoreResStylesNavBarPadding))
            .align(Alignment.BottomCenter),
        containerColor = Color.Transparent,
    ) {
        // Each entry is selected when it equals selectedItem. If selectedItem is not in the list,
        // nothing is highlighted, and if the list has equal entries, all of them are highlighted.
        navItems.forEach { screen ->
            AddItem(
                screen = screen,
                selected = screen == selectedItem,
                onClick = { onItemSelected(screen) },
            )
        }
    }
}

/**
 * The caller supplies the modifier, so placement is up to it, unlike AppNavBar.
 */
@ExperimentalFoundationApi
@Composable
fun EditNavBar(
    modifier: Modifier,
    navItems: List<EditActions>,
    colors: List<Color>,
    onItemSelected: (EditActions) -> Unit = {}
) {
    NavigationBar(
        modifier = modifier
            .padding(horizontal = 16.dp),
        containerColor = Color.Transparent,
    ) {
        // Colors are matched to actions by index, and a missing color falls back to red: with 3
        // actions and 2 colors, the third action is red. Extra colors are ignored.
        navItems.forEachIndexed { index, it ->
            val color = colors.getOrNull(index) ?: Color.Red
            AddEditItem(
                item = it,
                color = color,
                onClick = { onItemSelected(it) },
            )
        }
    }
}

/**
 * Insets the content from the system bars, then adds 16dp margins on the sides and bottom.
 */
@Composable
fun NavBarWrapper(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    content: @Composable () -> Unit
) {
    // The clip comes before the background so the fill follows the 32dp rounded shape. In the
    // other order, square corners would be painted.
    Box(
        modifier = modifier
            .systemBarsPadding()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(containerColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // The content is drawn at the top start of the rounded box and is not otherwise aligned.
        content()
    }
}
