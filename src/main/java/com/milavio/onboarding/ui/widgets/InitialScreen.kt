/*
 * Renders the onboarding welcome screen: a centered block with an app icon, a welcome header built
 * from the app name, and a description, plus a terms line pinned to the bottom edge. The terms
 * text gets its styled links from hyperlinkedText, using the list that linksInfo builds. Link
 * clicks are handed to the caller's onLinkClick, which does nothing by default.
 */
package com.milavio.onboarding.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.hyperlinkedText
import com.milavio.core.design_system.domain.LinkInfo
import com.milavio.core.design_system.domain.LinkTag
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.onboarding.R

@Composable
fun InitialScreen(
    appName: String,
    @DrawableRes iconRes: Int,
    onLinkClick: (LinkInfo) -> Unit = {},
) {
    // The Box fills the screen so the Column can center itself while the terms Text anchors to
    // BottomCenter. TopStart has no effect here, because both children set their own alignment.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // iconRes must name a vector drawable, since vectorResource loads it as an
            // ImageVector. A null contentDescription marks the icon as decorative for
            // accessibility services.
            Image(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // appName fills the format argument of the header string.
            Text(
                text = stringResource(R.string.CoreResStringsWelcomeHeader, appName),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.CoreResStringsWelcomeDescription),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )

            // The Column is centered including this spacer, so its visible content sits 20dp above
            // the true center (half of 40dp).
            Spacer(modifier = Modifier.height(40.dp))
        }
        // Links are underlined and use the primary color, which sets them apart from the
        // onSurfaceVariant body text. The chained paddings give 32dp on each side and 16dp above
        // the bottom edge.
        Text(
            text =
                stringResource(R.string.CoreResStringsTermsAndConditions).hyperlinkedText(
                    underline = true,
                    color = MaterialTheme.colorScheme.primary,
                    links = linksInfo(),
                    onLinkClick = onLinkClick,
                ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
            modifier =
                Modifier
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter),
        )
    }
}

@Preview
@Composable
fun PreviewContactDetails() {
    AppTheme(false) { }
}

/**
 * This is composable because stringResource reads resources from the composition. Titles are
 * localized while URLs stay fixed, and each tag lets an onLinkClick handler tell the links apart
 * without comparing localized titles.
 */
@Composable
fun linksInfo(): List<LinkInfo> =
    listOf(
        LinkInfo(
            title = stringResource(R.string.CoreResStringsTermsOfUse),
            url = "https://legal.example/terms-of-use",
            tag = LinkTag.TERMS,
        ),
        LinkInfo(
            title = stringResource(R.string.CoreResStringsCCPA),
            url = "https://legal.example/ccpa",
            tag = LinkTag.CCPA,
        ),
        LinkInfo(
            title = stringResource(R.string.CoreResStringsPrivacyPolicy),
            url = "https://legal.example/privacy-policy",
            tag = LinkTag.POLICY,
        ),
    )
