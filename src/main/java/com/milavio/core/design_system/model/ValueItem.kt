/*
 * Final menu item with a required description string; value and icons are optional, and title id
 * defaults to -1.
 */
package com.milavio.core.design_system.model

import androidx.compose.ui.graphics.vector.ImageVector

class ValueItem(
    val description: String,
    override val value: String? = null,
    override val iconVector: ImageVector? = null,
    override val iconId: Int? = null,
    override val titleId: Int = -1,
) : BaseItem()
