/*
 * Shows an empty state for favorites by filling the shared NoItemsAvailable layout with localized
 * text, an optional illustration and an add button; the caller decides whether the image shows and
 * what the button does.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.AddEntryButton
import com.milavio.core.design_system.images.AddContactImage
import com.milavio.core.design_system.no_items.NoItemsAvailable

import com.milavio.favorite.R

/**
 * Every parameter has a default, so a bare call shows no image and a button whose click does
 * nothing.
 */
@Composable
fun NoFavoritesYet(
    modifier: Modifier = Modifier,
    showImage: Boolean = false,
    onAddClick: () -> Unit = {}
) {
    // With a transparent container, text and button sit directly on whatever background lies
    // behind.
    NoItemsAvailable(
        modifier = modifier,
        title = stringResource(R.string.CoreResStringsNoFavoriteYet),
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = Color.Transparent,
        icon = null,
        description = stringResource(R.string.CoreResStringsNoFavoriteDescription),
        customContent = {
            if (showImage) {
                // Only the height is fixed here, at 200 dp.
                AddContactImage(
                    modifier = Modifier.height(200.dp)
                )
            }
        },
        bottomContent = {
            AddEntryButton(
                onClick = onAddClick,
                label = stringResource(R.string.CoreResStringsAddContactToFavorite)
            )
        },
    )
}
