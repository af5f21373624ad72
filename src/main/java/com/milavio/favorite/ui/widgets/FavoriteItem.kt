/*
 * Renders one favorite contact as a tile: a 96dp circular avatar, an optional action button that
 * animates in and out over it, and the contact's name centred below. Tap, long-press and
 * action-button callbacks each receive only the contact's id. The selected flag changes only the
 * outer container, giving it rounded corners, a fill and padding. The caller's modifier is applied
 * to the avatar, not the outer container.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.CircleButton
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.res.animations.ZoomBasic

@Composable
fun FavoriteItem(
    modifier: Modifier = Modifier,
    contact: ContactDetails,
    showActions: Boolean = false,
    selected: Boolean = false,
    onContactClick: (Long) -> Unit = {},
    onContactLongClick: (Long) -> Unit = {},
    onActionClick: (Long) -> Unit = {}
) {

    val colorScheme = MaterialTheme.colorScheme

    // When selected, the tile gets 10dp corners, a surfaceContainerLowest fill and 10dp inner
    // padding, so a 96dp-wide tile grows to 116dp. Unselected, it stays square, transparent and
    // unpadded, blending into the background.
    Surface(
        shape = RoundedCornerShape(if (selected) 10.dp else 0.dp),
        color = if (selected) MaterialTheme.colorScheme.surfaceContainerLowest else Color.Transparent
    ) {
        Column(
            modifier = if (selected) Modifier.padding(10.dp) else Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A material3 Surface lays its content out in a Box, so this transparent wrapper
            // stacks the action button on top of the avatar instead of placing it below.
            Surface(color = Color.Transparent) {
                // Clipping comes before combinedClickable, so the press indication is drawn inside
                // the circle rather than the square bounds.
                ContactAvatar(
                    modifier = modifier
                        .size(96.dp)
                        .clip(CircleShape)
                        .border(width = 1.dp, color = MaterialTheme.colorScheme.outlineVariant, shape = CircleShape)
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                            onLongClick = { onContactLongClick(contact.id) },
                            onClick = { onContactClick(contact.id) }),
                    displayName = contact.name,
                    imageUrl = contact.photo,
                    imageSize = 96.dp,
                    backgroundColor = colorScheme.secondary,
                    contentColor = colorScheme.onSecondary,
                    textStyle = MaterialTheme.typography.titleMedium
                )
                // When showActions turns false, the ZoomBasic exit animation plays before the
                // button is removed from composition.
                AnimatedVisibility(
                    visible = showActions,
                    enter = ZoomBasic.enter,
                    exit = ZoomBasic.exit,
                ) {
                    CircleButton(
                        containerColor = colorScheme.secondaryContainer,
                        activeColor = colorScheme.onSecondaryContainer,
                        onClick = { onActionClick(contact.id) }
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Text(
                text = contact.name,
                color = colorScheme.onBackground,
                style = MaterialTheme.typography.labelLarge,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
@Preview
fun PreviewFavoriteItem() {
    // Renders the selected state so the rounded, filled container shows in the preview.
    FavoriteItem(
        contact = ContactDetails(
            id = 12,
            name = "Jane Sample"
        ),
        selected = true
    )
}
