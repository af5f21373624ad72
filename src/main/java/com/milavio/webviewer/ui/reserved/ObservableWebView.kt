package com.milavio.webviewer.ui.reserved

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** WebView of the bottom_sheet_webview layout. */
class ObservableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
