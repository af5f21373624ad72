/*
 * Shows the in-progress state of the enrichment sheet as a stack of the header, a status line and
 * a 142dp progress bar, all centred horizontally. Both the text and the bar depend on whether
 * processingState.percent is null. When it is null, the uploading message appears with an
 * indeterminate bar. When it has a value, the searching message appears with a determinate bar
 * that animates toward that value.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.enrichment.description.R
import com.milavio.enrichment.description.widgets.SheetHeader
import com.milavio.enrichment.process.contract.EnrichScreenState

@Composable
fun ColumnScope.ProcessingScreen(processingState: EnrichScreenState.Processing) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SheetHeader()

        val text = stringResource(
            if (processingState.percent == null) R.string.CoreResStringsEnrichUploading else R.string.CoreResStringsSearchingForEnrichment
        )
        Spacer(modifier = Modifier.height(20.dp))
        // AnimatedContent keys on the resolved string, so its transition runs once, when percent
        // first becomes non-null, and not on every percent update.
        AnimatedContent(targetState = text) {
            Text(text = it)
        }
        Spacer(modifier = Modifier.height(20.dp))
        if (processingState.percent == null) {
            LinearProgressIndicator(
                modifier = Modifier.width(142.dp),
                color = MaterialTheme.colorScheme.secondary,
                trackColor = MaterialTheme.colorScheme.onSecondary,
            )
        } else {
            // percent is non-null in this branch, and animateFloatAsState eases from the previous
            // value to the new one. The indicator reads progress as a fraction from 0 to 1, so a
            // value of 0.5 fills half the 142dp track.
            val progress by animateFloatAsState(targetValue = processingState.percent.toFloat())
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.width(142.dp),
                color = MaterialTheme.colorScheme.secondary,
                trackColor = MaterialTheme.colorScheme.onSecondary,
            )
        }
        Spacer(modifier = Modifier.height(160.dp))
    }
}
