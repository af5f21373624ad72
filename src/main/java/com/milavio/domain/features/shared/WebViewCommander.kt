package com.milavio.domain.features.shared

import com.milavio.domain.features.shared.models.WebLinkInfo
import kotlinx.coroutines.flow.StateFlow

interface WebViewCommander {
    /**
     * WebView actions
     */
    fun requestWebView(link: String, title: String)
    fun dismissWebView()

    fun openLink(link: String, title: String)

    /** State flow for the current state */
    val webViewStateFlow: StateFlow<WebLinkInfo?>
}
