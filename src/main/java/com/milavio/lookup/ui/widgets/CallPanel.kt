/*
 * Lays out a call screen's control bar: a back button on the left, a round call button in the
 * middle and a delete control from Tail on the right. Each action is optional, and null is what
 * turns a control off. The defaults are empty lambdas, not null, so callers must pass null
 * explicitly to hide the back button or dim the call button.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.Tail

@Composable
fun CallPanel(
    modifier: Modifier = Modifier,
    onCallClick: (() -> Unit)? = { },
    onBackClick: (() -> Unit)? = { },
    onDeleteClick: (() -> Unit)? = { },
    onDeleteLongClick: (() -> Unit)? = { },
) {
    // Used for the back button, its spacer and Tail, so with SpaceEvenly the call button stays
    // centred whether or not the back button shows.
    val visibleButtonWidth = 30.dp

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The target is a Boolean, so the crossfade only runs when onBackClick switches between
        // null and non-null. Passing a different lambda does not trigger it.
        Crossfade(
            targetState = onBackClick != null,
        ) { backPresent ->
            if (backPresent) {
                IconButton(
                    onClick = { onBackClick?.let { it() } },
                    modifier = Modifier.width(visibleButtonWidth),
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                // This takes the same 30.dp slot as the back button, so the row does not shift
                // when the button disappears.
                Spacer(Modifier.width(visibleButtonWidth))
            }
        }

        val hasCall = onCallClick != null
        // The call button looks disabled while no call action is available
        val colors = if (hasCall) {
            // buttonColors serves only to hold the container and content colours, which are read
            // back out for the FloatingActionButton.
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            )
        } else {
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            )
        }
        FloatingActionButton(
            onClick = { onCallClick?.let { it() } },
            shape = CircleShape,
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            elevation = if (hasCall) {
                FloatingActionButtonDefaults.elevation()
            } else {
                FloatingActionButtonDefaults.loweredElevation()
            },
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.Filled.Call,
                contentDescription = null,
            )
        }

        // Delete callbacks are passed on unchanged, including null.
        Tail(
            Modifier.width(visibleButtonWidth),
            onDeleteClick,
            onDeleteLongClick,
        )
    }
}
