/*
 * Builds an opt-in alert dialog from the shared AppAlertDialog, with an icon, title, message and
 * accept and decline buttons, plus a design-time preview that renders it.
 */
package com.milavio.enrichment.description.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.milavio.core.design_system.dialogs.AppAlertDialog
import com.milavio.core.design_system.icon.AppResIcons
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.enrichment.description.R

/**
 * Holds no state of its own: each button and any dismissal just call the matching caller-supplied
 * lambda, so the caller decides when the dialog is shown or hidden.
 */
@Composable
fun LushaOptInDialog(
    onDismissRequest: () -> Unit,
    onAcceptClick: () -> Unit,
    onDeclineClick: () -> Unit,
    onLinkClick: () -> Unit,
) {
    // Icon and texts are resolved from resources during composition; the two ButtonInfo entries
    // are spread into a vararg parameter, accept first, then decline.
    AppAlertDialog(
        icon = ImageVector.vectorResource(AppResIcons.enrichment),
        title = stringResource(R.string.CoreResStringsContactsEnrichmentEx),
        message = stringResource(R.string.CoreResStringsEnrichDialogMessage),
        onDismiss = onDismissRequest,
        buttons = *arrayOf(
            ButtonInfo(title = stringResource(R.string.CoreResStringsAccept), onClick = onAcceptClick),
            ButtonInfo(title = stringResource(R.string.CoreResStringsDecline), onClick = onDeclineClick),
        ),
    )
}

@Preview
@Composable
fun PreviewLushaOptIn(){
    // Empty lambdas let the preview render without any behaviour behind the buttons.
    LushaOptInDialog(
        onDismissRequest = {},
        onAcceptClick = {},
        onDeclineClick = {},
        onLinkClick = {},
    )
}
