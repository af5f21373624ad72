/*
 * Snapshot of a user's age state: status, band, optional age bounds, supervision, install id and
 * latest approval date.
 */
package com.milavio.domain.features.age.models

import java.util.Date

data class AgeInfo(
    val status: AgeStatus,
    val band: AgeBand,
    val ageLower: Int?,
    val ageUpper: Int?,
    val isSupervised: Boolean,
    val installId: String?,
    val mostRecentApprovalDate: Date?,
) {
    /**
     * True if either check passes; e.g. status UNKNOWN with band ADULT_18_PLUS still counts as
     * adult.
     */
    val isAdult get() = (status == AgeStatus.VERIFIED_ADULT || band == AgeBand.ADULT_18_PLUS)
}
