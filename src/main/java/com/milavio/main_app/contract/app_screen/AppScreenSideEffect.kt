/*
 * Screen effects, where ShowSnackBar pairs a message with an optional label and callback.
 */
package com.milavio.main_app.contract.app_screen

sealed interface AppScreenSideEffect {
    data class ShowSnackBar(
        val message: String,
        val actionLabel: String?,
        val action: (() -> Unit)? = null
    ) : AppScreenSideEffect
}
