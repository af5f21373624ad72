/*
 * Builds a two-button confirm or cancel prompt on top of AppAlertDialog and reports the user's
 * choice as a single boolean.
 */
package com.milavio.core.design_system.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.milavio.core.design_system.R
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.ButtonInfo

/**
 * Confirm calls onConfirm(true) and cancel calls onConfirm(false), and only the confirm button
 * carries the critical flag. onDismiss is a no-op, so closing the dialog any other way never calls
 * onConfirm.
 */
@Composable
fun ConfirmDialog(
    vector: ImageVector? = AppIcons.delete,
    title: String,
    critical: Boolean = false,
    message: String? = null,
    confirmText: String = stringResource(R.string.CoreResStringsOK),
    cancelText: String = stringResource(R.string.CoreResStringsCancel),
    onConfirm: (Boolean) -> Unit,
) = AppAlertDialog(
    icon = vector,
    title = title,
    message = message,
    onDismiss = { },
    buttons = arrayOf(
        ButtonInfo(title = confirmText, onClick = { onConfirm(true) }, isCritical = critical),
        ButtonInfo(title = cancelText, onClick = { onConfirm(false) })
    )
)

/**
 * Shows the dialog with literal texts, the default delete icon and a no-op callback.
 */
@Preview
@Composable
fun PreviewDialog() {
    ConfirmDialog(
        title = "Test Title",
        message = "Test Message",
        confirmText = "OK",
        cancelText = "Cancel",
        onConfirm = {}
    )
}
