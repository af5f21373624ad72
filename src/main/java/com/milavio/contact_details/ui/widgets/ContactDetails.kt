/*
 * Renders a ready contact: a header that switches between a tall block and a compact title row,
 * then the menu strip and the details list. The list's onScroll callback writes
 * animateContentVisibilityState, and AnimatedContent reads it to choose the header form with a
 * vertical slide. The contact image, when present, is also drawn invisibly at the tall header's
 * size. When notes exist but are not clickable, tapping the column clears focus.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milavio.contact_details.R
import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.component.DynamicAsyncImage
import com.milavio.res.animations.AppTransitionSpecs

@Composable
fun ContactDetails(
    modifier: Modifier = Modifier,
    ready: ContactDetailsScreenState.Ready = ContactDetailsScreenState.Ready(),
    onEvent: (event: ContactDetailsEvent) -> Unit = {},
) {
    // Height of the tall header: 370dp when an image URI exists (300 + 70), otherwise 300dp. The
    // invisible image uses the same value.
    val maxHeight = 300.dp
        .plus(if (ready.contactImageUri != null) 70.dp else 0.dp)
    // Starts true, so the first composition shows the tall header. Only the list's onScroll
    // callback changes it.
    val animateContentVisibilityState = remember { mutableStateOf(true) }
    val first = remember { mutableStateOf(false) }
    val second = remember { mutableStateOf(false) }
    // Read during composition so the click lambda below can call clearFocus later.
    val focusManager = LocalFocusManager.current

    // Loads the contact image without showing it
    ready.contactImageUri?.let {
        // Zero alpha keeps the image invisible while it is still composed at full width and
        // maxHeight.
        DynamicAsyncImage(
            it,
            Modifier
                .fillMaxWidth()
                .height(maxHeight)
                .alpha(0f))
    }

    val notes: ContactItem? = ready.notes
    // animateContentSize smooths the column's height change when the header swaps between its two
    // forms.
    Column(
        modifier = modifier
            .animateContentSize()
            .then(
                if (notes != null && !notes.clickable) {
                    // A null indication means no ripple, and the remembered interaction source
                    // keeps the same instance across recompositions. The only effect is clearing
                    // focus.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { focusManager.clearFocus() }
                    )
                } else {
                    // An empty Modifier, so no click handling is added when notes are null or
                    // clickable.
                    Modifier
                }
            )
    ) {
        // true shows ContactTopInfo at maxHeight; false shows the compact box.
        // AppTransitionSpecs.slideVert animates each switch.
        AnimatedContent(
            targetState = animateContentVisibilityState.value,
            transitionSpec = { AppTransitionSpecs.slideVert() }
        ) { expanded ->
            if (expanded) {
                ContactTopInfo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(maxHeight)
                        .padding(horizontal = 16.dp),
                    state = ready
                )
            } else {
                // heightIn sets only a 74dp minimum, so the compact header grows if the avatar,
                // title and subtitle need more room.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(74.dp)
                        .padding(horizontal = 44.dp)
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Shares its condition with the subtitle text below, so the spacer appears
                        // exactly when the subtitle does. With an image, the avatar shows instead
                        // and the subtitle is dropped.
                        if (ready.contactImageUri == null && ready.subtitle != null) {
                            Spacer(Modifier.height(10.dp))
                        }
                        ready.contactImageUri?.let {
                            ContactAvatar(
                                modifier = Modifier.size(40.dp),
                                displayName = ready.title,
                                imageUrl = ready.contactImageUri,
                                imageSize = 40.dp,
                                textStyle = MaterialTheme.typography.displayLarge,
                                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                                backgroundColor = MaterialTheme.colorScheme.secondaryContainer
                            )
                        }
                        // takeIf returns null for a hidden contact, so the hidden-number string
                        // replaces the title. Otherwise ready.title is shown as is.
                        Text(
                            text = ready.title
                                .takeIf { !ready.isHidden }
                                ?: stringResource(R.string.CoreResStringsHiddenNumber),
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                        if (ready.contactImageUri == null && ready.subtitle != null) {
                            Text(
                                text = ready.subtitle,
                                textAlign = TextAlign.Center,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
        MenuStrip(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            state = ready,
            obtainEvent = onEvent
        )
        // Scroll signals flow back into this composable's state. For example, onScroll(false) sets
        // the flag to false, and AnimatedContent then slides to the compact header.
        ContactDetailsList(
            modifier = Modifier,
            ready = ready,
            onEvent = onEvent,
            onScrollUp = { first.value = it },
            onScrollDown = { second.value = it },
            onScroll = { animateContentVisibilityState.value = it },
        )
    }
}
