package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Nia specific Button. Wrapper around [AppButton] to create buttons with default
 * attributes.
 *
 * @param modifier the [Modifier] to be applied to this button
 * @param enabled controls the enabled state of this button. When `false`, this button will not
 * be clickable
 * @param text the text label of this button
 * @param icon the icon to be displayed in this button
 * @param contentPadding the padding applied to the button content
 * @param colors button colors (background and content color variants)
 * @param onClick called when this button is clicked
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 0.dp),
    colors: ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
        ),
    onClick: () -> Unit = {},
) {
    // The height is chained after the caller's modifier, so a height the caller already set
    // constrains first and wins; otherwise the button is 50dp tall. With the default zero vertical
    // padding, this height alone sets the vertical size. Disabled colors default to the enabled
    // pair at 50% and 70% alpha, not to NiaChipDefaults.
    AppButton(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        shape = RoundedCornerShape(12.dp),
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        AppButtonContent(text, icon)
    }
}
