package com.milavio.core.design_system.no_items

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.R
import com.milavio.core.design_system.icon.AppIcons

/**
 * Empty state for the blocked call log. It takes no click callback and passes no content, so
 * unlike the blacklist states it wires up no add-to-blacklist button.
 */
@Composable
fun NoCallsInBlockedCallLog(modifier: Modifier = Modifier) {
    // Uses the same 24.dp button height, colours and block icon as the blacklist empty states.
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
        title = stringResource(R.string.CoreResStringsNoBlockedCall),
        titleFontWeight = FontWeight.Bold,
        secondaryTitle = stringResource(R.string.CoreResStringsNoBlockedCallDescription)
    )
}
