package com.milavio.recent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Composable slot content that takes a Modifier and draws nothing.
internal val emptyContent: @Composable (Modifier) -> Unit = {}
