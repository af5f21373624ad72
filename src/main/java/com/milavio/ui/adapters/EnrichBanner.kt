package com.milavio.ui.adapters

import androidx.compose.runtime.Composable
import com.milavio.core.design_system.no_items.GetMoreFromContacts

/**
 * The enrich banner row of the old contacts list: its action enriches, its close button dismisses.
 */
@Composable
internal fun EnrichBanner(onAction: () -> Unit, onDismiss: () -> Unit) {
    GetMoreFromContacts(onClose = onDismiss, onEnrichClick = onAction)
}
