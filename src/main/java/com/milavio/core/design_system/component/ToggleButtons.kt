/*
 * Draws a fixed-height toggle button by styling the shared AppButton according to the selected and
 * enabled flags, then filling it with AppButtonContent; a themed preview entry is also declared.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.theme.AppTheme

@Composable
fun AppToggleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    text: @Composable (() -> Unit),
    icon: @Composable (() -> Unit)? = null
) {
    // The disabled colors repeat the enabled ones, so disabling changes only the border. An
    // enabled, unselected button gets an outline on a transparent container. A selected or
    // disabled button has no outline, and a selected one is filled with surfaceContainerLowest.
    AppButton(
        onClick = onClick,
        modifier = modifier.height(36.dp),
        enabled = enabled,
        outlineBorder = enabled && !selected,
        colors = if (!selected) ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = MaterialTheme.colorScheme.onBackground,
        )
        else ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
            contentColor = MaterialTheme.colorScheme.onBackground,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
            disabledContentColor = MaterialTheme.colorScheme.onBackground,
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
    ) {
        // The text and the optional icon are passed on unchanged to AppButtonContent.
        AppButtonContent(
            text = text,
            icon = icon,
        )
    }
}

@ThemePreviews
@Composable
fun ToggleButtonPreview() {
    AppTheme {

    }
}
