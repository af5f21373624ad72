/*
 * Renders the no-matches state of the enrichment sheet inside a parent Column: the shared sheet
 * header, an empty-state illustration centred in the space that remains, and a close button at the
 * bottom. The button is the only interaction, and it reports EnrichProcessEvent.OnCloseSheet
 * through onEvent; with the default empty lambda a tap does nothing.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.PrimaryButton
import com.milavio.core.design_system.no_items.NoContactsForEnrich
import com.milavio.enrichment.R
import com.milavio.enrichment.description.widgets.SheetHeader
import com.milavio.enrichment.process.contract.EnrichProcessEvent

@Composable
fun ColumnScope.NoMatchesScreen(
    onEvent: (EnrichProcessEvent) -> Unit = {},
) {
    SheetHeader()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        NoContactsForEnrich(modifier = Modifier.align(alignment = Alignment.Center))
    }
    Spacer(modifier = Modifier.height(16.dp))
    PrimaryButton(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 40.dp)
            .fillMaxWidth(),
        text = { Text(text = stringResource(R.string.CoreResStringsClose)) },
        onClick = { onEvent(EnrichProcessEvent.OnCloseSheet) }
    )
}
