/*
 * Supplies a stored lazy-list item lambda that draws the lightness group header across the full
 * width.
 */
package com.milavio.style.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.milavio.core.design_system.lists.GroupHeader
import com.milavio.style.R

internal object StyleLightnessHeader {

    /**
     * Wrapping the composable in kotlin.run builds the lambda once at object initialization, so
     * every read returns the same instance.
     */
    val lightnessHeaderLambda: @Composable LazyItemScope.() -> Unit = kotlin.run {
        @Composable { renderLightnessHeader() }
    }

    /**
     * No spacer comes before this header, so it sits directly under the previous item.
     */
    @Composable
    private fun LazyItemScope.renderLightnessHeader() = GroupHeader(
        stringResource(R.string.CoreResStringsStyleLightness),
        Modifier.fillMaxWidth()
    )
}
