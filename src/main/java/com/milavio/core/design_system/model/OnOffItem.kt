/*
 * Menu item with selected and disabled flags; value and icons default to null, and title id to -1.
 */
package com.milavio.core.design_system.model

import androidx.compose.ui.graphics.vector.ImageVector

open class OnOffItem(
    open val selected: Boolean = false,
    open val disabled: Boolean = false,
    override val value: String? = null,
    override val iconVector: ImageVector? = null,
    override val iconId: Int? = null,
    override val titleId: Int = -1,
) : BaseItem()
