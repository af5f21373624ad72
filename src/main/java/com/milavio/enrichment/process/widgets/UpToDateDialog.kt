/*
 * Shows a title-less, one-button alert dialog saying enrichment is already up to date, with the
 * contact count formatted into the message. A preview renders it with defaults.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.milavio.core.design_system.dialogs.AppAlertDialog
import com.milavio.core.design_system.icon.AppResIcons
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.enrichment.description.R

@Composable
@Preview
fun PreviewUpToDateDialog() {
    UpToDateDialog()
}

/**
 * interactionContactsNumber is only a format argument, not a plural quantity, so 1 and 5 use the
 * same string form.
 */
@Composable
fun UpToDateDialog(
    interactionContactsNumber: Int = 1,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    AppAlertDialog(
        icon = ImageVector.vectorResource(AppResIcons.enrichment),
        title = null,
        message = stringResource(
            R.string.CoreResStringsEnrichUpToDate,
            interactionContactsNumber
        ),
        onDismiss = onDismiss,
        buttons = arrayOf(
            ButtonInfo(
                title = stringResource(R.string.CoreResStringsOK),
                onClick = onConfirm,
            ),
        ),
    )
}
