package com.milavio.domain.features.contacts.models

data class Phone(
    val value: String,
    val type: Int,
    val label: String,
    val isPrimary: Boolean,
    val isSuperPrimary: Boolean
) {
    /** The number the user chose as default for the contact. */
    val isDefault: Boolean get() = isPrimary || isSuperPrimary
}
