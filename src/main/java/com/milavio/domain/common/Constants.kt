/*
 * Holds compile-time constants shared across the app: legal and info page addresses, request
 * context codes, a worker tag and a serialization version.
 */
package com.milavio.domain.common

object Constants {
    const val URL_ABOUT = "https://www.vendor.example"
    const val URL_TERMS_OF_USE = "https://www.vendor.example/terms-of-use"
    const val URL_PRIVACY_POLICY = "https://www.vendor.example/privacy-policy"
    const val URL_PRIVACY_NOTICE = "https://www.partner.example/legal/privacy_notice"
    const val URL_CCPA = "https://www.vendor.example/ccpa"

    /**
     * Each request context is a distinct integer from 0 to 3, so reusing a value would make two
     * contexts indistinguishable.
     */
    const val REQUEST_CONTEXT_PHONE_TRIGGER = 0
    const val REQUEST_CONTEXT_CALL_LOG = 1
    const val REQUEST_CONTEXT_SEARCH = 2
    const val REQUEST_CONTEXT_CLIPBOARD = 3

    const val APP_LOG_WORKER_TAG = "appLogWorker"

    const val SERIAL_VERSION = 2
}
