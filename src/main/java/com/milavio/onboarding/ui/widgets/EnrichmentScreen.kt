/*
 * Shows an opt-in screen for contact enrichment: a header, a tinted banner image, an explanation,
 * a policy sentence with one tappable link, and a pair of decline and accept buttons. The screen
 * holds no state of its own. The caller sets the banner tint through `highlighted` and receives
 * every user action through the three callbacks. The preview places the screen, with all defaults,
 * over a gradient background.
 */
package com.milavio.onboarding.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.core.design_system.component.CapsuleButton
import com.milavio.core.design_system.component.ThemePreviews
import com.milavio.core.design_system.component.hyperlinkedText
import com.milavio.core.design_system.domain.LinkInfo
import com.milavio.core.design_system.domain.LinkTag
import com.milavio.core.design_system.headers.StandardHeader
import com.milavio.core.design_system.theme.GradientColors
import com.milavio.onboarding.R

/**
 * Every callback defaults to a no-op, so the screen can be shown without wiring anything up, as
 * the preview does. `onLinkClick` is handed to `hyperlinkedText` unchanged.
 */
@Composable
fun EnrichmentScreen(
    highlighted: Boolean = false,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onLinkClick: (linkInfo: LinkInfo) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardHeader(modifier = Modifier.padding(32.dp), headerText = stringResource(R.string.CoreResStringsContactsEnrichment))
        // `weight(1f)` gives this box whatever height the header and the bottom column leave over.
        // The text and buttons keep their natural size, and on a short screen only the banner
        // shrinks.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(R.drawable.ic_enrichmnent_banner),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp),
                colorFilter = ColorFilter.lighting(
                    multiply = if (highlighted) {
                        MaterialTheme.colorScheme.inverseOnSurface
                    } else {
                        MaterialTheme.colorScheme.surfaceContainerLowest
                    },
                    add = Color.Transparent
                ),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, Color.Transparent)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val policy = stringResource(R.string.CoreResStringsEnrichText)
            Text(text = policy, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)

            val policyText = stringResource(R.string.CoreResStringsEnrichPolicy)
            val hlt = stringResource(R.string.CoreResStringsContactsLushaSystems)
            // `LinkInfo` pairs the display string `hlt` with a target and a tag. It is the only
            // entry in the list given to `hyperlinkedText`, which is drawn in the primary color
            // `p`.
            val linkRef = LinkInfo(hlt, "https://www.lusha.com/legal/privacy_notice", LinkTag.LUSHA)
            val p = MaterialTheme.colorScheme.primary
            Text(
                text = policyText.hyperlinkedText(p, true, listOf(linkRef), onLinkClick),
                modifier = Modifier.padding(vertical = 32.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelLarge
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The first button takes half of the row's width. The second is measured against
                // the remaining width, so `fillMaxWidth()` gives it the other half. For example, a
                // 360dp-wide screen minus 32dp of horizontal padding leaves 328dp, so each button
                // is 164dp wide.
                CapsuleButton(modifier = Modifier.fillMaxWidth(.5f), text = { Text(text = "No Thanks") }, contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp), colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = MaterialTheme.colorScheme.primary), onClick = onSecondaryClick)
                CapsuleButton(modifier = Modifier.fillMaxWidth(), text = { Text(text = "Yes") },
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary, contentColor = MaterialTheme.colorScheme.onPrimary),
                    onClick = onPrimaryClick)
            }
            // This keeps the buttons 16dp above the bottom edge of the screen.
            Spacer(Modifier.height(16.dp))
        }

    }
}

/**
 * The preview uses every default: `highlighted` is false, so the banner is tinted with
 * `surfaceContainerLowest`, and all clicks do nothing.
 */
@ThemePreviews
@Composable
fun PreviewEnrichmentScreen() {
    // `EnrichmentScreen` draws no background of its own, so this primary-to-surface gradient shows
    // through behind all of its content.
    AppGradientBackground(
        gradientColors =
        GradientColors(
            topColor = MaterialTheme.colorScheme.primary,
            bottomColor = MaterialTheme.colorScheme.surface
        )
    ) {
        EnrichmentScreen()
    }
}
