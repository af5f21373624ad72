package com.milavio.enrichment.flow

/** Host of the enrichment sheets; each sheet is addressed by its tag ("description", "processing"). */
interface EnrichmentBottomSheetManager {
    var enrichmentBottomSheets: MutableMap<String, EnrichmentBottomSheet>
    fun showEnrichActivity(enrichmentBottomSheet: EnrichmentBottomSheet, tag: String)
    fun setHideable(isHideable: Boolean, tag: String)
    fun hideEnrichActivity(tag: String)
}
