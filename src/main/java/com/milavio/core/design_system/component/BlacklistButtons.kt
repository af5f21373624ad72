/*
 * Three public buttons each build a container/content color pair from their flags, then hand it to
 * the private AddToBlacklistButton, which wraps AppButton with a fixed 16.dp rounded shape, fixed
 * padding, and an icon-plus-label layout. The enabled flag never reaches AppButton. Each caller
 * instead wraps the click in a lambda that drops the call when disabled, and swaps in a "disabled"
 * look: the background color as container and the normal content color at half alpha. Previews
 * wrap the buttons in AppTheme so MaterialTheme.colorScheme resolves to the app's scheme.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.R
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.theme.AppTheme

/**
 * Tertiary-colored button with a dialpad icon. When disabled, the content color is faded and clicks are ignored.
 */
@Composable
fun AddNumberToBlacklistButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Disabled look keeps the tertiary hue but at alpha 0.5f on the background color, so the
    // button reads as inactive while still rendering normally.
    val colors = if (enabled) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.5f),
        )
    }

    // The button itself stays clickable; only the lambda below decides whether the caller's
    // onClick runs.
    AddToBlacklistButton(
        modifier = modifier,
        label = stringResource(R.string.CoreResStringsAddNumberToBlacklist),
        icon = AppIcons.dialpad,
        colors = colors,
        onClick = {
            if (enabled) {
                // Reached only when enabled was true at the last recomposition, because the lambda
                // captures that value.
                onClick()
            }
        },
    )
}

/**
 * Uses all defaults, so this previews the enabled state.
 */
@ThemePreviews
@Composable
fun AddNumberToBlacklistButtonPreview() {
    AppTheme {
        AddNumberToBlacklistButton()
    }
}

/**
 * Same pattern as AddNumberToBlacklistButton but in error colors. Note enabled defaults to false
 * here, so a call without arguments renders faded and ignores clicks.
 */
@Composable
fun BlockNumberButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    val colors = if (enabled) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer,
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.5f),
        )
    }

    AddToBlacklistButton(
        modifier = modifier,
        label = "Block Number",
        icon = AppIcons.block,
        colors = colors,
        onClick = {
            if (enabled) {
                onClick()
            }
        },
    )
}

/**
 * Because enabled defaults to false, this preview shows the disabled look.
 */
@ThemePreviews
@Composable
fun BlockNumberButtonPreview() {
    AppTheme {
        BlockNumberButton()
    }
}


/**
 * Shows "block" in error colors when [blocked] is true, otherwise "unblock" in tertiary colors.
 * When disabled, the content color is faded and clicks are ignored.
 */
@Composable
fun ToggleBlockNumberButton(
    modifier: Modifier = Modifier,
    blocked: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Declared without initializers; Kotlin requires both branches below to assign each exactly
    // once.
    val containerColor: Color
    val contentColor: Color
    val iconVector: ImageVector

    val colorScheme = MaterialTheme.colorScheme
    if (blocked) {
        contentColor = colorScheme.onErrorContainer
        containerColor = colorScheme.errorContainer
        iconVector = AppIcons.block
    } else {
        contentColor = colorScheme.onTertiaryContainer
        containerColor = colorScheme.tertiaryContainer
        iconVector = AppIcons.removeCircle
    }

    // Enabled uses the colors picked above. Disabled keeps that pair's content hue at alpha 0.5f
    // over the background, e.g. blocked=true, enabled=false gives onErrorContainer at half alpha.
    val colors = if (enabled) {
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = colorScheme.background,
            contentColor = contentColor.copy(alpha = 0.5f),
        )
    }

    // Label resource follows blocked in the same way as the icon and colors, so all three always
    // agree.
    AddToBlacklistButton(
        modifier = modifier,
        label = stringResource(if (blocked) R.string.CoreResStringsBlockNumber else R.string.CoreResStringsUnblockNumber),
        icon = iconVector,
        colors = colors,
        onClick = {
            if (enabled) {
                onClick()
            }
        },
    )
}

/**
 * Shared layout for the three buttons above; callers own color choice and enabled filtering.
 */
@Composable
private fun AddToBlacklistButton(
    modifier: Modifier = Modifier,
    icon: ImageVector = AppIcons.addCircle,
    label: String = "Add to black",
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.tertiary,
        contentColor = MaterialTheme.colorScheme.onTertiary,
    ),
    onClick: () -> Unit = {},
) {
    // No enabled argument is passed, so AppButton always receives clicks and relies on the wrapped
    // onClick for gating.
    AppButton(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
        content = {
            AppButtonContent(
                text = {
                    ButtonLabelContent(text = label)
                },
                icon = {
                    ButtonIconContent(imageVector = icon)
                },
            )
        },
    )
}
