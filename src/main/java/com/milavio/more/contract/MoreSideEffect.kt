/*
 * One-off actions the More screen emits; only NavigateByItem carries data, a BaseItem to navigate
 * by, while the rest are plain objects.
 */
package com.milavio.more.contract

import com.milavio.core.design_system.model.BaseItem

sealed interface MoreSideEffect {
    data class NavigateByItem(
        val item: BaseItem,
    ) : MoreSideEffect

    data object OpenProfile : MoreSideEffect
    data object SetAsDefaultDialer : MoreSideEffect
    data object NavigateToEnrichment : MoreSideEffect
    data object OpenSupport : MoreSideEffect
}
