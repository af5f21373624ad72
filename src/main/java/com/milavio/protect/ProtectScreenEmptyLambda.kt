/*
 * Provides a parameterless composable that emits no UI.
 */
package com.milavio.protect

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal object ProtectScreenEmptyLambda {
  @Composable
  fun render() {
    // Intentionally renders nothing.
  }
}
