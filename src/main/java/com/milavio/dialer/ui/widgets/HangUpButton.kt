/*
 * Draws a pill-shaped end-call button of fixed 80 by 183 dp in the theme's error colours, with an
 * icon stacked above an optional label.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Every parameter has a default, so a bare call shows the end-call icon and does nothing when
 * tapped.
 */
@Composable
fun HangUpButton(text: String? = null, contentColor: Color = MaterialTheme.colorScheme.onError, containerColor: Color = MaterialTheme.colorScheme.error, icon: ImageVector = Icons.Filled.CallEnd, onClick: () -> Unit = {}) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side, 40 dp of the 80 dp
    // height, giving semicircular ends.
    Button(
        onClick = onClick,
        Modifier
            .height(80.dp)
            .width(183.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor, contentColor),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier) {
            // The tint is passed explicitly, so a custom contentColor colours the icon and label
            // alike.
            Icon(
                icon,
                contentDescription = null,
                Modifier.size(32.dp),
                tint = contentColor
            )
            // When text is null no Text is emitted and the column holds only the icon.
            text?.let { Text(it) }
        }
    }
}
