package com.milavio.contact_details.ui.viewmodel

import com.milavio.contact_details.contract.ContactDetailsEvent
import kotlinx.coroutines.delay

/**
 * Applies an image-based colour scheme. When an image is given, waits 500ms before
 * forwarding it; a null image is forwarded right away.
 */
internal suspend fun ContactDetailsViewModel.setImageBasedScheme(event: ContactDetailsEvent) {
    // The cast throws for any other event type and smart-casts event, so imageUri is read directly
    // below.
    if ((event as ContactDetailsEvent.OnSetImageBasedScheme).imageUri != null) {
        delay(500L)
    }
    themeInteractor.setImageBasedTheme(event.imageUri)
}
