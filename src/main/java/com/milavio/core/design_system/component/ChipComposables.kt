/*
 * Wraps each sample chip piece's render call in a composable lambda value, so other objects can
 * pass it as a content slot. For example, ChipBackgroundContent passes sampleChip to AppBackground
 * this way.
 */
package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

internal object ChipComposables {
    val checkIcon = @Composable { SampleChipCheckIcon.render() }

    val chipLabel = @Composable { SampleChipLabel.render() }

    val sampleChip = @Composable { SampleFilterChip.render() }

    /**
     * sampleChipOnBackground renders ChipBackgroundContent, which itself nests sampleChip as content.
     */
    val sampleChipOnBackground = @Composable { ChipBackgroundContent.render() }
}
