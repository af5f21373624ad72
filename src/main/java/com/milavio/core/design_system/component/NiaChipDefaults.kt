package com.milavio.core.design_system.component

import androidx.compose.ui.unit.dp

/**
 * Default values used by Nia specific chips.
 */
object NiaChipDefaults {
    /**
     * Default alpha of the container color in a disabled chip.
     */
    const val DISABLED_CHIP_CONTAINER_ALPHA = 0.12f

    /**
     * Default alpha of the content color in a disabled chip.
     */
    const val DISABLED_CHIP_CONTENT_ALPHA = 0.38f

    /**
     * Default border width of a chip.
     */
    val chipBorderWidth = 1.dp
}
