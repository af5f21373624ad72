/*
 * Defines the two background choices, solid or gradient, as sealed menu items; each carries a
 * checked flag, a title string and an icon, all defaulted to its own resources.
 */
package com.milavio.style.menuitems

import com.milavio.style.R

sealed class StyleGradientItem : StyleItem() {
    data class NotUseGradient(
        override val isChecked: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsStyleSolidBackground,
        override val iconId: Int? = R.drawable.ic_solid
    ) : StyleGradientItem()

    data class UseGradient(
        override val isChecked: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsStyleGradientBackground,
        override val iconId: Int? = R.drawable.ic_gradient
    ) : StyleGradientItem()

    companion object {
        /**
         * Gradient comes first, and both entries use their defaults, so neither is checked here.
         */
        val allItems = listOf<StyleGradientItem>(
            UseGradient(),
            NotUseGradient(),
        )
    }
}
