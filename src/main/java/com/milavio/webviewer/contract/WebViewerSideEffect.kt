/*
 * Sealed web viewer side-effect type; no subtypes are declared here.
 */
package com.milavio.webviewer.contract

sealed interface WebViewerSideEffect {

}
