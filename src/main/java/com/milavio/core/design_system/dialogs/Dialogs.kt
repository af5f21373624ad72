/*
 * Dialog composables that share one shell, AppDialog, which puts a platform Dialog around a
 * full-width Column with rounded corners and horizontally centered children. The two alert
 * variants stack an optional icon, title and message, separated by 16dp spacers. The first shows
 * its ButtonInfo buttons as plain text buttons in one row, and the second shows them as filled,
 * full-width buttons in a column whose corners come from CellRadius. Button colors take a
 * ButtonInfo override when one is set, and otherwise a theme color picked by isCritical.
 * AppItemsChooserDialog gives AppDialog a transparent container and hands all content to
 * ValueItemsGroup.
 */
package com.milavio.core.design_system.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.milavio.core.design_system.layout.CellRadius
import com.milavio.core.design_system.lists.ValueItemsGroup
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.core.design_system.model.ValueItem

/**
 * Shows an alert whose buttons sit side by side. Because the vararg buttons comes after the
 * defaulted onDismiss, callers can pass buttons by position only after an explicit onDismiss;
 * otherwise they must pass them by name.
 */
@Composable
fun AppAlertDialog(
    icon: ImageVector?,
    title: String?,
    message: String?,
    onDismiss: () -> Unit = {},
    vararg buttons: ButtonInfo,
) {
    AppDialog(onDismissRequest = onDismiss) {
        Spacer(Modifier.height(16.dp))

        // Each optional element brings its own trailing spacer, so a missing icon or title leaves
        // no extra gap. With everything null the dialog is just two 16dp spacers and the button
        // row.
        if (icon != null) {
            Icon(
                imageVector = icon,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary,
                contentDescription = null
            )

            Spacer(Modifier.height(16.dp))
        }

        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(Modifier.height(16.dp))
        }

        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Spacer(Modifier.height(16.dp))

        // Forcing right-to-left makes the Row put the first button at the right edge, so buttons
        // (A, B) show as B then A from left to right. The override also reaches every descendant,
        // including the button labels.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The label color is contentColor when it is non-null, else error for critical
                // buttons, else primary.
                buttons.forEach { buttonInfo ->

                    val colorDependingOnState =
                        if (buttonInfo.isCritical) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary

                    TextButton(onClick = buttonInfo.onClick, modifier = Modifier) {
                        Text(
                            text = buttonInfo.title,
                            color = buttonInfo.contentColor ?: colorDependingOnState,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same header as AppAlertDialog, but the buttons are stacked vertically as filled blocks that
 * together form one rounded group.
 */
@Composable
fun AppAlertDialogPermissionStyleBottomButtons(
    icon: ImageVector?,
    title: String?,
    message: String,
    onDismiss: () -> Unit = {},
    vararg buttons: ButtonInfo,
) {
    AppDialog(onDismissRequest = onDismiss) {

        Spacer(Modifier.height(16.dp))

        if (icon != null) {
            Icon(
                imageVector = icon,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary,
                contentDescription = null
            )

            Spacer(Modifier.height(16.dp))
        }

        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(Modifier.height(16.dp))
        }

        // Unlike message in AppAlertDialog, message is required and always shown.
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(16.dp))



        // Spacing of 4dp separates the stacked buttons. Their corner radii depend on position, so
        // the column reads as a single rounded group.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            buttons.forEachIndexed { index, buttonInfo ->

                val radius = CellRadius.get(index == 0, index == buttons.lastIndex)

                // The background and label colors are chosen as a pair, error container or
                // secondary container, so that the text matches its fill. Either one can be
                // overridden on its own through containerColor or contentColor.
                val colorDependingOnState =
                    if (buttonInfo.isCritical) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer

                val textDependingOnState =
                    if (buttonInfo.isCritical) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSecondaryContainer

                // The fill is painted by the background modifier with the CellRadius corners. The
                // button's own shape argument is a separate 2dp rounding that does not change that
                // fill.
                TextButton(
                    onClick = buttonInfo.onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = buttonInfo.containerColor ?: colorDependingOnState,
                            shape = RoundedCornerShape(
                                topStart = radius.first,
                                topEnd = radius.first,
                                bottomStart = radius.second,
                                bottomEnd = radius.second
                            )
                        ),
                    shape = RoundedCornerShape(2.dp)
                ) {
                    Text(
                        text = buttonInfo.title,
                        color = buttonInfo.contentColor ?: textDependingOnState,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier is applied before fillMaxWidth and background. Padding passed in by the
 * caller therefore lies outside the painted rounded area. The default containerColor is read from
 * the theme at composition time.
 */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerLowest,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    containerColor,
                    shape = RoundedCornerShape(28.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // content runs in the Column's ColumnScope, so callers can use column-specific
            // modifiers. Children are centered horizontally unless they fill the width.
            content()
        }
    }
}

/**
 * Shows a list of ValueItem choices inside a dialog. onItemClick is forwarded as is and does not
 * dismiss the dialog; closing is up to the caller.
 */
@Composable
fun AppItemsChooserDialog(
    title: String?,
    items: List<ValueItem>,
    onItemClick: (ValueItem) -> Unit,
    onDismiss: () -> Unit = {},
    footer: (@Composable () -> Unit)? = null,

    ) {
    // A transparent container means AppDialog paints no rounded background behind ValueItemsGroup.
    AppDialog(
        onDismissRequest = onDismiss,
        containerColor = Color.Transparent
    ) {

        ValueItemsGroup(
            title = title,
            items = items,
            onItemClick = onItemClick,
            footer = footer
        )
    }
}
