/*
 * Animated-visibility content that shows a "Reply with message" chip wired to the given click
 * handler, only while replyVisible holds true.
 */
package com.milavio.dialer.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ReplyChipContent(
    private val onClick: () -> Unit,
    private val replyVisible: State<Boolean>
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading the state here during composition means the chip appears or disappears when
        // replyVisible changes.
        if (replyVisible.value) {
            Chip(text = "Reply with message", onClick = onClick)
        }
    }
}
