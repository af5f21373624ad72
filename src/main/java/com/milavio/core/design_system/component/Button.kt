package com.milavio.core.design_system.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Filled button; [outlineBorder] adds a 1dp outline. */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    outlineBorder: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = if (outlineBorder) BorderStroke(1.dp, MaterialTheme.colorScheme.outline) else null,
        contentPadding = contentPadding,
        content = content,
    )
}

/** Outlined button with [borderRadius] corners. */
@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderRadius: Dp,
    padding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(borderRadius),
        contentPadding = padding,
        content = content,
    )
}

/** Button content: an optional icon, then the text, spaced when both are present. */
@Composable
fun AppButtonContent(
    text: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)? = null,
) {
    if (icon != null) {
        Box(Modifier.sizeIn(maxHeight = ButtonDefaults.IconSize)) { icon() }
    }
    if (text != null) {
        Box(Modifier.padding(start = if (icon != null) ButtonDefaults.IconSpacing else 0.dp)) { text() }
    }
}

@Composable
fun ButtonIconContent(imageVector: ImageVector) {
    Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
}

@Composable
fun ButtonLabelContent(text: String) {
    Text(text = text, style = MaterialTheme.typography.labelLarge)
}
