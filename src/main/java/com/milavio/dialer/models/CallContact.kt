/*
 * Holds display details for one call party, with empty-string, false and null defaults.
 */
package com.milavio.dialer.models

data class CallContact(
    var name: String = "",
    var photoUri: String = "",
    var number: String = "",
    var numberLabel: String = "",
    val isSpam: Boolean? = null,
    var isContact: Boolean = false
)
