package com.milavio.data.features.enrich

import com.milavio.domain.features.enrich.EnrichRepository
import com.milavio.domain.features.enrich.models.EnrichRequest
import com.milavio.domain.features.enrich.models.EnrichResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnrichRepositoryImpl(
    private val restSource: EnrichRestSource
) : EnrichRepository {
    override suspend fun getEnrichmentContacts(request: EnrichRequest): EnrichResponse =
        withContext(Dispatchers.IO) { restSource.getEnrichmentContacts(request = request) }
}
