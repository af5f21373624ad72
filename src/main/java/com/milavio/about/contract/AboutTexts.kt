/*
 * Bundles the app icon, name and version values that the About view state carries.
 */
package com.milavio.about.contract

data class AboutTexts(
    val appIcon : Int,
    val appName : String,
    val appVersion : String,
    val appVersionCode  : Int
)
