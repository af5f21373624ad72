/*
 * Keeps one lambda, built once inside a private object, that places a blank 16 dp high Spacer when
 * invoked as a lazy list item.
 */
package com.milavio.account.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object ItemSpacerLambda {
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
