/*
 * One-off effects for the About screen; navigating back is the only one.
 */
package com.milavio.about.contract

import com.milavio.libraries.core.compose.BaseSideEffect

sealed interface AboutSideEffect: BaseSideEffect {
    data object NavigateBack : AboutSideEffect
}
