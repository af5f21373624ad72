/*
 * Holds the style screen's menu content: the lightness and gradient lists default to their full
 * allItems sets, while the variant list starts empty.
 */
package com.milavio.style.contract

import com.milavio.style.menuitems.StyleGradientItem
import com.milavio.style.menuitems.StyleLightnessItem
import com.milavio.style.menuitems.StyleThemeVariantItem

data class StyleScreenState(
    val lightnessItems: List<StyleLightnessItem> = StyleLightnessItem.allItems,
    val gradientItems: List<StyleGradientItem> = StyleGradientItem.allItems,
    val systemColorItem: StyleThemeVariantItem? = null,
    val variantItems: List<StyleThemeVariantItem> = emptyList()
)
