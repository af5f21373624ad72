/*
 * Lists the dialogs the enrichment process screen can show; None means no dialog is open, and
 * Summary and UpToDate each carry a count.
 */
package com.milavio.enrichment.process.contract

sealed interface EnrichDialogState {
    data object None : EnrichDialogState
    data object ProgressDialog : EnrichDialogState
    data class Summary(val size: Int) : EnrichDialogState
    data class UpToDate(val size: Int) : EnrichDialogState
    data object NoMatches : EnrichDialogState
    data object StopConfirmation : EnrichDialogState
    data object AbortConfirmation : EnrichDialogState
}
