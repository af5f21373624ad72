/*
 * Common side effects a screen can receive: deep-link navigation with optional back-stack popping,
 * going back, going back to a destination id, and showing a message.
 */
package com.milavio.libraries.core.compose

import androidx.annotation.IdRes
import androidx.navigation.NavDeepLinkRequest

interface DefaultSideEffect : BaseSideEffect {
    class Navigate(
        val request: NavDeepLinkRequest,
        @param:IdRes val popUpTo: Int? = null,
        val inclusive: Boolean? = null,
    ) : DefaultSideEffect

    object NavigateBack : DefaultSideEffect

    class NavigateBackTo(@param:IdRes val to: Int, val inclusive: Boolean = false) : DefaultSideEffect

    class ShowMessageText(val text: String) : DefaultSideEffect
    class ShowMessageTextRes(val textResId: String) : DefaultSideEffect
}
