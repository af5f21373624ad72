/*
 * Two composable empty states for blacklist screens, one for contacts and one for numbers. Each
 * fills the shared NoItemsAvailable layout with onSurface content on a transparent container, a
 * bold title, a message and an add-to-blacklist button from AddEntryButton. Both strings are read
 * with stringResource during composition. The caller's modifier goes straight to NoItemsAvailable,
 * and onClick is passed only to the button.
 */
package com.milavio.core.design_system.no_items

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.milavio.core.design_system.R
import com.milavio.core.design_system.component.AddEntryButton
import com.milavio.core.design_system.icon.AppIcons

/**
 * Empty state for the contact blacklist. Unlike the numbers variant, it passes a null icon and
 * leaves the block symbol to the button's AppIcons.block. With the default onClick, pressing the
 * button does nothing.
 */
@Composable
fun NoContactsInBlacklist(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The add button comes through bottomContent and sets its own tertiary colours.
    NoItemsAvailable(
        modifier = modifier,
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = Color.Transparent,
        iconTint = MaterialTheme.colorScheme.primary,
        icon = null,
        title = stringResource(R.string.CoreResStringsNoContactsInBlacklistTitle),
        titleFontWeight = FontWeight.Bold,
        description = stringResource(R.string.CoreResStringsNoContactsInBlacklistMessage),
        bottomContent = {
            AddEntryButton(
                icon = AppIcons.block,
                label = stringResource(R.string.CoreResStringsAddToBlacklist),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
                onClick = onClick
            )
        }
    )
}

/**
 * Empty state for the number blacklist. AppIcons.block is given twice, once as the empty-state
 * icon with the primary iconTint and once to the button, so changing one leaves the other as it
 * is. The button block matches the one in NoContactsInBlacklist, so a label or colour change has
 * to be made in both.
 */
@Composable
fun NoNumbersInBlacklist(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Same arguments as NoContactsInBlacklist, except the title and message strings and an added
    // block icon.
    NoItemsAvailable(
        modifier = modifier,
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = Color.Transparent,
        iconTint = MaterialTheme.colorScheme.primary,
        icon = AppIcons.block,
        title = stringResource(R.string.CoreResStringsNoNumbersInBlacklistTitle),
        titleFontWeight = FontWeight.Bold,
        description = stringResource(R.string.CoreResStringsNoNumbersInBlacklistMessage),
        bottomContent = {
            AddEntryButton(
                icon = AppIcons.block,
                label = stringResource(R.string.CoreResStringsAddToBlacklist),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
                onClick = onClick
            )
        }
    )
}
