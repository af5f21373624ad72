/*
 * Provides a parameterless composable that shows one localized title string in the theme's
 * headlineLarge style and onSurface color.
 */
package com.milavio.protect

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Screen title in the headline style.
@Suppress("FunctionName")
internal object ProtectScreenProtectTextLambda {
  @Composable
  fun render() {
    // Theme values are read during composition, so the title recomposes when the MaterialTheme
    // around it changes.
    val onSurface = MaterialTheme.colorScheme.onSurface
    val headlineLarge = MaterialTheme.typography.headlineLarge
    Text(
      text = stringResource(
        id = R.string.CoreResStringsProtect
      ),
      color = onSurface,
      style = headlineLarge
    )
  }
}
