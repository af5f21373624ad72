/*
 * Supplies two app-styled button composables plus previews of the toggle button in both states.
 * AppIconToggleButton wraps the Material 3 filled icon toggle button. It keeps no state of its
 * own: its look follows the `checked` argument, and the caller must store the value passed to
 * onCheckedChange and send it back, or a tap changes nothing on screen. CircleButton is a round
 * Box with a centered icon. It reacts to taps only while enabled. The two preview functions draw a
 * small narrow and a medium toggle inside AppTheme, one checked and one unchecked.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.theme.AppTheme

/**
 * Because checkedIcon defaults to icon, the same content shows in both states unless a separate
 * checked icon is passed.
 */
@Composable
fun AppIconToggleButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable () -> Unit,
    checkedIcon: @Composable () -> Unit = icon
) {
    // Only three colors are overridden and the rest keep the iconToggleButtonColors defaults. The
    // disabled container depends on state: checked=true with enabled=false gives onBackground at
    // 12% alpha, while an unchecked disabled button has a transparent container.
    FilledIconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconToggleButtonColors(
            disabledContainerColor = if (checked) MaterialTheme.colorScheme.onBackground.copy(
                alpha = 0.12f
            ) else Color.Transparent,
            checkedContainerColor = MaterialTheme.colorScheme.primaryContainer,
            checkedContentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    ) {
        // Picks the slot from the current `checked` value on every recomposition, so switching
        // icons needs no remembered state.
        if (checked) checkedIcon() else icon()
    }
}

/**
 * Despite the names, containerColor only tints the icon and activeColor fills the circle while
 * enabled. `enabled` is the first parameter, so a lone positional argument sets it.
 */
@Composable
fun CircleButton(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    icon: ImageVector = AppIcons.remove,
    containerColor: Color = Color.White,
    activeColor: Color = Color.Red,
    size: Dp = 32.dp,
    onClick: () -> Unit = {}
) {


    // The caller's modifier comes first, then the circle clip and the fixed size. clickable and
    // background follow the clip, so both the fill and the touch ripple stay inside the circle.
    // When disabled, no clickable is attached, so onClick can never fire, and the fill is gray.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(size)
            .then(
                if (enabled) Modifier
                    .clickable(onClick = onClick)
                    .background(activeColor)
                else Modifier.background(Color.Gray)
            ), contentAlignment = Alignment.Center
    ) {
        // The icon stays 20dp whatever `size` is, so the default 32dp leaves 6dp on each side.
        // When disabled the tint is containerColor at 50% alpha, because the first argument of
        // copy is alpha.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (enabled) containerColor else containerColor.copy(0.5f)
        )
    }
}


/**
 * The opt-in is needed for the expressive-API container sizes and round shapes used below.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@ThemePreviews
@Composable
fun IconButtonPreview() {
    AppTheme {

        Row {

            // No checkedIcon is given, so the checked state reuses the Check icon.
            AppIconToggleButton(
                checked = true,
                onCheckedChange = {},
                modifier = Modifier
                    .size(IconButtonDefaults.smallContainerSize(IconButtonDefaults.IconButtonWidthOption.Narrow))
                    .clip(IconButtonDefaults.smallRoundShape),
                icon = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Check",
                        modifier = Modifier.size(IconButtonDefaults.smallIconSize)
                    )
                },
            )


            AppIconToggleButton(
                checked = true,
                onCheckedChange = {},
                modifier = Modifier
                    .size(IconButtonDefaults.mediumContainerSize())
                    .clip(IconButtonDefaults.mediumRoundShape),
                icon = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Check",
                        modifier = Modifier.size(IconButtonDefaults.mediumIconSize)
                    )
                },
            )
        }
    }
}

/**
 * Uses the same two sizes as the checked preview so the colors of both states can be compared side
 * by side.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@ThemePreviews
@Composable
fun IconButtonPreviewUnchecked() {
    AppTheme {

        Row {

            AppIconToggleButton(
                checked = false,
                onCheckedChange = {},
                modifier = Modifier
                    .size(IconButtonDefaults.smallContainerSize(IconButtonDefaults.IconButtonWidthOption.Narrow))
                    .clip(IconButtonDefaults.smallRoundShape),
                icon = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Check",
                        modifier = Modifier.size(IconButtonDefaults.smallIconSize)
                    )
                },
            )

            AppIconToggleButton(
                checked = false,
                onCheckedChange = {},
                modifier = Modifier
                    .size(IconButtonDefaults.mediumContainerSize())
                    .clip(IconButtonDefaults.mediumRoundShape),
                icon = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Check",
                        modifier = Modifier.size(IconButtonDefaults.mediumIconSize)
                    )
                },
            )
        }
    }
}
