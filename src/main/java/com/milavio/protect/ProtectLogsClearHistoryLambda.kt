/*
 * Provides a parameterless composable that shows one localized text label, taking its color and
 * typography from the current MaterialTheme.
 */
package com.milavio.protect

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// "Clean all history" label drawn in the error color.
@Suppress("FunctionName")
internal object ProtectLogsClearHistoryLambda {
  @Composable
  fun render() {
    // Both values come from the MaterialTheme where render is called, so wrapping the call in
    // another theme restyles the label.
    val labelLarge = MaterialTheme.typography.labelLarge
    val errorColor = MaterialTheme.colorScheme.error
    Text(
      text = stringResource(
        id = R.string.CoreResStringsCleanAllHistory
      ),
      color = errorColor,
      style = labelLarge
    )
  }
}
