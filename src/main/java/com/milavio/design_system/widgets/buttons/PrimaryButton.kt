package com.milavio.design_system.widgets.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Full-height rounded button labelled [text]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, onClick: () -> Unit, text: String) {
    Button(onClick = onClick, modifier = modifier.height(48.dp), shape = RoundedCornerShape(24.dp)) {
        Text(text)
    }
}
