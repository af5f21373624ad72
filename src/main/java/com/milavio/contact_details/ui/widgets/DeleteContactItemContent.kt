/*
 * Renders the delete-contact entry of a lazy list. It shows DeleteContactAction for the ready
 * state, then a transparent divider that leaves 140 dp of blank space after it, and both animate
 * through animateItem.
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

class DeleteContactItemContent(
    private val ready: ContactDetailsScreenState.Ready,
    private val onEvent: (ContactDetailsEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.DeleteContactContent() {
        DeleteContactAction(
            modifier = Modifier.animateItem(),
            state = ready,
            obtainEvent = onEvent
        )

        // The divider draws nothing, so its thickness alone sets the gap: 140 dp here, instead of
        // the 16 dp the other entries use.
        HorizontalDivider(
            modifier = Modifier.animateItem(),
            thickness = 140.dp,
            color = Color.Transparent
        )
    }
}

@Composable
fun LazyItemScope.DeleteContactContent(ready: ContactDetailsScreenState.Ready, onEvent: (ContactDetailsEvent) -> Unit) =
    with(DeleteContactItemContent(ready, onEvent)) { DeleteContactContent() }
