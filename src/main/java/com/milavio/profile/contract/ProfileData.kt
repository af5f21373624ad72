package com.milavio.profile.contract

/**
 * Dane profilu użytkownika.
 */
data class ProfileData(
    val name: String = "",
    val subtitle: String? = null,
    val photoUri: String? = null,
)
