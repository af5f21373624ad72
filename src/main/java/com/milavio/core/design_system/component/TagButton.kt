package com.milavio.core.design_system.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.R

/**
 * Tag shown for a blocked entry.
 */
@Composable
fun BlockedTag() {
    // Uses the error-container default colors of TagButton.
    TagButton(text = stringResource(R.string.CoreResStringsDetailsIsBlocked))
}

/**
 * Identified entries use the tertiary color pair instead of the error-container defaults.
 */
@Composable
fun IdTag() {
    TagButton(
        text = stringResource(R.string.CoreResStringsDetailsIsIdentified),
        textColor = MaterialTheme.colorScheme.onTertiary,
        containerColor = MaterialTheme.colorScheme.tertiary,
    )
}

@Composable
fun SpamTag() {
    // Only this tag is uppercased, and Kotlin's uppercase() applies locale-invariant rules rather
    // than the device locale.
    TagButton(text = stringResource(R.string.CoreResStringsDetailsIsSpam).uppercase())
}

/**
 * Tag label. A Material [Text] drawn on a rounded colored background.
 *
 * @param text the text label displayed in this tag
 * @param textColor the color of the text
 * @param containerColor the background color of the tag
 */
@Composable
fun TagButton(
    text: String,
    textColor: Color = MaterialTheme.colorScheme.onErrorContainer,
    containerColor: Color = MaterialTheme.colorScheme.errorContainer,
) {
    // Background comes before padding, so the colored rounded shape spans the padding as well as
    // the text.
    Text(
        text = text,
        modifier =
            Modifier
                .background(
                    containerColor,
                    RoundedCornerShape(4.dp),
                ).padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                ),
        color = textColor,
        style = MaterialTheme.typography.labelMedium,
    )
}
