/*
 * Provides a parameterless composable that draws the shared add icon, tinted with the theme's
 * onSurface color.
 */
package com.milavio.protect

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

@Suppress("FunctionName")
internal object ProtectScreenAddIconLambda {
  @Composable
  fun render() {
    // A null content description makes screen readers skip the icon.
    Icon(
      imageVector = AppIcons.add,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.onSurface
    )
  }
}
