/*
 * Supplies a lazy-list item lambda that draws the gradient group header after vertical spacing.
 * The lambda is created once when the object initializes, so every read returns the same instance.
 */
package com.milavio.style.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.lists.GroupHeader
import com.milavio.style.R

internal object StyleGradientSection {
    val gradientSectionLambda: @Composable LazyItemScope.() -> Unit = kotlin.run {
        @Composable { renderGradientSection() }
    }

    @Composable
    private fun LazyItemScope.renderGradientSection() {
        // The 16 dp gap separates this header from whatever item sits above it in the list.
        Spacer(Modifier.height(16.dp))
        GroupHeader(stringResource(R.string.CoreResStringsStyleGradient), Modifier.fillMaxWidth())
    }
}
