/*
 * One selectable theme variant as a menu item with a preview colour; unlike the other items,
 * nothing has a default.
 */
package com.milavio.style.menuitems

import androidx.compose.ui.graphics.Color
import com.milavio.core.design_system.theme.ThemeVariant

data class StyleThemeVariantItem(
    val color: Color,
    val variant: ThemeVariant,
    override val isChecked: Boolean,
    override val titleId: Int,
) : StyleItem()
