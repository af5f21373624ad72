/*
 * Screen state holding both row lists, each defaulting to its item type's full list.
 */
package com.milavio.dialer_settings.contract

data class DialerSettingsScreenState(
    val topItems: List<DialerSettingsTopItem> = DialerSettingsTopItem.allItems,
    val bottomItems: List<DialerSettingsBottomItem> = DialerSettingsBottomItem.allItems
)
