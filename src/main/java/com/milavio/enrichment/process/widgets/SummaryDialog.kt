/*
 * Shows a one-button alert dialog that reports how many contacts were enriched. A preview
 * composable renders it with the default arguments.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.milavio.core.design_system.dialogs.AppAlertDialog
import com.milavio.core.design_system.icon.AppResIcons
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.enrichment.description.R

@Composable
@Preview
fun PreviewSummaryDialog() {
    SummaryDialog()
}

/**
 * enrichedCount goes to the plural lookup twice: once to choose the quantity form and once as its
 * format argument, so 1 picks the singular form and prints 1.
 */
@Composable
fun SummaryDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    enrichedCount: Int = 1,
) {
    // No visibility state is kept here; OK calls onConfirm and dismissal calls onDismiss.
    AppAlertDialog(
        icon = ImageVector.vectorResource(AppResIcons.enrichment),
        title = stringResource(R.string.CoreResStringsSummary),
        message = pluralStringResource(
            R.plurals.CoreResStringsContactEnriched,
            enrichedCount,
            enrichedCount,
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
