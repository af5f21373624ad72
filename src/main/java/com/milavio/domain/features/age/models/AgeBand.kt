/*
 * Age ranges a user can fall into, plus an UNKNOWN band.
 */
package com.milavio.domain.features.age.models

enum class AgeBand {
    CHILD_0_12, TEEN_13_15, TEEN_16_17, ADULT_18_PLUS,
    UNKNOWN
}
