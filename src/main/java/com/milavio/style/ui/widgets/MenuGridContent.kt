/*
 * Exposes one stored composable lambda, created when the object initializes, that delegates to an
 * empty private composable.
 */
package com.milavio.style.ui.widgets

import androidx.compose.runtime.Composable

internal object MenuGridContent {

    val contentLambda: @Composable () -> Unit = kotlin.run {
        @Composable { renderContent() }
    }

    // Intentionally renders nothing.
    @Composable
    private fun renderContent() {
    }
}
