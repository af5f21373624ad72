package com.milavio.core.design_system.component

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Backspace key at the end of a number field: a tap deletes a digit, a long press clears it. */
@Composable
fun Tail(
    modifier: Modifier = Modifier,
    onDelete: (() -> Unit)? = null,
    onLongDelete: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .combinedClickable(
                enabled = onDelete != null || onLongDelete != null,
                onLongClick = onLongDelete,
                onClick = { onDelete?.invoke() },
            )
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Backspace,
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
