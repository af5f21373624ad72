package com.milavio.domain.features.contacts.models

data class Organization(
    val company: String,
    val jobPosition: String
)
