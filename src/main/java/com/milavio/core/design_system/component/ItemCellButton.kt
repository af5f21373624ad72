/*
 * Builds a small outlined action button, ItemCellButton, and several ready-made actions that each
 * call it with a fixed label, an optional 16 dp icon and the caller's click handler.
 * ItemCellButton fixes the height at 32 dp and the corner radius at 8 dp. It then changes its
 * padding and shape depending on whether a text slot is given. The internal functions at the end
 * render some of these presets inside AppTheme as previews.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.theme.AppTheme

@Composable
fun ItemCellButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit)?,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Horizontal padding applies only when there is a label, so an icon-only button gets none and
    // its content fills the square.
    val hPadding = if (text == null) 0.dp else 10.dp
    AppOutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(32.dp)
            // Without text the button is a square icon-only button
            .then(if (text == null) Modifier.aspectRatio(1f) else Modifier),
        enabled = enabled,
        borderRadius = 8.dp,
        padding = PaddingValues(horizontal = hPadding, vertical = 0.dp)
    ) {
        // Both slots are passed through as given, so text may be null here.
        AppButtonContent(text, icon)
    }
}

@Composable
fun Block(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ItemCellButton(
        modifier = modifier,
        text = { Text("Block") },
        icon = { Icon(Icropolis.CircleBan, "Block", Modifier.size(16.dp)) },
        onClick = onClick
    )
}

@Composable
fun Report(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // No icon is given, so the icon slot keeps its null default and only the label shows.
    ItemCellButton(
        modifier = modifier,
        text = { Text("Report") },
        onClick = onClick
    )
}

@Composable
fun ReportNotSpam(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ItemCellButton(
        modifier = modifier,
        text = { Text("Not spam") },
        onClick = onClick
    )
}

@Composable
fun IdAccurate(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ItemCellButton(
        modifier = modifier,
        text = { Text("Accurate ID") },
        icon = { Icon(Icropolis.Rfid, "Identifying accurate", Modifier.size(16.dp)) },
        onClick = onClick
    )
}

@Composable
fun AddToContact(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ItemCellButton(
        modifier = modifier,
        text = { Text("Add to contact") },
        icon = { Icon(Icropolis.AddContactAlt, "Add to contact", Modifier.size(16.dp)) },
        onClick = onClick
    )
}

@Composable
fun HasBirthDay(
    modifier: Modifier = Modifier,
    name: String,
    onClick: () -> Unit = {},
) {
    // The label is built from name on each composition, and unlike the other presets this one sets
    // its own label style and color.
    ItemCellButton(
        modifier = modifier,
        text = {
            Text(
                text = "Tell $name Happy Birthday",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
        icon = { Icon(Icropolis.Cake, "Birthday celebration", Modifier.size(16.dp)) },
        onClick = onClick
    )
}

@Composable
fun ThumbDown(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Passing null text makes ItemCellButton drop the horizontal padding and apply a 1:1 aspect
    // ratio, so with the 32 dp height this renders as a 32 by 32 dp square.
    ItemCellButton(
        modifier = modifier,
        text = null,
        icon = { Icon(Icropolis.ThumbDown, "Thumb down", Modifier.size(16.dp)) },
        onClick = onClick
    )
}

/**
 * Each preview wraps one preset in AppTheme with default arguments, so clicks do nothing.
 */
@ThemePreviews
@Composable
internal fun IdAccuratePreview() =
    AppTheme {
        IdAccurate(
            onClick = {}
        )
    }

@ThemePreviews
@Composable
internal fun ThumbDownPreview() =
    AppTheme {
        ThumbDown()
    }

@ThemePreviews
@Composable
internal fun AddAsContactPreview() =
    AppTheme {
        AddToContact()
    }

@ThemePreviews
@Composable
internal fun BlockPreview() =
    AppTheme {
        Block()
    }
