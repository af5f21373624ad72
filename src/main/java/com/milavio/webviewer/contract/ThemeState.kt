/*
 * Holds a theme variant and dark-mode flag; either may be null.
 */
package com.milavio.webviewer.contract

data class ThemeState(
    val themeVariant: String?,
    val darkMode: Boolean?
)
