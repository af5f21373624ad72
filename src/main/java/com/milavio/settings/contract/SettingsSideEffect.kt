/*
 * NavigateByItem is a one-off effect requesting navigation for the given BaseItem.
 */
package com.milavio.settings.contract

import com.milavio.core.design_system.model.BaseItem

sealed interface SettingsSideEffect {
    data class NavigateByItem(val item: BaseItem) : SettingsSideEffect
}
