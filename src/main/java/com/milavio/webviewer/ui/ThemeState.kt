/*
 * Pairs an optional theme variant name with an optional dark-mode flag, either possibly null.
 */
package com.milavio.webviewer.ui

data class ThemeState(
    val themeVariant: String?,
    val darkMode: Boolean?,
)
