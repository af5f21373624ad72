/*
 * Defines the two bottom-section on/off rows, tone and vibration on keypress, as OnOffItem
 * subtypes whose defaults are unselected with no value.
 */
package com.milavio.dialer_settings.contract

import com.milavio.core.design_system.model.OnOffItem
import com.milavio.dialer_settings.R

sealed class DialerSettingsBottomItem : OnOffItem() {
    data class ToneOnKeyPress(
        override val titleId: Int = R.string.CoreResStringsToneOnKeypress,
        override val value: String? = null,
        override val selected: Boolean = false
    ) : DialerSettingsBottomItem()

    data class VibrateOnKeyPress(
        override val titleId: Int = R.string.CoreResStringsVibrateOnKeypress,
        override val value: String? = null,
        override val selected: Boolean = false
    ) : DialerSettingsBottomItem()

    companion object {
        /**
         * Built once when the companion loads, in display order; DialerSettingsScreenState uses
         * this list as its default bottom rows.
         */
        val allItems: List<DialerSettingsBottomItem> =
            listOf(
                ToneOnKeyPress(),
                VibrateOnKeyPress()
            )
    }
}
