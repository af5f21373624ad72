/*
 * Renders Statistics with no arguments, so each parameter takes its default value.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.runtime.Composable

object StatisticsContent {
    @Composable
    fun StatisticsContent.renderStatistics() = Statistics()
}
