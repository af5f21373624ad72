/*
 * Lays out the details step inside a column: a header, a scrollable list of result rows, and a
 * primary button. The button label shows how many results are checked and animates when that
 * number changes. Clicking the button sends OnEnrichContactsClick, and toggling a row's checkbox
 * sends OnCheckChanged; both go through the same obtainEvent callback.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.PrimaryButton
import com.milavio.core.design_system.layout.CellRadius
import com.milavio.enrichment.R
import com.milavio.enrichment.description.widgets.SheetHeader
import com.milavio.enrichment.process.contract.EnrichProcessEvent
import com.milavio.enrichment.process.contract.EnrichScreenState

@Composable
fun ColumnScope.DetailsScreen(
    detailsState: EnrichScreenState.Details,
    obtainEvent: (EnrichProcessEvent) -> Unit = {},
) {
    SheetHeader(false, detailsState, obtainEvent)
    Spacer(modifier = Modifier.height(8.dp))
    // The count is taken here, outside the label, so AnimatedContent gets a new target whenever a
    // toggle changes it. For example, three results with two checked give 2.
    val itemCount = detailsState.result.count { it.isChecked }
    // weight(1f) gives the list the height left over after the header, spacers and button, so the
    // button stays on screen while the list scrolls.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        addResultItems(detailsState, obtainEvent, this)
    }
    PrimaryButton(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        enabled = detailsState.isButtonEnabled,
        text = {
            AnimatedContent(targetState = itemCount) { count ->
                val text = stringResource(
                    if (count == 0) {
                        // Zero gets its own string. Any other count uses create_contact, and both
                        // strings receive count as a format argument.
                        R.string.create_0_contacts
                    } else {
                        R.string.create_contact
                    },
                    count,
                )
                Text(text = text)
            }
        },
        onClick = { obtainEvent(EnrichProcessEvent.OnEnrichContactsClick) }
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Adds one row per result. Inside with(result), lastIndex refers to the result list, so the first
 * and last rows get rounded corners, and a single row counts as both first and last.
 */
private fun addResultItems(
    detailsState: EnrichScreenState.Details,
    obtainEvent: (EnrichProcessEvent) -> Unit,
    lazyColumn: LazyListScope,
) = with(detailsState.result) {
    lazyColumn.itemsIndexed(this) { index, result ->
        val cellRadius = CellRadius.get(
            isFirst = index == 0,
            isLast = index == lastIndex,
        )
        // The listener is remembered per obtainEvent and index, so a row keeps the same callback
        // instance across recompositions until either of those changes.
        ResultListItem(
            name = result.name,
            phone = result.phone,
            radius = cellRadius,
            jobTitle = result.jobTitle,
            company = result.company,
            emails = result.emails,
            checked = result.isChecked,
            modifier = Modifier.fillMaxWidth(),
            onCheckChanged = remember(
                obtainEvent,
                index,
            ) { CheckChangedListener(obtainEvent, index) },
        )
    }
}
