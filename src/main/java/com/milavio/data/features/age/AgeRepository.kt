/*
 * Fetches the raw age-signals result from AgeSource and converts it to AgeInfo.
 */
package com.milavio.data.features.age

import com.milavio.domain.features.age.models.AgeInfo

class AgeRepository(
    private val source: AgeSource
) {

    suspend fun getAge(): AgeInfo = source.getAgeInfo().toAgeInfo()
}
