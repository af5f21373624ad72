/*
 * Defines the toggle rows of the caller ID settings screen as a sealed hierarchy extending
 * OnOffItem. Each subtype supplies its own title string resource and defaults to unselected and
 * enabled. Being data classes, rows can be copied with a changed selected or disabled flag.
 */
package com.milavio.caller_id_settings.items

import androidx.annotation.StringRes
import com.milavio.caller_id_settings.R
import com.milavio.core.design_system.model.OnOffItem

sealed class ListItem: OnOffItem() {

    data class ShowUnknownCallers(
        @StringRes override val titleId: Int = R.string.CoreResStringsShowUnknownCallers,
        override val selected: Boolean = false,
        override val disabled: Boolean = false,
    ): ListItem()

    data class IdentifyWithCopying(
        @StringRes override val titleId: Int = R.string.CoreResStringsIdentifyWhenCopyingANumber,
        override val selected: Boolean = false,
        override val disabled: Boolean = false,
    ): ListItem()

    data class ShowCallerDetails(
        @StringRes override val titleId: Int = R.string.CoreResStringsShowCallerDetailsAfterCall,
        override val selected: Boolean = false,
        override val disabled: Boolean = false,
    ): ListItem()

    companion object {
        /**
         * Starting rows built with default arguments, so each begins unselected and enabled.
         */
        val allItems = listOf(
            ShowUnknownCallers(),
            ShowCallerDetails(),
        )
    }
}
