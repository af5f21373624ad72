/*
 * Holds the screen's title and description text, with fixed English defaults.
 */
package com.milavio.missing_permissions.contract.disclaimer

data class DisclaimerScreenState(
    val title: String = "Permission is missing",
    val description: String = "Open settings and set permissions",
)
