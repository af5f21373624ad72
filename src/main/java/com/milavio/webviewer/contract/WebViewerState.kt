/*
 * Web viewer screen state, defaulting to a theme with both fields null.
 */
package com.milavio.webviewer.contract

data class WebViewerState(
    val themeState: ThemeState = ThemeState(null, null)
)
