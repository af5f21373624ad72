/*
 * Provides a parameterless composable that draws the shared edit icon, tinted with the theme's
 * onSurface color.
 */
package com.milavio.protect

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

@Suppress("FunctionName")
internal object ProtectScreenEditIconLambda {
  @Composable
  fun render() {
    // A null content description makes screen readers skip the icon.
    Icon(
      imageVector = AppIcons.edit,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.onSurface
    )
  }
}
