/*
 * Wraps vector illustrations as composables colored by the current Material color scheme. Each
 * function reads MaterialTheme.colorScheme during composition, passes chosen theme roles to a
 * vector builder in a fixed positional order, and draws the result with Image. Because the colors
 * are read in composition, the pictures recolor when the theme changes. A null content description
 * marks every image as decoration.
 */
package com.milavio.core.design_system.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The colors are positional, so their order decides which part of the picture gets which role;
 * reordering them repaints the image without a compile error. No fillMaxWidth is added here, so
 * the size comes from the caller's modifier and the vector itself.
 */
@Composable
fun AddContactImage(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    Image(
        imageVector = addContact(
            colorScheme.surfaceContainerHigh,
            colorScheme.surfaceContainerLowest,
            colorScheme.surfaceContainerHighest,
            colorScheme.onBackground,
            colorScheme.surfaceContainerLow,
            colorScheme.secondaryContainer,
            colorScheme.secondary
        ),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun AllSetUpImage(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    // Two of the eight colors are fixed literals rather than theme roles, so those parts look the
    // same in every scheme.
    Image(
        imageVector = allSetUp(
            colorScheme.secondary,
            colorScheme.surfaceContainerLow,
            colorScheme.surfaceContainer,
            Color(0xFFFFFFFF),
            Color(0),
            colorScheme.onBackground,
            colorScheme.secondaryContainer,
            colorScheme.surfaceContainerHigh
        ),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun BlockSpamImage(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    // secondaryContainer fills both the sixth and seventh slots, so those parts share one color.
    // fillMaxWidth is chained after the caller's modifier, so the image always stretches to the
    // available width.
    Image(
        imageVector = blockSpam(
            colorScheme.surfaceContainerLow,
            colorScheme.surfaceContainerHighest,
            colorScheme.onBackground,
            colorScheme.secondary,
            colorScheme.surfaceContainerLowest,
            colorScheme.secondaryContainer,
            colorScheme.secondaryContainer,
            colorScheme.onPrimaryContainer
        ),
        contentDescription = null,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun EmptyBlackList(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    // Named arguments let the last three slots be set after the positional ones.
    Image(
        // The fourth and fifth colors keep their defaults.
        imageVector = emptyBlackList(
            colorScheme.secondary,
            colorScheme.surfaceContainerLow,
            colorScheme.secondaryContainer,
            darkColor = colorScheme.onPrimaryContainer,
            lightColor = colorScheme.surfaceContainerHighest,
            borderColor = colorScheme.onBackground
        ),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun EmptyRecentImage(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    Image(
        imageVector = emptyRecent(
            colorScheme.surfaceContainerLow,
            colorScheme.surfaceContainerHighest,
            colorScheme.onBackground,
            colorScheme.surfaceContainerLowest,
            colorScheme.outlineVariant,
            colorScheme.secondary,
            colorScheme.secondaryContainer
        ),
        contentDescription = null,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun EmptySearchResultImage(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    // The fifth color is primary at 30 percent alpha, made with copy, and secondary fills the last
    // two slots.
    Image(
        imageVector = emptySearchResults(
            colorScheme.surfaceContainerLow,
            colorScheme.surfaceContainerHighest,
            colorScheme.onBackground,
            colorScheme.surfaceContainerLowest,
            colorScheme.primary.copy(alpha = 0.3f),
            colorScheme.secondary,
            colorScheme.secondary
        ),
        contentDescription = null,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun EnrichContactImage(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    // Color.Yellow is fixed, so that part keeps one color while the rest follow the scheme.
    Image(
        imageVector = enrichContact(
            colorScheme.surfaceContainerLow,
            colorScheme.onBackground,
            colorScheme.surfaceVariant,
            Color.Yellow,
            colorScheme.surfaceContainerLowest,
            colorScheme.secondary,
            colorScheme.surfaceContainerHighest
        ),
        contentDescription = null,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun LookupContactImage(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    // surfaceContainerHighest fills the third and fourth slots, and the seventh is primary at half
    // alpha, so that shape lets what lies beneath show through.
    Image(
        imageVector = lookupContact(
            colorScheme.surfaceContainerLow,
            colorScheme.onBackground,
            colorScheme.surfaceContainerHighest,
            colorScheme.surfaceContainerHighest,
            colorScheme.surfaceContainerLowest,
            colorScheme.onSurfaceVariant,
            colorScheme.primary.copy(alpha = 0.5f),
            colorScheme.secondary,
            colorScheme.surfaceContainer
        ),
        contentDescription = null,
        modifier = modifier.fillMaxWidth()
    )
}
