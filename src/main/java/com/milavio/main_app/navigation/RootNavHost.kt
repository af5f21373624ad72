/*
 * Hosts the app's top-level navigation graph, putting the onboarding and main app destinations
 * under one controller. The caller picks which one opens first by passing its route class.
 */
package com.milavio.main_app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.milavio.onboarding.navigation.onboardingSection
import kotlin.reflect.KClass

@Composable
fun RootNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: KClass<*>,
    onStart: () -> Unit = {},
    onStartEnrichmentScreen: (String) -> Unit = {},
) {
    // startDestination must be one of the route classes registered in this builder.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        onboardingSection(onStart)
        mainAppSection(onStartEnrichmentScreen)
    }
}
