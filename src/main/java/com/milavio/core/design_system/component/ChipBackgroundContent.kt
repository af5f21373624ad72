/*
 * Renders the sample filter chip from ChipComposables as the content of AppBackground, which is
 * held to a fixed 80 by 20 dp size.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ChipBackgroundContent {
    @Composable
    fun render() {
        AppBackground(modifier = Modifier.size(80.dp,20.dp), content = ChipComposables.sampleChip)
    }
}
