/*
 * Converts an age-signals result into the domain AgeInfo by mapping the verification status,
 * deriving an age band from the reported bounds, and flagging supervised accounts. The install id
 * and latest approval date are copied through unchanged.
 */
package com.milavio.data.features.age

import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import com.milavio.domain.features.age.models.AgeBand
import com.milavio.domain.features.age.models.AgeInfo
import com.milavio.domain.features.age.models.AgeStatus

internal fun AgeSignalsResult.toAgeInfo(): AgeInfo {
    val rawApprovalStatus = userStatus()
    // Any status not listed here, including null, becomes UNSET.
    val approvalStatus = when (rawApprovalStatus) {
        AgeSignalsVerificationStatus.VERIFIED -> AgeStatus.VERIFIED_ADULT
        AgeSignalsVerificationStatus.SUPERVISED -> AgeStatus.SUPERVISED
        AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING -> AgeStatus.SUPERVISED_APPROVAL_PENDING
        AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED -> AgeStatus.SUPERVISED_APPROVAL_DENIED
        AgeSignalsVerificationStatus.UNKNOWN -> AgeStatus.UNKNOWN
        else -> AgeStatus.UNSET
    }

    val ageLower = ageLower()
    val ageUpper = ageUpper()
    // Branches are tried in order: lower 13 and upper 15 gives TEEN_13_15, while lower 13 and
    // upper 17 fits no range and gives UNKNOWN unless the user is verified.
    val band = when {
        ageUpper != null && ageUpper <= 12 -> AgeBand.CHILD_0_12
        ageLower != null && ageLower >= 13 && ageUpper != null && ageUpper <= 15 -> AgeBand.TEEN_13_15
        ageLower != null && ageLower >= 16 && ageUpper != null && ageUpper <= 17 -> AgeBand.TEEN_16_17
        ageLower != null && ageLower >= 18 -> AgeBand.ADULT_18_PLUS
        // A verified adult with no bounds still counts as 18 plus.
        approvalStatus == AgeStatus.VERIFIED_ADULT -> AgeBand.ADULT_18_PLUS
        else -> AgeBand.UNKNOWN
    }

    val currentStatus = userStatus()
    // Only the three SUPERVISED codes count as supervised.
    val isSupervised = currentStatus == AgeSignalsVerificationStatus.SUPERVISED
        || currentStatus == AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING
        || currentStatus == AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED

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
