/*
 * Contract for clearing app state and its notifications as two separate calls.
 */
package com.milavio.domain.features.app

interface CleanableApp {
    fun cleanApp()
    fun cleanNotifications()
}
