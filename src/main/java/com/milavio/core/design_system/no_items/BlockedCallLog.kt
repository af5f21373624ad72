/*
 * One composable empty state for the blocked call log, built on NoItemsAvailable with a bold title
 * and a description read from string resources.
 */
package com.milavio.core.design_system.no_items

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.milavio.core.design_system.R
import com.milavio.core.design_system.icon.AppIcons

/**
 * Unlike the blacklist states, it takes no onClick and passes no bottomContent, so it offers no
 * action. Only the modifier can be set by callers.
 */
@Composable
fun NoCallsInBlockedCallLog(modifier: Modifier = Modifier) {
    // Uses the same colours and block icon as the blacklist empty states.
    NoItemsAvailable(
        modifier = modifier,
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = Color.Transparent,
        iconTint = MaterialTheme.colorScheme.primary,
        icon = AppIcons.block,
        title = stringResource(R.string.CoreResStringsNoBlockedCall),
        titleFontWeight = FontWeight.Bold,
        description = stringResource(R.string.CoreResStringsNoBlockedCallDescription)
    )
}
