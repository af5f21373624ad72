/*
 * Draws the About screen with fixed sample texts and a handler that drops every event, so no view
 * model or repository is needed. The shared instance lets the surface wrapper call it without
 * building one.
 */
package com.milavio.about

import androidx.compose.runtime.Composable
import com.milavio.about.contract.AboutEvent
import com.milavio.about.contract.AboutTexts
import com.milavio.about.contract.AboutViewState

internal class AboutScreenPreviewLambda {

    companion object {
        val instance = AboutScreenPreviewLambda()
    }

    /**
     * Drops every event, so taps in the preview change nothing.
     */
    private fun ignoreEvent(event: AboutEvent) = Unit

    @Composable
    fun renderPreview() {
        val state = AboutViewState(
            texts = AboutTexts(
                appIcon = R.drawable.ic_easy_dialer_launcher_foreground,
                appName = "Easy Caller ID",
                appVersion = "99.7.0",
                appVersionCode = 564654
            )
        )
        About(
            viewState = state,
            obtainEvent = ::ignoreEvent
        )
    }

}
