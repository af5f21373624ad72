/*
 * Enumerates the three restrictable features kept with the age models.
 */
package com.milavio.domain.features.age.models

enum class RestrictedFeature {
    CONTACTS,
    CAL_LOG,
    PROTECT
}
