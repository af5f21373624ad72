package com.milavio.data.features.age

import com.google.android.play.agesignals.AgeSignalsResult
import com.milavio.domain.features.age.models.AgeBand
import com.milavio.domain.features.age.models.AgeInfo
import com.milavio.domain.features.age.models.AgeStatus

internal fun AgeSignalsResult.toAgeInfo(): AgeInfo {
    val rawApprovalStatus = userStatus()
    val approvalStatus = when (rawApprovalStatus) {
        0 -> AgeStatus.VERIFIED_ADULT
        1 -> AgeStatus.SUPERVISED
        2 -> AgeStatus.SUPERVISED_APPROVAL_PENDING
        3 -> AgeStatus.SUPERVISED_APPROVAL_DENIED
        4 -> AgeStatus.UNKNOWN
        else -> AgeStatus.UNSET
    }

    val ageLower = ageLower()
    val ageUpper = ageUpper()
    // Order matters: the child check runs first. A range spanning two teen bands, e.g. 13..17,
    // matches neither teen case and ends as UNKNOWN.
    val band = when {
        ageUpper != null && ageUpper <= 12 -> AgeBand.CHILD_0_12
        ageLower != null && ageLower >= 13 && ageUpper != null && ageUpper <= 15 -> AgeBand.TEEN_13_15
        ageLower != null && ageLower >= 16 && ageUpper != null && ageUpper <= 17 -> AgeBand.TEEN_16_17
        ageLower != null && ageLower >= 18 -> AgeBand.ADULT_18_PLUS
        // A verified adult without an age range still counts as ADULT_18_PLUS.
        approvalStatus == AgeStatus.VERIFIED_ADULT -> AgeBand.ADULT_18_PLUS
        else -> AgeBand.UNKNOWN
    }

    val currentStatus = userStatus()
    // Only codes 1, 2 and 3 count as supervised.
    val isSupervised = currentStatus == 1
        || currentStatus == 2
        || currentStatus == 3

    return AgeInfo(
        approvalStatus,
        band,
        ageLower,
        ageUpper,
        isSupervised,
        installId(),
        mostRecentApprovalDate()
    )
}
