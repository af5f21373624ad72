/*
 * Turns the theme settings streamed from ThemeInteractor into the style screen's lightness,
 * gradient and color-variant item lists, and turns the screen's events back into interactor setter
 * calls. The collector started in init passes each ThemeInfo to onThemeInfoChanged, which rebuilds
 * screenState from the three item builders. processEvent only writes through the interactor, so
 * the lists change when the flow emits again. selectedVariant is shared by both paths: it holds
 * the last non-dynamic variant so that unchecking the dynamic item can restore it.
 */
package com.milavio.style.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.core.design_system.theme.ThemeVariant
import com.milavio.core.design_system.theme.getCustomColor
import com.milavio.core.design_system.theme.installedThemes
import com.milavio.core.design_system.theme.setCustomColor
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.domain.features.theme.models.ThemeInfo
import com.milavio.style.contract.StyleDialogState
import com.milavio.style.contract.StyleEvent
import com.milavio.style.contract.StyleScreenState
import com.milavio.style.contract.StyleSideEffect
import com.milavio.style.contract.StyleState
import com.milavio.style.menuitems.StyleGradientItem
import com.milavio.style.menuitems.StyleLightnessItem
import com.milavio.style.menuitems.StyleThemeVariantItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StyleViewMoel(
    val themeInteractor: ThemeInteractor,
) :
    BaseViewModel<StyleState, StyleEvent, StyleSideEffect>(StyleState()) {
    /**
     * Starts as GRAY and keeps that value until the flow reports, or the user picks, another
     * non-dynamic variant.
     */
    private var selectedVariant: ThemeVariant = ThemeVariant.GRAY

    init {
        viewModelScope.launch {
            themeInteractor.getThemeFlow()
                .collect {
                    onThemeInfoChanged(it)
                }
        }
    }

    /**
     * Returns the non-dynamic items and, separately, the dynamic item. A null or unknown name
     * leaves every item unchecked.
     */
    private fun variantItems(themeVariant: String?): Pair<List<StyleThemeVariantItem>, StyleThemeVariantItem?> {
        // runCatching turns a name that is not a ThemeVariant into null instead of letting valueOf
        // throw.
        val variant = themeVariant?.let { runCatching { ThemeVariant.valueOf(it) }.getOrNull() }
        variant?.let {
            if (it == ThemeVariant.DYNAMIC) {
                // A selected dynamic theme hides the other variants
                val dynamic = installedThemes[ThemeVariant.DYNAMIC]
                // If DYNAMIC is not installed, control falls through to the full list, where it
                // matches no key, so nothing is checked.
                if (dynamic != null) {
                    // The installed color wins, and the custom color is only the fallback.
                    val color = dynamic.second ?: getCustomColor(it)
                    return emptyList<StyleThemeVariantItem>() to
                        StyleThemeVariantItem(color, ThemeVariant.DYNAMIC, true, dynamic.first)
                }
            } else {
                // Building the list also records the variant, which keeps selectedVariant in step
                // with the stored theme.
                selectedVariant = it
            }
        }

        val list =
            installedThemes.map { entry ->
                val key = entry.key
                val (nameRes, entryColor) = entry.value
                val color = entryColor ?: getCustomColor(key)
                StyleThemeVariantItem(color, key, variant == key, nameRes)
            }

        // Null when DYNAMIC is not among installedThemes.
        val dynamic = list.find { it.variant == ThemeVariant.DYNAMIC }
        return list.filter { it.variant != ThemeVariant.DYNAMIC } to dynamic
    }

    /**
     * A null setting means follow the system, so UseSystem is checked only then.
     */
    private fun lightnessItems(themeDarkMode: Boolean?) =
        StyleLightnessItem.allItems.map { item ->
            when (item) {
                is StyleLightnessItem.UseDarkMode -> item.copy(themeDarkMode == true)
                is StyleLightnessItem.UseLightMode -> item.copy(themeDarkMode == false)
                is StyleLightnessItem.UseSystem -> item.copy(themeDarkMode == null)
            }
        }

    /**
     * UseGradient and NotUseGradient always get opposite checked values.
     */
    private fun gradientItems(themeGradientUsage: Boolean) =
        StyleGradientItem.allItems.map { item ->
            when (item) {
                is StyleGradientItem.NotUseGradient -> item.copy(themeGradientUsage.not())
                is StyleGradientItem.UseGradient -> item.copy(themeGradientUsage)
            }
        }

    private fun onThemeInfoChanged(themeInfo: ThemeInfo) {
        val (variantItems, dynamicItem) = variantItems(themeInfo.schemeVariant)
        // Copying the current state keeps any open dialog while the screen lists are replaced.
        val state = viewState.value

        updateViewState(
            state.copy(
                screenState = StyleScreenState(
                    lightnessItems(themeInfo.useDarkMode),
                    gradientItems(themeInfo.useGradient),
                    dynamicItem,
                    variantItems
                )
            )
        )
    }

    /**
     * Each event runs in its own coroutine in viewModelScope, so the interactor's setters can
     * suspend.
     */
    override fun processEvent(event: StyleEvent) {
        viewModelScope.launch {
            when (event) {
                is StyleEvent.OnChangeLightScheme -> themeInteractor.setThemeDarkMode(
                    when (event.item) {
                        is StyleLightnessItem.UseDarkMode -> true
                        is StyleLightnessItem.UseLightMode -> false
                        is StyleLightnessItem.UseSystem -> null
                    }
                )

                is StyleEvent.OnChangeGradient ->
                    themeInteractor.setThemeGradient(event.item is StyleGradientItem.UseGradient)
                is StyleEvent.OnChangeSchemeVariant -> themeInteractor.setThemeVariant(
                    if (event.item.variant == ThemeVariant.DYNAMIC) {
                        // Checking dynamic stores DYNAMIC. Unchecking it goes back to
                        // selectedVariant, which is GRAY if no other variant was ever seen.
                        if (event.item.isChecked) {
                            event.item.variant
                        } else {
                            selectedVariant
                        }
                    } else {
                        // Recorded before the write so that a later uncheck of the dynamic item
                        // returns to this variant.
                        selectedVariant = event.item.variant
                        event.item.variant
                    }.toString()
                )

                is StyleEvent.OnEditVariant ->
                    updateViewState(
                        viewState.value.copy(
                            dialogState = StyleDialogState.ChooseColor(event.item.variant)
                        )
                    )

                is StyleEvent.OnUpdateVariantColor -> themeInteractor.schemeVariant?.let {
                    // valueOf throws if the stored name is not a ThemeVariant.
                    setCustomColor(ThemeVariant.valueOf(it), event.color)
                    // The stored variant is switched to GRAY, and 100 ms later back to its old
                    // value, so it changes twice after the new custom color is saved.
                    themeInteractor.setThemeVariant("GRAY")
                    delay(100)
                    themeInteractor.setThemeVariant(it)
                }

                // Any dialog is dismissed by resetting it to None.
                StyleEvent.OnCloseDialog ->
                    updateViewState(viewState.value.copy(dialogState = StyleDialogState.None))
            }
        }
    }
}
