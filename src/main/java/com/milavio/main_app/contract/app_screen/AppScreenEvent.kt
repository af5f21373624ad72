/*
 * Inputs for the app screen: selecting a destination, toggling the gradient on or off, and passing
 * in a NavController.
 */
package com.milavio.main_app.contract.app_screen

import androidx.navigation.NavController
import com.milavio.main_app.navigation.TopLevelDestination

sealed interface AppScreenEvent {
    data class OnUpdateLastScreen(val item: TopLevelDestination) : AppScreenEvent
    data class OnDisableGradient(val disable: Boolean) : AppScreenEvent
    data class OnSaveNavController(val navController: NavController) : AppScreenEvent
}
