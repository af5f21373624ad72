/*
 * Builds two contact-enrichment promo cards and one empty-state card in Jetpack Compose.
 * GetMoreFromContacts lays out its own card: a primary-colored rounded Surface holds an optional
 * close button and a padded column with a header row, a description and an EnrichButton.
 * GetMoreFromContactsOld and NoContactsForEnrich instead pass texts, colors and slots to
 * NoItemsAvailable. onEnrichClick is forwarded unchanged to EnrichButton.
 */
package com.milavio.core.design_system.no_items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.R
import com.milavio.core.design_system.component.EnrichButton

/**
 * A null onClose leaves out the close button, and the default onEnrichClick is a no-op, so the
 * card still shows its button when no handler is given.
 */
@Composable
public fun GetMoreFromContacts(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    onEnrichClick: () -> Unit = {}
) {
    val icon = ImageVector.vectorResource(R.drawable.ic_enrichment)
    val primary = MaterialTheme.colorScheme.primary
    // contentColorFor looks up the theme's paired content color for primary, so the icons and text
    // stay readable on the filled card.
    val contentColor = contentColorFor(primary)
        // Surface also provides contentColor as the local content color, so the Texts below, which
        // set no color, inherit it.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(24.dp),
            color = primary,
            contentColor = contentColor,
        ) {
            // Box overlays its children in the same area, so the close button and the padded
            // Column overlap, and only the button is aligned to the top-end corner.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // onClose is a parameter, so it is smart-cast to non-null inside let, and the
                // button is composed only when a callback was passed.
                onClose?.let {
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(R.string.CoreResStringsClose),
                            tint = contentColor,
                        )
                    }
                }
                // fillMaxSize lets the column take the whole Surface, and the 24dp padding on
                // every side keeps content clear of the 24dp rounded corners.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon has no content description, so accessibility services read only
                        // the title text next to it.
                        Icon(
                            modifier = Modifier.size(24.dp),
                            imageVector = icon,
                            contentDescription = null,
                            tint = contentColor,
                        )
                        Text(
                            text = stringResource(R.string.CoreResStringsGetMoreFromContacts),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.CoreResStringsSeeRicherProfile),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(16.dp))
                    // RoundedCornerShape(50) means 50 percent corners, giving a pill; clip = true
                    // also clips the button's content to that shape.
                    EnrichButton(
                        modifier = Modifier.shadow(4.dp, RoundedCornerShape(50), clip = true),
                        onClick = onEnrichClick
                    )
                }
            }
        }
}

/**
 * Shows the same icon, title, description and button as GetMoreFromContacts, but through
 * NoItemsAvailable with the button passed as bottomContent; only the container color is set here,
 * and the other colors are left to that function's defaults.
 */
@Composable
public fun GetMoreFromContactsOld(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    onEnrichClick: () -> Unit = {}
) {
    NoItemsAvailable(
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.primary,
        icon = ImageVector.vectorResource(R.drawable.ic_enrichment),
        title = stringResource(R.string.CoreResStringsGetMoreFromContacts),
        titleFontWeight = FontWeight.Bold,
        description = stringResource(R.string.CoreResStringsSeeRicherProfile),
        bottomContent = {
            EnrichButton(
                modifier = Modifier.shadow(4.dp, RoundedCornerShape(50), clip = true),
                onClick = onEnrichClick
            )
        },
        onClose = onClose
    )
}

@Composable
public fun NoContactsForEnrich(
    modifier: Modifier = Modifier,
) {
    // The transparent container lets the parent's background show through, no icon is passed, and
    // no close or enrich callbacks are given, so this card offers no actions.
    NoItemsAvailable(
        modifier = modifier,
        iconTint = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = Color.Transparent,
        icon = null,
        title = stringResource(R.string.CoreResStringsNothingHereYet),
        description = stringResource(R.string.CoreResStringsNoMatchesFound),
        )
}
