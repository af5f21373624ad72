/*
 * Decides whether a restricted feature may be used, reading fresh age info from AgeRepository on
 * each call.
 */
package com.milavio.data.features.age

import com.milavio.domain.features.age.models.AgeBand
import com.milavio.domain.features.age.models.RestrictedFeature

class AgeInteractor(
    private val repository: AgeRepository
) {

    suspend fun isFeatureAllowed(feature: RestrictedFeature): Boolean {
        val info = repository.getAge()
        // With no else branch, any new RestrictedFeature value must get a branch here; an UNKNOWN
        // band is allowed.
        return when (feature) {
            RestrictedFeature.CONTACTS,
            RestrictedFeature.CAL_LOG,
            RestrictedFeature.PROTECT -> info.band != AgeBand.CHILD_0_12
        }
    }
}
