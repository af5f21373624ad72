package com.milavio.data.features.age

import android.content.Context
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class AgeSource(
    context: Context
) {

    private val manager = AgeSignalsManagerFactory.create(context)

    /**
     * Any exception from the request other than cancellation becomes a result with only status UNKNOWN set, which toAgeInfo maps
     * to AgeStatus.UNKNOWN instead of failing.
     */
    suspend fun getAgeInfo(): AgeSignalsResult = try {
        manager.checkAgeSignals(AgeSignalsRequest.builder().build()).await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Status UNKNOWN is reported when the age signals could not be read
        AgeSignalsResult.builder()
            .setUserStatus(AgeSignalsVerificationStatus.UNKNOWN)
            .build()
    }

}
