/*
 * Renders the action-menu entry of a lazy list. It shows ActionMenu for the ready state, then a
 * transparent 16 dp divider that acts as vertical spacing, and both animate through animateItem
 * when the list changes.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState

class ActionMenuItemContent(
    private val ready: ContactDetailsScreenState.Ready,
    private val onEvent: (ContactDetailsEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.ActionMenuContent() {
        ActionMenu(
            modifier = Modifier.animateItem(),
            state = ready,
            obtainEvent = onEvent
        )

        HorizontalDivider(
            modifier = Modifier.animateItem(),
            thickness = 16.dp,
            color = Color.Transparent
        )
    }
}

/**
 * This top-level wrapper builds the class and calls its member extension inside with, because that
 * extension can only be reached with the instance as a receiver.
 */
@Composable
fun LazyItemScope.ActionMenuContent(ready: ContactDetailsScreenState.Ready, onEvent: (ContactDetailsEvent) -> Unit) =
    with(ActionMenuItemContent(ready, onEvent)) { ActionMenuContent() }
