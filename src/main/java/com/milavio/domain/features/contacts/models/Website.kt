package com.milavio.domain.features.contacts.models

data class Website(
    val value: String,
    val type: Int,
    val label: String
)
