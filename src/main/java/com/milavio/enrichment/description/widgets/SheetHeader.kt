/*
 * Draws the header of a sheet: a small rounded handle bar followed by a title. Both `SheetHeader`
 * overloads are `ColumnScope` extensions, so they can only be called inside a `Column` and their
 * children stack vertically. The second overload reads `EnrichScreenState.Details` to show how
 * many results are checked. It reports back-click and select-all taps upward through `obtainEvent`
 * as `EnrichProcessEvent` values instead of changing state itself.
 */
package com.milavio.enrichment.description.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.milavio.enrichment.description.R
import com.milavio.enrichment.process.contract.EnrichProcessEvent
import com.milavio.enrichment.process.contract.EnrichScreenState

/**
 * Wraps the simple overload in a `Column` because `SheetHeader` needs a `ColumnScope` receiver;
 * `selected = false` previews the handle in the background colour.
 */
@Preview
@Composable
fun PreviewSheetHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        SheetHeader(selected = false)
    }
}

@Composable
fun ColumnScope.SheetHeader(
    selected: Boolean = true,
) {
    Spacer(modifier = Modifier.height(16.dp))
    // Handle bar of 32 by 4 dp; when not selected it uses the background colour, so it may blend
    // into a background-coloured surface.
    Box(
        modifier = Modifier
            .width(32.dp)
            .height(4.dp)
            .background(
                color = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },
                shape = RoundedCornerShape(50),
            ),
    )

    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.CoreResStringsContactsEnrichmentEx),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Unlike the first overload, no spacer sits between the handle and the content row.
 */
@Composable
fun ColumnScope.SheetHeader(
    selected: Boolean = true,
    state: EnrichScreenState.Details,
    obtainEvent: (EnrichProcessEvent) -> Unit,
) {
    Spacer(modifier = Modifier.height(16.dp))
    Box(
        modifier = Modifier
            .width(32.dp)
            .height(4.dp)
            .background(
                color = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },
                shape = RoundedCornerShape(50),
            ),
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Keyed on `obtainEvent`, so the lambda stays the same instance across recompositions
        // until the callback itself changes.
        val onBackClick = remember(obtainEvent) { { obtainEvent(EnrichProcessEvent.OnBackClick) } }
        TextButton(
            onClick = onBackClick,
        ) {

        }

        // `weight(1f)` gives this column all width left between the two buttons, so the centred
        // text is centred within that space, not the full row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.CoreResStringsContactsEnrichmentEx),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            // Recounted on every recomposition; for example, 3 results with 2 checked give 2,
            // which is passed as the format argument below.
            val selectionCount = state.result.count { it.isChecked }
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.CoreResStringsSelectionMany, selectionCount),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }

        val onSelectAllClick: () -> Unit =
            remember(obtainEvent) { { obtainEvent(EnrichProcessEvent.OnSelectAllClick) } }
        TextButton(
            modifier = Modifier.animateContentSize(),
            onClick = onSelectAllClick,
        ) {
            // Offers "select all" while any item is unchecked and "deselect all" once every item
            // is checked; an empty `result` has no unchecked item, so it shows the deselect label.
            val text = if (state.result.any { !it.isChecked }) {
                stringResource(id = R.string.CoreResStringsSelectAll)
            } else {
                stringResource(id = R.string.CoreResStringsDeselectAll)
            }
            Text(text = text)
        }
    }
}
