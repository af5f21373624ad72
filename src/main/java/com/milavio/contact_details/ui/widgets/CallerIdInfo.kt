/*
 * Frames caller-ID content for the contact details screen in a Surface with 20 dp rounded corners
 * and the theme's lowest surface-container color. It accepts only a
 * ContactDetailsScreenState.Ready, so other screen states never reach it.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState

@Composable
fun CallerIdInfo(modifier: Modifier = Modifier, state: ContactDetailsScreenState.Ready, obtainEvent: (ContactDetailsEvent) -> Unit) {
    // The caller's modifier is passed to the Surface, so the size and padding a parent sets apply
    // to the card's outer edge.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest
    ) {

    }
}

@Preview
@Composable
fun PreviewCallerIdInfo() {
}
