/*
 * Supplies null defaults for MenuItem's icon id, icon vector and value, plus optional title
 * arguments.
 */
package com.milavio.core.design_system.model

import androidx.compose.ui.graphics.vector.ImageVector

abstract class BaseItem : MenuItem {
    override val iconId: Int? = null
    open val titleArgs: List<String>? = null
    override val iconVector: ImageVector? = null
    override val value: String? = null
}
