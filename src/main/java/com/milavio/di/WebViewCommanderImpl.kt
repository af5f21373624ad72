/*
 * Offers two ways to show a page. requestWebView publishes a link and title on a StateFlow for an
 * observer to show, and dismissWebView clears it back to null. openLink instead starts WebActivity
 * directly.
 */
package com.milavio.di

import android.content.Context
import android.content.Intent
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.shared.models.WebLinkInfo
import com.milavio.ui.activities.WebActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WebViewCommanderImpl(private val context: Context) : WebViewCommander {

    private val mutableWebViewState = MutableStateFlow<WebLinkInfo?>(null)
    /**
     * The flow is exposed read-only, so only this class changes the published value.
     */
    override val webViewStateFlow: StateFlow<WebLinkInfo?> = mutableWebViewState

    override fun requestWebView(link: String, title: String) {
        mutableWebViewState.value = WebLinkInfo(link, title)
    }

    override fun openLink(link: String, title: String) {
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra(WebActivity.URL_KEY, link)
            putExtra(WebActivity.TITLE_KEY, title)
            // A new task is required because the constructor context may not be an Activity, and
            // startActivity from a non-Activity context needs this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun dismissWebView() {
        mutableWebViewState.value = null
    }
}
