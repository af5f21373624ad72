package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/**
 * Status badge: a round [size] badge with the icon, or a pill of that height when a [text] label
 * follows the icon.
 */
@Composable
fun ContactStatusTag(
    icon: Painter,
    size: Dp,
    iconSize: Dp,
    padding: Dp,
    contentDescription: String?,
    text: String? = null,
    containerColor: Color = MaterialTheme.colorScheme.errorContainer,
    contentColor: Color = MaterialTheme.colorScheme.onErrorContainer,
) {
    Row(
        modifier = Modifier
            .heightIn(min = size)
            .widthIn(min = size)
            .background(containerColor, CircleShape)
            .padding(padding),
        horizontalArrangement = Arrangement.spacedBy(padding, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription, Modifier.size(iconSize), tint = contentColor)
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(end = padding * 2),
                color = contentColor,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
