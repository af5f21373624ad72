/*
 * Builds a set of pill-shaped buttons. CapsuleButton fixes the height and corner shape and passes
 * everything else to AppButton. DoneButton, EnrichButton, AddEntryButton and PasteNumberButton
 * each call it with their own label, optional icon, padding and colors. Colors are read from
 * MaterialTheme when each button composes, so they follow the enclosing theme.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.theme.AppTheme

/**
 * The default colors make the disabled container and content colors equal to the enabled ones, so
 * enabled = false does not change the look unless the caller passes other colors.
 */
@Composable
fun CapsuleButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 0.dp),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        contentColor = MaterialTheme.colorScheme.onBackground,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        disabledContentColor = MaterialTheme.colorScheme.onBackground
    ),
    onClick: () -> Unit = {}
) {
    // RoundedCornerShape(50) sets each corner to 50 percent of the shorter side, so the fixed 40dp
    // height gives 20dp radii and a full capsule at any width.
    AppButton(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(50),
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // The icon may be null, as in EnrichButton and PasteNumberButton.
        AppButtonContent(text, icon)
    }
}

@Composable
fun DoneButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Horizontal padding is narrowed from the 24dp default to 12dp. Disabled colors come from
    // ButtonDefaults, since only the container and content colors are given.
    CapsuleButton(
        modifier = modifier,
        text = { Text("Done", style = MaterialTheme.typography.labelLarge) },
        icon = { Icon(imageVector = AppIcons.check, null) },
        contentPadding = PaddingValues(horizontal = 12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ),
        onClick = onClick
    )
}

@Composable
fun EnrichButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    CapsuleButton(
        modifier = modifier,
        text = { Text("Enrich", style = MaterialTheme.typography.labelLarge) },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            contentColor = MaterialTheme.colorScheme.primary,
        ),
        onClick = onClick
    )
}

/**
 * Unlike DoneButton and EnrichButton, this button exposes its colors, icon and label, and each has
 * a default.
 */
@Composable
fun AddEntryButton(
    modifier: Modifier = Modifier,
    icon: ImageVector = AppIcons.addCircle,
    label: String = "Add Contact",
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ),
    onClick: () -> Unit = {}
) {
    CapsuleButton(
        modifier = modifier,
        text = { Text(label, style = MaterialTheme.typography.labelLarge) },
        icon = { Icon(imageVector = icon, null) },
        contentPadding = PaddingValues(horizontal = 12.dp),
        colors = colors,
        onClick = onClick
    )
}

@Composable
fun PasteNumberButton(
    modifier: Modifier = Modifier,
    number: String = "+15550100",
    onClick: () -> Unit = {}
) {
    // The number is inserted into the label, so a ten-character number yields a sixteen-character
    // label.
    CapsuleButton(
        modifier = modifier,
        text = { Text("Paste $number", style = MaterialTheme.typography.labelLarge) },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            contentColor = MaterialTheme.colorScheme.primary,
        ),
        onClick = onClick
    )
}

@ThemePreviews
@Composable
fun DoneButtonPreview() {
    // AppTheme supplies the MaterialTheme that the button color defaults read. The 32dp Box
    // padding keeps the capsule away from the preview edges.
    AppTheme {
        Box(modifier = Modifier.padding(32.dp)) {
            DoneButton()
        }
    }

}

@ThemePreviews
@Composable
fun EnrichButtonPreview() {
    // Same theme and padding setup as DoneButtonPreview, so the variants can be compared side by
    // side.
    AppTheme {
        Box(modifier = Modifier.padding(32.dp)) {
            EnrichButton()
        }
    }

}

@ThemePreviews
@Composable
fun AddEntryButtonPreview() {
    // AddEntryButton shows its default icon, label and primary colors here.
    AppTheme {
        Box(modifier = Modifier.padding(32.dp)) {
            AddEntryButton()
        }
    }

}
