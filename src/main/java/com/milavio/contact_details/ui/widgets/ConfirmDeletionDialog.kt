/*
 * Builds two confirmation dialogs on the design system's AppAlertDialog, one to remove a call log
 * and one to delete a contact. Both show the delete icon and list a critical action button before
 * Cancel. Each callback defaults to a private function in this file that takes no action, so a
 * caller must pass its own lambdas for any choice to have an effect.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.milavio.contact_details.R
import com.milavio.core.design_system.dialogs.AppAlertDialog
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.ButtonInfo

@Composable
fun ConfirmCalLogDeletion(
    onDismiss: () -> Unit = ::onCalLogDeletionDismissed,
    onCancel: () -> Unit = ::onCalLogDeletionCancelled,
    onConfirm: () -> Unit = ::onCalLogDeletionConfirmed
) {
    // Dismiss and Cancel are separate callbacks here, so a caller can tell closing the dialog
    // apart from pressing Cancel.
    AppAlertDialog(
        AppIcons.delete,
        stringResource(R.string.CoreResStringsRemoveLog),
        null,
        onDismiss = onDismiss,
        buttons = arrayOf(
            ButtonInfo(
                title = stringResource(R.string.CoreResStringsActionRemove),
                isCritical = true,
                onClick = onConfirm,
            ),
            ButtonInfo(
                title = stringResource(R.string.CoreResStringsCancel),
                onClick = onCancel,
            )
        )
    )
}

private fun onCalLogDeletionDismissed() {

}

private fun onCalLogDeletionCancelled() {

}

private fun onCalLogDeletionConfirmed() {

}

@Composable
fun ConfirmContactDeletion(
    onConfirm: () -> Unit = ::onContactDeletionConfirmed,
    onCancel: () -> Unit = ::onContactDeletionCancelled,
) {
    // The plural title gets 1 as both the quantity and the format argument, so it always reads in
    // the single-contact form.
    AppAlertDialog(
        AppIcons.delete,
        pluralStringResource(
            R.plurals.CoreResStringsContactDeletionTitle,
            1,
            1
        ),
        null,
        onDismiss = onCancel,
        buttons = arrayOf(
            ButtonInfo(
                title = stringResource(R.string.CoreResStringsActionDelete),
                isCritical = true,
                onClick = onConfirm,
            ),
            ButtonInfo(
                title = stringResource(R.string.CoreResStringsCancel),
                onClick = onCancel,
            )
        )
    )
}

private fun onContactDeletionCancelled() {

}

private fun onContactDeletionConfirmed() {

}
