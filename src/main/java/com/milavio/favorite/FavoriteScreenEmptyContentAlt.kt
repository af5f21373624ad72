/*
 * Offers a second composable slot with the same signature that also emits no UI.
 */
package com.milavio.favorite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("UnusedReceiverParameter")
object FavoriteScreenEmptyContentAlt {
    @Composable
    fun render(modifier: Modifier) {
        // Renders nothing.
    }
}
