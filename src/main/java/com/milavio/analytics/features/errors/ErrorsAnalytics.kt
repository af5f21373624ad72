/*
 * Reports login and registration failures as analytics events, sending the error code and message,
 * plus the registration type and transaction id for login.
 */
package com.milavio.analytics.features.errors

import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.loginError(
    code: Int,
    errorMessage: String?,
    userRegType: Int,
    transactionId: String?
) {
    // The message and transaction id may be null and go to bundleOf as they are, without a null
    // check.
    sendEvent(
        name = "login_error",
        params = bundleOf(
            "error_code_login" to code,
            "login_registration_type" to userRegType,
            "error_message_login" to errorMessage,
            "transaction-id" to transactionId
        )
    )
}

fun AnalyticsProvider.registerError(code: Int, errorMessage: String?) {
    sendEvent(
        name = "register_error",
        params = bundleOf(
            "error_code_register" to code,
            "error_message_register" to errorMessage
        )
    )
}
