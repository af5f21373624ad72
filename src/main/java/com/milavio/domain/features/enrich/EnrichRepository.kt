package com.milavio.domain.features.enrich

import com.milavio.domain.features.enrich.models.EnrichRequest
import com.milavio.domain.features.enrich.models.EnrichResponse

interface EnrichRepository {
    suspend fun getEnrichmentContacts(request: EnrichRequest): EnrichResponse
}
