/*
 * Shows a web page in a Material bottom sheet dialog whose content is a Compose tree. showWithUrl
 * writes the URL and title into two Compose states and shows the dialog, and the composition
 * renders WebPage with them under the view model's theme. WebPage reports after scrolls whether
 * the page can still scroll up, and sheet dragging is turned off while it can. When the
 * composition is disposed, WebPage sends OnClose and destroys its WebView.
 */
package com.milavio.webviewer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.webviewer.R
import com.milavio.webviewer.contract.WebViewerEvent
import com.milavio.webviewer.ui.viewmodel.WebViewerViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.component.KoinComponent

class BottomSheetWebViewCompose(context: Context) : FrameLayout(context), KoinComponent {
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    /**
     * Read during composition, so writing it recomposes WebPage, and WebPage's LaunchedEffect
     * keyed on the URL then loads the new page.
     */
    internal val urlState: MutableState<String> = mutableStateOf("about:blank")
    internal val titleState = mutableStateOf<String?>(null)
    /**
     * Assigned only inside the composition when owner is not null, so reading it before the first
     * composition throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: WebViewerViewModel
    /**
     * Resolved once at construction; if neither the view tree nor the context gives a store owner,
     * the content composes nothing.
     */
    private val owner: ViewModelStoreOwner? =
        findViewTreeViewModelStoreOwner()
            ?: (context as? ViewModelStoreOwner)
    private val composeView =
        ComposeView(context).apply {
            // Dispose the composition when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

            setContent {
                owner?.let {
                    viewModel =
                        koinViewModel(
                            viewModelStoreOwner = it
                        )
                    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                    AppTheme(
                        useDarkMode = viewState.themeState.darkMode,
                        themeVariant = viewState.themeState.themeVariant
                    ) {
                        // WebPage passes true while the page can scroll up, so negating it keeps
                        // the sheet draggable only at the page top; e.g. 300px down, dragging is
                        // off until the page is back at 0.
                        WebPage(
                            url = urlState.value,
                            title = titleState.value,
                            onClose = viewModel::obtainEvent,
                            onScrollTop = { setSheetDraggable(!it) }
                        )
                    }
                }
            }
        }

    /**
     * Enables or disables dragging of the bottom sheet, so the
     * sheet does not move while the web content is scrolled.
     */
    private fun setSheetDraggable(draggable: Boolean) {
        // Null until the dialog has built its sheet container, in which case nothing changes.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).isDraggable = draggable
        }
    }

    init {
        dialog.setContentView(composeView)
        // Clearing the sheet's own background lets the rounded top corners of WebPage's Surface
        // show.
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
        }

        // The dialog starts uncancelable; showWithUrl turns on back-press and outside-touch
        // dismissal each time it shows.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    /**
     * Dismissing detaches the dialog window, which disposes the composition and so sends OnClose
     * and destroys the WebView.
     */
    fun close() = dialog.dismiss()

    fun showWithUrl(
        url: String,
        title: String? = null
    ) {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Stretches the sheet to full height and opens it expanded; skipCollapsed makes a downward
        // swipe go straight to hidden.
        dialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { sheet ->
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                BottomSheetBehavior.from(sheet).apply {
                    isHideable = true
                    skipCollapsed = true
                    isFitToContents = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        // Written before show, so the first frame already composes the requested URL.
        urlState.value = url
        titleState.value = title

        dialog.show()
    }
}

@Composable
fun SheetHeader() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // A 4dp bar with 50 percent corners gets fully round ends, centred at the top edge.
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

    // Created once and kept across recompositions, so a new URL reloads the same WebView.
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            webViewClient = object : WebViewClient() {
                // Link navigations load in this same WebView; true marks the request as handled
                // here, while a null URL returns false and falls back to default handling.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?,
                ): Boolean {
                    url ?: return false
                    view.loadUrl(url)
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    req: WebResourceRequest,
                ): Boolean {
                    view.loadUrl(req.url.toString())
                    return true
                }
            }
            // canScrollVertically(-1) is false only when the page is at its top.
            setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                val webView = view as WebView
                val canScrollUp =
                    webView.canScrollVertically(-1) // -1 checks if it can scroll "up" (negative direction)

                onScrollTop(canScrollUp)
            }
        }
    }

    // Reruns whenever url changes; colour 0 is fully transparent, so the loading wheel behind
    // stays visible until the page paints.
    LaunchedEffect(url) {
        webView.setBackgroundColor(0)
        webView.loadUrl(url)
    }

    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    // Surface stacks its children, so the wheel is drawn first, the WebView above it and the
    // handle on top.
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
                contentDesc = "Loading Wheel",
                modifier = Modifier.align(
                    Alignment.Center,
                ),
            )
        }
        // update runs on recomposition and re-reports the scroll position, keeping sheet dragging
        // in step after a URL change.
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
        SheetHeader()
    }

    // Keyed on Unit, so cleanup runs only when WebPage leaves the composition; the WebView is
    // detached from its parent before it is destroyed.
    DisposableEffect(Unit) {
        onDispose {
            onClose(WebViewerEvent.OnClose)
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }
}
