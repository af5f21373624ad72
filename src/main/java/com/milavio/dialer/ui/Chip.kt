package com.milavio.dialer.ui

import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun Chip(text: String, onClick: () -> Unit) {
    SuggestionChip(onClick = onClick, label = { Text(text) })
}
