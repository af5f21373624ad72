/*
 * Defines a router contract around a nullable NavController and a navigation-readiness check.
 */
package com.milavio.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

interface AppRouter {
    var navigationController: NavController?
    fun navigateBack()
}

fun NavController.isSafeToNavigate(): Boolean {
    return try {
        // Gives false with no current entry or a state below CREATED, and any thrown error also
        // gives false.
        currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
    } catch (e: Throwable) {
        false
    }
}
