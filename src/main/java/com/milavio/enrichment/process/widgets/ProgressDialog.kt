/*
 * Shows a modal dialog that holds only a circular spinner. The empty onDismissRequest ignores back
 * presses and outside taps, so callers hide it by no longer composing it.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

@Composable
fun ProgressDialog() {
    Dialog(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun PreviewProgressDialog() {
    ProgressDialog()
}
