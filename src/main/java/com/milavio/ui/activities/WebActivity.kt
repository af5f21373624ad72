package com.milavio.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the page at [URL_KEY] in a WebView, titled [TITLE_KEY]; links open inside it, Back goes back a page first. */
class WebActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        title = intent.getStringExtra(TITLE_KEY)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent.getStringExtra(URL_KEY)?.let(webView::loadUrl)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val URL_KEY = "url"
        const val TITLE_KEY = "title"
    }
}
