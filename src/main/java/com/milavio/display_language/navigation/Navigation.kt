/*
 * Registers the display language destination in the navigation graph and provides a helper to open
 * it. The destination slides in toward the start and out toward the end, each over 300 ms with
 * ease-in easing, and draws the screen inside two background layers. The back callback given at
 * registration is passed straight to the screen.
 */
package com.milavio.display_language.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.milavio.core.design_system.component.AppBackground
import com.milavio.core.design_system.component.AppGradientBackground
import com.milavio.display_language.DisplayLanguageScreen

fun NavGraphBuilder.displayLanguageScreen(
  onBackClick: () -> Unit
) {
  // Pop transitions default to the enter/exit transitions given here.
  composable<DisplayLanguageRoute>(
    enterTransition = {
      slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(
          durationMillis = 300,
          easing = EaseIn
        )
      )
    },
    exitTransition = {
      slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(
          durationMillis = 300,
          easing = EaseIn
        )
      )
    }
  ) {
    AppBackground {
      AppGradientBackground {
        DisplayLanguageScreen(onBack = onBackClick)
      }
    }
  }
}

fun NavController.navigateToDisplayLanguage(
  navOptions: NavOptions = navOptions { }
) {
  // Navigates by the serializable route object; the default empty options add no extra back stack
  // behaviour.
  navigate(route = DisplayLanguageRoute, navOptions = navOptions)
}
