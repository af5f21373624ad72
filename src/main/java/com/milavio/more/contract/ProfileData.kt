/*
 * Immutable profile holder whose subtitle and photo URI may be null.
 */
package com.milavio.more.contract

data class ProfileData(
    val name: String = "",
    val subtitle: String? = null,
    val photoUri: String? = null,
)
