package com.milavio.data.features.enrich

import com.milavio.domain.features.enrich.models.EnrichRequest
import com.milavio.domain.features.enrich.models.EnrichResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EnrichRestSource {
    @POST("user/authenticated/enrich_contacts")
    suspend fun getEnrichmentContacts(
        @Header("ClientAppKey") clientAppKey: String = "ANDROID_TEST",
        @Body request: EnrichRequest,
    ): EnrichResponse
}
