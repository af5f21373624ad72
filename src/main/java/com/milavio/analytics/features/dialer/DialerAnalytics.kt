/*
 * Reports dialer analytics: dialing events tagged with their context, and favorite-screen clicks
 * labelled by contact kind.
 */
package com.milavio.analytics.features.dialer

import androidx.core.bundle.bundleOf
import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.dialingEvent(dialingContext: String?) {
    // Null or empty contexts send nothing, so a dialing_event is never sent with a blank context.
    if (dialingContext.isNullOrEmpty()) return
    sendEvent(
        name = "dialing_event",
        params = bundleOf("dialing_context" to dialingContext)
    )
}

fun AnalyticsProvider.favoriteScreenClick(isStarred: Boolean) {
    sendEvent(
        name = "favorite_screen_click",
        params = bundleOf(
            "contact_type" to if (isStarred) "favorite" else "frequently_used"
        )
    )
}
