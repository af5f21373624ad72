/*
 * Holds one event whose startDate stays a plain string, with an integer type code and label.
 */
package com.milavio.domain.features.contacts.models

data class EventInfo(
    val startDate: String,
    val type: Int,
    val label: String
)
