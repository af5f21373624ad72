/*
 * Offers a composable slot taking a modifier whose body emits no UI elements.
 */
package com.milavio.favorite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("UnusedReceiverParameter")
object FavoriteScreenEmptyContent {
    @Composable
    fun render(modifier: Modifier) {
        // Renders nothing.
    }
}
