/*
 * Provides a parameterless composable that renders one localized label in the theme's labelLarge
 * style and error color.
 */
package com.milavio.protect

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// "Unblock all" label drawn in the error color.
@Suppress("FunctionName")
internal object ProtectScreenUnblockAllTextLambda {
  @Composable
  fun render() {
    // Both values come from the MaterialTheme where render is called, so wrapping the call in
    // another theme restyles the label.
    val labelLarge = MaterialTheme.typography.labelLarge
    val errorColor = MaterialTheme.colorScheme.error
    Text(
      text = stringResource(
        id = R.string.CoreResStringsUnblockAll
      ),
      color = errorColor,
      style = labelLarge
    )
  }
}
