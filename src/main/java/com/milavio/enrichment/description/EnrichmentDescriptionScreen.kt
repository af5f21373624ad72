/*
 * Renders the enrichment description sheet from an EnrichDescriptionViewState and turns every user
 * action into an EnrichmentDescriptionEvent passed to obtainEvent, keeping no state of its own
 * beyond a remembered interaction source. While dialogState is ShowOptIn it also composes the
 * opt-in dialog, then always lays out a column of header, banner image, headline text and a
 * full-width primary button. The banner and the button both emit OnSearchClick, so the caller
 * alone decides what a search tap leads to. The inverted flag only changes the banner's tint
 * colour.
 */
package com.milavio.enrichment.description

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.PrimaryButton
import com.milavio.core.design_system.theme.LocalTintTheme
import com.milavio.enrichment.R
import com.milavio.enrichment.description.contract.EnrichDescriptionDialogState
import com.milavio.enrichment.description.contract.EnrichDescriptionViewState
import com.milavio.enrichment.description.contract.EnrichmentDescriptionEvent
import com.milavio.enrichment.description.widgets.LushaOptInDialog
import com.milavio.enrichment.description.widgets.SheetHeader

/**
 * Defined once at file level as the button's text slot; it reads only a string resource, so it
 * needs none of the screen's parameters.
 */
private val enrichmentButtonContent: @Composable () -> Unit = {
    Text(text = stringResource(R.string.CoreResStringsEnrichContacts))
}

@Composable
fun EnrichmentDescriptionScreen(
    viewState: EnrichDescriptionViewState,
    inverted: Boolean,
    obtainEvent: (EnrichmentDescriptionEvent) -> Unit
) {
    val iconColor = LocalTintTheme.current.iconTint
    // The when covers both dialog states, so the opt-in widget is composed only while the state is
    // ShowOptIn; dismissing it and declining send the same event, which the view model answers by
    // setting the state back to None.
    when (viewState.dialogState) {
        EnrichDescriptionDialogState.ShowOptIn -> LushaOptInDialog(
            onDismissRequest = { obtainEvent(EnrichmentDescriptionEvent.OnDeclineTermsClick) },
            onAcceptClick = { obtainEvent(EnrichmentDescriptionEvent.OnAcceptTermsClick) },
            onDeclineClick = { obtainEvent(EnrichmentDescriptionEvent.OnDeclineTermsClick) },
            onLinkClick = { obtainEvent(EnrichmentDescriptionEvent.OpenPrivacyNotice) }
        )

        // No dialog is composed; only the sheet below is drawn.
        EnrichDescriptionDialogState.None -> Unit
    }
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SheetHeader()
        // weight(1f) gives this box whatever height is left after the header, text, spacer and
        // button, so the banner shrinks on short screens rather than pushing the button out of
        // view.
        Box(
            Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            val image = painterResource(R.drawable.ic_enrichmnent_banner)
            // The tint follows the surface the sheet sits on: inverseOnSurface when inverted, the
            // lowest surface container colour otherwise.
            val colorFilterTint =
                if (inverted) MaterialTheme.colorScheme.inverseOnSurface else MaterialTheme.colorScheme.surfaceContainerLowest
            // Lighting multiplies each pixel's RGB by the tint and adds Transparent, whose RGB is
            // zero, so a white pixel (1, 1, 1) becomes exactly the tint, black stays black, and
            // alpha is untouched.
            val colorFilter: ColorFilter = ColorFilter.lighting(colorFilterTint, Color.Transparent)
            // Remembered so one source survives recompositions; paired with a null indication
            // below, a tap on the banner shows no ripple.
            val perfInteractionSource = remember { MutableInteractionSource() }
            Image(
                painter = image,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(40.dp)
                    .align(Alignment.Center)
                    .clickable(
                        interactionSource = perfInteractionSource,
                        indication = null,
                        onClick = { obtainEvent(EnrichmentDescriptionEvent.OnSearchClick) }
                    ),
                contentDescription = null,
                colorFilter = colorFilter
            )
        }
        Text(
            text = stringResource(id = R.string.CoreResStringsEnrichText),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Left
        )
        Spacer(modifier = Modifier.height(30.dp))
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 40.dp)
                .fillMaxWidth(),
            text = enrichmentButtonContent,
        ) {
            // Same event as the banner tap, so both entry points follow one path through the view
            // model.
            obtainEvent(EnrichmentDescriptionEvent.OnSearchClick)
        }
    }
}
