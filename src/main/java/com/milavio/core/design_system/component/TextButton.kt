/*
 * Two transparent-background text buttons that differ only in sizing: the small one fixes its
 * height at 40.dp and uses no padding when there is no icon, while the regular one keeps the
 * caller's height and pads iconless content by 16.dp. Both pass click, enabled state, colors and
 * padding to AppButton and draw their label and optional icon through AppButtonContent.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun AppSmallTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    enabled: Boolean = true,
    text: @Composable (() -> Unit),
    icon: @Composable (() -> Unit)? = null
) {
    // The height is chained after the caller's modifier, so a height the caller already set comes
    // earlier in the chain and takes precedence over this value.
    val height = 40.dp
    // With an icon, the Material icon padding is used; without one, the text sits flush inside the
    // 40.dp height.
    AppButton(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = contentColor
        ),
        contentPadding = if (icon != null) ButtonDefaults.ButtonWithIconContentPadding else PaddingValues(
            0.dp
        )
    ) {
        AppButtonContent(
            text = text,
            icon = icon
        )
    }
}

@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    enabled: Boolean = true,
    text: @Composable (() -> Unit),
    icon: @Composable (() -> Unit)? = null
) {
    // No height is forced here, so size comes from the caller's modifier and the padding.
    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = contentColor
        ),
        contentPadding = if (icon != null) ButtonDefaults.ButtonWithIconContentPadding else PaddingValues(
            16.dp
        )
    ) {
        AppButtonContent(
            text = text,
            icon = icon
        )
    }
}

@Preview
@Composable
fun PreviewSmallButton() {
    AppSmallTextButton(onClick = {}, contentColor = Color.White, text = {})
}
