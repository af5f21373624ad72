/*
 * Renders the empty state for recent calls: a placeholder of capped height with an image, a title
 * and a description, followed by a clear-recent-calls label that is shown only while the on-screen
 * keyboard is hidden. The title falls back to a string resource when the caller passes none, and a
 * second resource string is formatted into the description. TextInBox draws the rounded, clickable
 * label used for that action.
 */
package com.milavio.core.design_system.no_items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.R
import com.milavio.core.design_system.images.EmptyRecentImage

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NoRecentHere(
    modifier: Modifier = Modifier,
    title: String? = null
) {

    // Reading the IME inset state during composition makes this composable recompose when the
    // keyboard opens or closes, which drives the AnimatedVisibility below.
    val imeVisible = WindowInsets.isImeVisible

    // Only null falls back to the default resource; an empty title is used as it is.
    val titleRes = title ?: stringResource(R.string.CoreResStringsRecentNoCallsTitle)
    val contentColor = MaterialTheme.colorScheme.onSurface
    // The description resource takes one format argument, which is filled with another resource
    // string.
    val subTitleText = stringResource(
        R.string.CoreResStringsRecentNoCallsDescription,
        stringResource(R.string.CoreResStringsEasyCallerId)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background stays transparent, and height is capped at 450dp.
        NoItemsAvailable(
            modifier = Modifier.heightIn(max = 450.dp),
            contentColor = contentColor,
            containerColor = Color.Transparent,
            icon = null,
            customContent = { EmptyRecentImage(this) },
            title = titleRes,
            description = subTitleText,
        )

        // Hidden while the keyboard is shown
        AnimatedVisibility(
            visible = !imeVisible
        ) {
            TextInBox(
                text = stringResource(R.string.CoreResStringsActionClearRecentCallsButton),
                onClick = {}
            )
        }
    }
}

/** A clickable label in a rounded box. */
@Composable
fun TextInBox(text: String, onClick: () -> Unit) {
    // The outer 16dp padding lies outside the clipped, colored and clickable area, so it spaces
    // the box from its neighbours without being tappable, while the inner padding after clickable
    // lies inside the touch target.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerLowest)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = text, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
    }
}
