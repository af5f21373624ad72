/*
 * Defines an empty composable that draws nothing, used as an info step's default image.
 */
package com.milavio.onboarding.contract

import androidx.compose.runtime.Composable

internal val PlaceholderLambda: @Composable () -> Unit = {}
