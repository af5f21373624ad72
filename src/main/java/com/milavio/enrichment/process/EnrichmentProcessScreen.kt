/*
 * Renders the enrichment process UI from one view state: a dialog chosen by dialogState, then a
 * screen body chosen by screenState. The composable keeps no state of its own, so what it shows
 * depends only on the viewState passed in. Every user action goes back to the caller as an
 * EnrichProcessEvent through obtainEvent.
 */
package com.milavio.enrichment.process

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.milavio.enrichment.process.contract.EnrichDialogState
import com.milavio.enrichment.process.contract.EnrichProcessEvent
import com.milavio.enrichment.process.contract.EnrichProcessViewState
import com.milavio.enrichment.process.contract.EnrichScreenState
import com.milavio.enrichment.process.widgets.AbortConfirmation
import com.milavio.enrichment.process.widgets.DetailsScreen
import com.milavio.enrichment.process.widgets.InfoScreen
import com.milavio.enrichment.process.widgets.NoMatches
import com.milavio.enrichment.process.widgets.NoMatchesScreen
import com.milavio.enrichment.process.widgets.ProcessingScreen
import com.milavio.enrichment.process.widgets.ProgressDialog
import com.milavio.enrichment.process.widgets.StopConfirmation
import com.milavio.enrichment.process.widgets.SummaryDialog
import com.milavio.enrichment.process.widgets.UpToDateDialog

@Composable
fun EnrichmentProcessScreen(viewState: EnrichProcessViewState, obtainEvent: (event: EnrichProcessEvent) -> Unit) {
    // The dialog is drawn next to the screen body, not in place of it, and None draws nothing.
    // Binding dialogState to a val lets the smart cast read size.
    when (val dialogState = viewState.dialogState) {
        is EnrichDialogState.UpToDate -> {
            // Both lambdas send AcceptDialog, so either way of closing this dialog reaches the
            // caller as the same event.
            UpToDateDialog(dialogState.size, { obtainEvent(EnrichProcessEvent.AcceptDialog) }, { obtainEvent(EnrichProcessEvent.AcceptDialog) })
        }

        is EnrichDialogState.Summary -> {
            SummaryDialog({ obtainEvent(EnrichProcessEvent.AcceptDialog) }, { obtainEvent(EnrichProcessEvent.AcceptDialog) }, dialogState.size)
        }

        EnrichDialogState.StopConfirmation -> {
            // The first two lambdas send DismissDialog and only the third sends AcceptDialog, so
            // just one action here counts as accepting.
            StopConfirmation({ obtainEvent(EnrichProcessEvent.DismissDialog) }, { obtainEvent(EnrichProcessEvent.DismissDialog) }, { obtainEvent(EnrichProcessEvent.AcceptDialog) })
        }

        EnrichDialogState.AbortConfirmation -> {
            AbortConfirmation({ obtainEvent(EnrichProcessEvent.DismissDialog) }, { obtainEvent(EnrichProcessEvent.DismissDialog) }, { obtainEvent(EnrichProcessEvent.AcceptDialog) })
        }

        EnrichDialogState.NoMatches -> {
            NoMatches({ obtainEvent(EnrichProcessEvent.AcceptDialog) }, { obtainEvent(EnrichProcessEvent.AcceptDialog) })
        }

        EnrichDialogState.ProgressDialog -> {
            ProgressDialog()
        }

        EnrichDialogState.None -> {}
    }

    // contentKey is the state's class, so a transition runs only when the screen kind changes. For
    // example, going from Processing(a) to Processing(b) keeps the same key and updates in place.
    AnimatedContent(targetState = viewState.screenState, contentKey = { state -> state::class }, modifier = Modifier.fillMaxSize()) { state ->
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The else branch sends every other screen state to InfoScreen along with the state
            // itself.
            when (state) {
                is EnrichScreenState.Processing -> ProcessingScreen(state)

                is EnrichScreenState.Details -> DetailsScreen(state, obtainEvent)

                is EnrichScreenState.NoMatches -> NoMatchesScreen(obtainEvent)

                else -> InfoScreen(state, obtainEvent)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewProcessScreen() {
    // Shows the Processing screen with a null argument and no dialog, and it ignores all events.
    EnrichmentProcessScreen(viewState = EnrichProcessViewState(EnrichScreenState.Processing(null), EnrichDialogState.None), obtainEvent = {})
}
