/*
 * Lists the actions the style screen can send, each carrying the menu item or color it concerns.
 */
package com.milavio.style.contract

import androidx.compose.ui.graphics.Color
import com.milavio.style.menuitems.StyleGradientItem
import com.milavio.style.menuitems.StyleLightnessItem
import com.milavio.style.menuitems.StyleThemeVariantItem

sealed interface StyleEvent {

    data class OnChangeLightScheme(
        val item: StyleLightnessItem
    ) : StyleEvent

    data class OnChangeGradient(val item: StyleGradientItem) : StyleEvent

    data class OnChangeSchemeVariant(
        val item: StyleThemeVariantItem
    ) : StyleEvent

    data class OnEditVariant(
        val item: StyleThemeVariantItem
    ) : StyleEvent

    /**
     * Names no variant, unlike OnEditVariant; only the chosen color travels with it.
     */
    data class OnUpdateVariantColor(val color: Color) : StyleEvent

    data object OnCloseDialog : StyleEvent
}
