/*
 * Models the three colour-scheme choices (follow system, light and dark) as menu items, each with
 * a checked flag, a title string and an icon that default to its own resources.
 */
package com.milavio.style.menuitems

import com.milavio.style.R

/**
 * Being sealed, a when over these subtypes can be exhaustive without an else branch.
 */
sealed class StyleLightnessItem : StyleItem() {
    data class UseSystem(
        override val isChecked: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsStyleSystemDefaultScheme,
        override val iconId: Int? = R.drawable.ic_system_mode
    ) : StyleLightnessItem()

    data class UseLightMode(
        override val isChecked: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsStyleLightScheme,
        override val iconId: Int? = R.drawable.ic_light_mode
    ) : StyleLightnessItem()

    data class UseDarkMode(
        override val isChecked: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsStyleDarkScheme,
        override val iconId: Int? = R.drawable.ic_dark_mode
    ) : StyleLightnessItem()

    companion object {
        /**
         * The order is system, light, dark; each is built with default arguments, so all three
         * start unchecked.
         */
        val allItems = listOf<StyleLightnessItem>(
            UseSystem(),
            UseLightMode(),
            UseDarkMode(),
        )
    }
}
