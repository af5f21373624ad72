/*
 * Renders an empty-state card: a rounded surface holding a centered column with an optional icon,
 * optional caller content, a title, an optional description and optional bottom content, plus an
 * optional close button in the top-right corner. Each optional piece appears only when its
 * nullable parameter is non-null. The content color is resolved once and shared by the surface and
 * as the icon's fallback tint.
 */
package com.milavio.core.design_system.no_items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.icon.AppIcons

/**
 * Every parameter has a default, so a bare call shows the delete icon, the default title and the
 * default description.
 */
@Composable
fun NoItemsAvailable(
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
    contentColor: Color? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    iconTint: Color? = null,
    icon: ImageVector? = AppIcons.delete,
    customContent: @Composable (Modifier.() -> Unit)? = null,
    title: String = "No Items Available",
    titleFontWeight: FontWeight? = null,
    description: String? = "Enter a phone number to uncover caller details, spot scams, and avoid unwanted calls with ease.",
    bottomContent: @Composable (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    // The parameter is shadowed so that null falls back to contentColorFor(containerColor), the
    // theme's matching content color for that container.
    val contentColor = contentColor ?: contentColorFor(containerColor)
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = containerColor,
        contentColor = contentColor
    ) {
        // Only fill the available space when an icon is shown
        val mod = if (icon == null) Modifier else Modifier.fillMaxSize()
        // The Box lets the close button overlay the column's top-end corner without taking up any
        // of the column's space.
        Box {
            if (onClose != null) {
                // The close button is only added when onClose is supplied.
                IconButton(
                    modifier = Modifier.align(Alignment.TopEnd),
                    onClick = { onClose() },
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Without A Number",

                            )
                    }
                )
            }
            Column(
                modifier = mod.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 24dp spacer sits inside this branch, so no gap is left when the icon is
                // null.
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = iconTint ?: contentColor
                    )
                    Spacer(Modifier.height(24.dp))
                }
                if (customContent != null) {
                    // customContent is called with Modifier.weight(1f) as its receiver, so it can
                    // take the column's leftover height when the column is bounded, as it is with
                    // fillMaxSize when an icon is set.
                    customContent(Modifier
                        .weight(1f))
                    Spacer(Modifier.height(16.dp))
                }
                Text(
                    text = title,
                    fontWeight = titleFontWeight,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // This 16dp gap after the title stays even when the description is null.
                Spacer(Modifier.height(16.dp))
                if (description != null) {
                    Text(
                        text = description,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                Spacer(Modifier.height(16.dp))

                if (bottomContent != null) {
                    // Together with the spacer above, this gives 32dp before bottomContent;
                    // without bottomContent only 16dp is left at the end.
                    Spacer(Modifier.height(16.dp))
                    bottomContent()
                }

            }
        }
    }
}
