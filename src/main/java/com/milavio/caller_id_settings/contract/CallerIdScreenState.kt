/*
 * Holds the option rows the settings screen renders, empty by default.
 */
package com.milavio.caller_id_settings.contract

import com.milavio.caller_id_settings.items.ListItem

data class CallerIdScreenState(
    val options: List<ListItem> = emptyList(),
)
