/*
 * Renders the body of the enrichment result sheet for a given screen state. It first picks a
 * title, an optional description and a title alignment from the state, then stacks a header, an
 * image that fills the leftover height, the texts and a close button. The close button reports
 * EnrichProcessEvent.OnCloseSheet through onEvent. Because it is a ColumnScope extension, it can
 * only be called inside a Column, which the weight modifier needs.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.PrimaryButton
import com.milavio.core.design_system.images.EnrichContactImage
import com.milavio.enrichment.description.R
import com.milavio.enrichment.description.widgets.SheetHeader
import com.milavio.enrichment.process.contract.EnrichProcessEvent
import com.milavio.enrichment.process.contract.EnrichScreenState

@Composable
fun ColumnScope.InfoScreen(
    screenState: EnrichScreenState,
    onEvent: (EnrichProcessEvent) -> Unit = { }
) {
    // Summary passes size as both the plural quantity and the format argument, so a size of 3
    // selects the plural form and also prints 3. UpToDate formats size into a plain string, aligns
    // it left and shows no description. Any other state yields no texts, so only the header, image
    // and button appear.
    val (title, description, textAlign) = when (screenState) {
        is EnrichScreenState.Summary -> Triple(
            pluralStringResource(R.plurals.CoreResStringsContactEnriched, screenState.size, screenState.size),
            stringResource(R.string.CoreResStringsEnrichDescription),
            TextAlign.Center,
        )

        is EnrichScreenState.UpToDate -> Triple(
            stringResource(R.string.CoreResStringsEnrichUpToDate, screenState.size),
            null,
            TextAlign.Left,
        )

        else -> Triple(null, null, TextAlign.Center)
    }

    SheetHeader(false)
    // weight(1f, false) gives the image box the height left over without forcing it to fill, so
    // the texts and button below keep their natural size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f, false),
        contentAlignment = Alignment.TopStart
    ) {
        EnrichContactImage(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center))
    }
    title?.let {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = it,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineLarge,
            textAlign = textAlign,
        )
    }
    // The spacer sits inside let, so the 16dp gap appears only when there is a description, which
    // is only in the Summary state.
    description?.let {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = it,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    PrimaryButton(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 40.dp)
            .fillMaxWidth(),
        text = { Text(text = stringResource(R.string.CoreResStringsClose)) },
    ) {
        // onEvent defaults to a no-op, so the button does nothing unless the caller passes a
        // handler.
        onEvent(EnrichProcessEvent.OnCloseSheet)
    }
}
