/*
 * Holds one email address with an integer type code and a text label; all three fields are
 * mutable.
 */
package com.milavio.domain.features.contacts.models

data class Email(
    var value: String,
    var type: Int,
    var label: String
)
