/*
 * Carries the package name, version name and version code as strings, empty by default.
 */
package com.milavio.feature.debugger.plugin.build_info.ui

data class BuildInfoViewState(
    val packageName: String = "",
    val versionName: String = "",
    val versionCode: String = "",
)
