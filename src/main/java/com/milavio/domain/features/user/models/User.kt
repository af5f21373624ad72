package com.milavio.domain.features.user.models

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Int,
    val registrationType: RegistrationType,
    var token: String?,
    val username: String?,
    val fullName: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?
)

/** Maps a stored registration code to its type; unknown codes count as anonymous. */
fun Int.getRegistrationTypeByValue(): RegistrationType =
    RegistrationType.entries.firstOrNull { it.value == this } ?: RegistrationType.ANONYMOUS
