package com.milavio.core.design_system.no_items

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.R
import com.milavio.core.design_system.component.AddEntryButton
import com.milavio.core.design_system.icon.AppIcons

/**
 * Empty state for a blacklist with no contacts. Unlike NoNumbersInBlacklist, it passes no icon
 * lambda. onClick defaults to a no-op, so if a caller omits it the add button still shows but does
 * nothing.
 */
@Composable
fun NoContactsInBlacklist(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The add button comes through content and sets its own tertiary colours. The transparent and
    // primary buttonPrimary values passed beside it are separate arguments.
    NoItemsAvailable(
        modifier = modifier,
        buttonHeight = 24.dp,
        primaryColor = MaterialTheme.colorScheme.onSurface,
        buttonPrimaryColor = Color.Transparent,
        buttonPrimaryTextColor = MaterialTheme.colorScheme.primary,
        image = null,
        title = stringResource(R.string.CoreResStringsNoContactsInBlacklistTitle),
        titleFontWeight = FontWeight.Bold,
        secondaryTitle = stringResource(R.string.CoreResStringsNoContactsInBlacklistMessage),
        content = {
            AddEntryButton(
                icon = AppIcons.block,
                title = stringResource(R.string.CoreResStringsAddToBlacklist),
                buttonColors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
                onClick = onClick
            )
        }
    )
}

/**
 * Empty state for a blacklist with no numbers. onClick defaults to a no-op.
 */
@Composable
fun NoNumbersInBlacklist(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Same arguments as NoContactsInBlacklist, except the title and message strings and an added
    // block icon drawn with the modifier that NoItemsAvailable hands to the lambda.
    NoItemsAvailable(
        modifier = modifier,
        buttonHeight = 24.dp,
        primaryColor = MaterialTheme.colorScheme.onSurface,
        buttonPrimaryColor = Color.Transparent,
        buttonPrimaryTextColor = MaterialTheme.colorScheme.primary,
        image = null,
        icon = { iconModifier ->
            Icon(
                imageVector = AppIcons.block,
                contentDescription = null,
                modifier = iconModifier
            )
        },
        title = stringResource(R.string.CoreResStringsNoNumbersInBlacklistTitle),
        titleFontWeight = FontWeight.Bold,
        secondaryTitle = stringResource(R.string.CoreResStringsNoNumbersInBlacklistMessage),
        content = {
            AddEntryButton(
                icon = AppIcons.block,
                title = stringResource(R.string.CoreResStringsAddToBlacklist),
                buttonColors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
                onClick = onClick
            )
        }
    )
}
