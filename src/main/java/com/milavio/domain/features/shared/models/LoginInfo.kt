/*
 * Immutable login sheet state: origin, opening and closing flags, outcome, and optional post-login
 * callback.
 */
package com.milavio.domain.features.shared.models

data class LoginInfo(
    val cameFrom: String? = null,
    val isOpening: Boolean = false,
    val isClosing: Boolean = false,
    val isLoggedSuccessfully: Boolean? = null,
    val postLoginAction: (() -> Unit)? = null
)
