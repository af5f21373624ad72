package com.milavio.core.design_system.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun AppHeadlineMedium(text: String) {
    Text(text = text, style = MaterialTheme.typography.headlineMedium)
}

@Composable
fun AppLabelLarge(text: String) {
    Text(text = text, style = MaterialTheme.typography.labelLarge)
}
