/*
 * Builds the incoming-caller popup card with Jetpack Compose. IncomingCallerPopup layers a blurred
 * gradient background, a centred column of caller details and two corner icons inside one Box.
 * CallerIdInfo supplies the tag row at the top of that column. The isSpam flag drives both the
 * background's error styling and the choice between the spam and ID tags. AutoResizeText is a
 * separate helper that shrinks its font over repeated layout passes until the text fits.
 */
package com.milavio.caller_id_popup.incoming_caller

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.milavio.caller_id_popup.R
import com.milavio.caller_id_popup.incoming_caller.widgets.BlurredGradientSurface
import com.milavio.core.design_system.component.IdTag
import com.milavio.core.design_system.component.SpamTag

/**
 * The constraints scope is never read; the box only wraps the text so that it is measured within
 * the modifier's bounds.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun AutoResizeText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.headlineMedium,
    maxLines: Int = 1,
    minFontSize: TextUnit = 12.sp
) {
    // Kept outside the box and starting at the style's own size, each change to this state
    // recomposes the Text at the smaller size.
    var fontSize by remember { mutableStateOf(style.fontSize) }

    BoxWithConstraints(modifier = modifier) {
        // Once set, this flag stops all further shrinking for as long as the composable stays in
        // composition.
        var hasVisualOverflow by remember { mutableStateOf(false) }

        Text(
            text = text,
            style = style.copy(fontSize = fontSize),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result ->
                if (!hasVisualOverflow && result.hasVisualOverflow) {
                    // Each overflowing layout lowers the size by 1 sp, never below minFontSize,
                    // and the new size triggers another layout. For example, a 28 sp style that
                    // overflows at 28 and 27 but fits at 26 settles at 26 sp. At the floor the
                    // value stops changing, so no new layout follows and the ellipsis stays
                    // visible.
                    fontSize = (fontSize.value - 1)
                        .coerceAtLeast(minFontSize.value)
                        .sp
                } else {
                    // Reached on the first layout that fits, or once the flag is already set, and
                    // this freezes the current size.
                    hasVisualOverflow = true
                }
            }
        )
    }
}

@Composable
fun CallerIdInfo(
    appName: String,
    isSpam: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Spam calls show the spam tag, and every other call shows the ID tag.
        if (isSpam) {
            SpamTag()
        } else {
            IdTag()
        }

        Text(
            text = appName,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun IncomingCallerPopup(
    appName: String,
    callerName: String,
    callerNumber: String,
    isSpam: Boolean,
    onDismiss: () -> Unit
) {
    // Children draw in order, so the background sits below the column and both corner icons draw
    // over it. The close icon calls onDismiss on tap with no ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize takes the box's size, which the column sets, without adding to it.
        // isSpam switches the surface to its error look.
        BlurredGradientSurface(
            modifier = Modifier.matchParentSize(),
            isError = isSpam
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CallerIdInfo(
                appName = appName,
                isSpam = isSpam
            )
            Text(
                text = callerName,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                text = callerNumber,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // Close button (top right)
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_rounded),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // Drag indicator (top left)
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_drag_indicator),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(20.dp),
            tint = MaterialTheme.colorScheme.outlineVariant
        )
    }
}
