/*
 * Compose widgets for a dialer's call screen. One widget draws an icon button that is highlighted
 * when its item is selected, with an optional label underneath, and hands its item back when
 * clicked. The other two are pill buttons built on CapsuleButton with the same layout and default
 * colours. They differ only in their default icon and text.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.CapsuleButton
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.dialer.contract.CallButtonItems

/**
 * The caller's modifier goes to the IconButton, not to the Column, so any size or padding set by
 * the caller applies only to the icon area and not to the label. Clicking passes back the same
 * CallButtonItems, so one handler can serve a whole row of these buttons.
 */
@Composable
fun CallFeatureButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    button: CallButtonItems,
    onItemClick: (CallButtonItems) -> Unit = {},
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The background and the IconButton share one 12dp rounded shape, so the selection
        // highlight and the click ripple have the same corners.
        val shape = RoundedCornerShape(12.dp)
        IconButton(
            onClick = { onItemClick(button) },
            modifier = modifier.background(
                color = if (button.selected) {
                    MaterialTheme.colorScheme.secondaryContainer
                } else {
                    Color.Transparent
                },
                shape = shape,
            ),
            shape = shape,
        ) {
            // The icon has no content description, so any readable name comes from the Text below.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary,
            )
        }

        // A title id of -1 means the button has no label
        if (button.titleId != -1) {
            // The 4dp vertical padding puts a gap between the icon and the label.
            Text(
                text = stringResource(button.titleId),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The default colours read MaterialTheme, which works because default arguments of a composable
 * function are evaluated inside composition.
 */
@Composable
fun MessageButton(
    modifier: Modifier = Modifier,
    icon: ImageVector = AppIcons.message,
    label: String = "Message",
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ),
    onClick: () -> Unit = {},
) {
    // Content padding is 12dp horizontally and 0dp vertically, so the height is left to
    // CapsuleButton.
    CapsuleButton(
        modifier = modifier,
        text = {
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge,
            )
        },
        icon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
            )
        },
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
        colors = colors,
        onClick = onClick,
    )
}

@Composable
fun MuteButton(
    modifier: Modifier = Modifier,
    icon: ImageVector = AppIcons.speakerOff,
    label: String = "Mute",
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ),
    onClick: () -> Unit = {},
) {
    // Only the default icon and label differ from MessageButton.
    CapsuleButton(
        modifier = modifier,
        text = {
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge,
            )
        },
        icon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
            )
        },
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
        colors = colors,
        onClick = onClick,
    )
}
