/*
 * Wraps the viewer's theme state, which defaults to both theme fields being null.
 */
package com.milavio.webviewer.ui

data class WebViewerState(
  val themeState: ThemeState = ThemeState(null, null),
)
