/*
 * Shows an alert dialog saying that no matches were found, with the enrichment icon, no message
 * and a single OK button. Dismissing the dialog calls onDismiss and tapping OK calls onConfirm.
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
fun NoMatches(onDismiss: () -> Unit = {}, onConfirm: () -> Unit = {}) {
    AppAlertDialog(
        icon = ImageVector.vectorResource(AppResIcons.enrichment),
        message = null,
        title = stringResource(R.string.CoreResStringsNoMatchesFound),
        onDismiss = onDismiss,
        buttons = *arrayOf(
            ButtonInfo(
                title = stringResource(R.string.CoreResStringsOK),
                onClick = onConfirm,
            ),
        )
    )
}

/**
 * The preview relies on the no-op default callbacks, so it needs no arguments.
 */
@Preview
@Composable
fun PreviewNoMatches() {
    NoMatches()
}
