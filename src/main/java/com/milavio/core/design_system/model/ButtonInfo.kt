/*
 * Describes one button: title, click action, critical flag and optional container and content
 * colors.
 */
package com.milavio.core.design_system.model

import androidx.compose.ui.graphics.Color

data class ButtonInfo(
    val title: String,
    val onClick: () -> Unit,
    val isCritical: Boolean = false,
    val containerColor: Color? = null,
    val contentColor: Color? = null
)
