/*
 * Age verification states, including supervised approval outcomes and an UNSET state.
 */
package com.milavio.domain.features.age.models

enum class AgeStatus {
    VERIFIED_ADULT,
    SUPERVISED,
    SUPERVISED_APPROVAL_PENDING,
    SUPERVISED_APPROVAL_DENIED,
    UNKNOWN,
    UNSET
}
