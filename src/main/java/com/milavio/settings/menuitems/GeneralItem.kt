/*
 * Defines the general settings menu entries as sealed BaseItem subclasses. Each subclass defaults
 * its title string and icon drawable and leaves its value null. The file also provides one
 * instance of each entry in a fixed list.
 */
package com.milavio.settings.menuitems

import com.milavio.core.design_system.model.BaseItem
import com.milavio.settings.R

sealed class GeneralItem : BaseItem() {
    data class DisplayLanguage(
        override val titleId: Int = R.string.CoreResStringsSettingsDisplayLanguage,
        override val value: String? = null,
        override val iconId: Int? = R.drawable.ic_g_translate
    ) : GeneralItem()

    data class StartupScreen(
        override val titleId: Int = R.string.CoreResStringsSettingsStartupScreen,
        override val value: String? = null,
        override val iconId: Int? = R.drawable.ic_startup_page
    ) : GeneralItem()

    data class FavoriteClickAction(
        override val titleId: Int = R.string.CoreResStringsSettingsFavoriteClickAction,
        override val value: String? = null,
        override val iconId: Int? = R.drawable.ic_kid_star
    ) : GeneralItem()

    companion object {
        /**
         * Every entry here keeps its constructor defaults, so each value starts as null until a
         * data-class copy sets one.
         */
        val allItems = listOf(
            DisplayLanguage(),
            StartupScreen(),
            FavoriteClickAction()
        )
    }
}
