/*
 * Closed set of web viewer events, holding one case: OnClose.
 */
package com.milavio.webviewer.contract

sealed interface WebViewerEvent {
    data object OnClose : WebViewerEvent
}
