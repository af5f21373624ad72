/*
 * A fragment built on ComposeFragment whose Content composable emits no UI.
 */
package com.milavio.enrichment.result

import androidx.compose.runtime.Composable
import com.milavio.libraries.core.compose.ComposeFragment

class EnrichmentResultFragment : ComposeFragment() {

    @Composable
    override fun Content() {
    }
}
