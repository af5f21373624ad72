/*
 * Defines the three top settings items of the dialer settings, each pairing a string resource
 * title id with an optional value that defaults to null.
 */
package com.milavio.dialer_settings.contract

import com.milavio.core.design_system.model.BaseItem
import com.milavio.dialer_settings.R

sealed class DialerSettingsTopItem : BaseItem() {
    data class T9Language(
        override val titleId: Int = R.string.CoreResStringsT9Language,
        override val value: String? = null,
    ) : DialerSettingsTopItem()
    data class AdditionalT9Language(
        override val titleId: Int = R.string.CoreResStringsAdditionalT9Language,
        override val value: String? = null,
    ) : DialerSettingsTopItem()
    data class MissedCallsNotifications(
        override val titleId: Int = R.string.CoreResStringsMissedCallsNotifications,
        override val value: String? = null,
    ) : DialerSettingsTopItem()

    companion object {
        /**
         * Built with default arguments, so every entry has a null value; set values on data-class
         * copies, since these shared instances are immutable.
         */
        val allItems: List<DialerSettingsTopItem> =
            listOf(T9Language(), AdditionalT9Language(), MissedCallsNotifications())
    }
}
