package com.milavio.webviewer.ui

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.webviewer.contract.WebViewerEvent

@Composable
fun SheetHeader() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .width(32.dp)
                .height(4.dp)
                .align(Alignment.TopCenter)
                .background(
                    MaterialTheme.colorScheme.outline,
                    RoundedCornerShape(50),
                ),
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPage(
    url: String,
    title: String? = null,
    onClose: (WebViewerEvent) -> Unit,
    onScrollTop: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // remember keeps one WebView for the life of this composable, so recomposition and url changes
    // reuse it instead of rebuilding it and losing its page state.
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            webViewClient = object : WebViewClient() {
                // Returning true after loadUrl keeps every followed link inside this sheet instead
                // of handing it to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?,
                ): Boolean {
                    url ?: return false
                    view.loadUrl(url)
                    return true
                }

                // Newer platforms call this overload and older ones the String version, so both
                // load in place.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    req: WebResourceRequest,
                ): Boolean {
                    view.loadUrl(req.url.toString())
                    return true
                }
            }
            setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                val webView = view as WebView
                // True whenever the page is scrolled away from its top.
                val canScrollUp =
                    webView.canScrollVertically(-1) // -1 checks if it can scroll "up" (negative direction)

                onScrollTop(canScrollUp)
            }
        }
    }

    LaunchedEffect(url) {
        // Colour 0 is fully transparent, so the loading wheel behind shows through until the page
        // paints.
        webView.setBackgroundColor(0)
        webView.loadUrl(url)
    }

    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    Surface(
        color = MaterialTheme.colorScheme.background,
        shape = shape,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)) {
            AppLoadingWheel(
                contentDescription = "Loading Wheel",
                modifier = Modifier.align(
                    Alignment.Center,
                ),
            )
        }
        // The factory hands over the remembered instance; update reports the scroll state on each
        // recomposition, before any scroll event fires.
        AndroidView(
            factory = {
                webView.apply {
                }
            },

            modifier = Modifier.background(Color.Transparent),
            update = {
                onScrollTop.invoke(
                    it.canScrollVertically(-1),
                )
            },
        )
        // Drawn last so the handle stays above the page.
        SheetHeader()
    }

    // Keyed on Unit, so onClose fires once, on leaving composition, not on url changes.
    DisposableEffect(Unit) {
        onDispose {
            onClose(WebViewerEvent.OnClose)
        }
    }
}
