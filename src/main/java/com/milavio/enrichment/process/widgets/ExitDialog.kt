/*
 * Two confirmation dialogs for leaving the enrichment process, both delegating to the shared
 * AppAlertDialog with the same enrichment icon and a two-button array. Every callback defaults to
 * an empty lambda, so callers wire only the actions they need and the previews render with no
 * arguments.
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

@Preview
@Composable
fun PreviewAbortConfirmation() {
    AbortConfirmation()
}

/**
 * Dismissing the dialog reports through onDismiss, which is separate from the Cancel button's
 * onCancel, so a caller wanting both to close the dialog must handle each.
 */
@Composable
fun AbortConfirmation(
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDiscard: () -> Unit = {},
) {
    AppAlertDialog(
        icon = ImageVector.vectorResource(id = AppResIcons.enrichment),
        title = stringResource(R.string.CoreResStringsAbortEnrichment),
        message = stringResource(R.string.CoreResStringsDiscardEnrichment),
        onDismiss = onDismiss,
        buttons = arrayOf(
            ButtonInfo(title = stringResource(R.string.CoreResStringsDiscard), onClick = onDiscard),
            ButtonInfo(title = stringResource(R.string.CoreResStringsCancel), onClick = onCancel),
        )
    )
}

@Preview
@Composable
fun PreviewStopConfirmation() {
    StopConfirmation()
}

/**
 * Follows the abort dialog, but the first button keeps the process going and the second ends it.
 */
@Composable
fun StopConfirmation(
    onDismiss: () -> Unit = {},
    onContinue: () -> Unit = {},
    onStop: () -> Unit = {},
) {
    AppAlertDialog(
        icon = ImageVector.vectorResource(id = AppResIcons.enrichment),
        title = stringResource(R.string.CoreResStringsStopEnrichmentTitle),
        message = stringResource(R.string.CoreResStringsStopEnrichmentMessage),
        onDismiss = onDismiss,
        buttons = arrayOf(
            ButtonInfo(title = stringResource(R.string.CoreResStringsContinue), onClick = onContinue),
            ButtonInfo(title = stringResource(R.string.CoreResStringsStop), onClick = onStop),
        )
    )
}
