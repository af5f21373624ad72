/*
 * Renders one row of the blocked-call log: an avatar tinted by spam status, a title and subtitle
 * with inline content, and a round delete button pinned to the right edge. BlockedCallListItem
 * wraps that row in a Surface whose corner radii depend on its position in the list, so adjacent
 * rows form one grouped card. Its delete button is turned into an OnDeleteBlockedCall event
 * carrying the item's id, while click and long-click are passed as no-ops. Extra bottom padding is
 * added while a modal bottom sheet is open.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.CircleButton
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.protect.R
import com.milavio.protect.contract.blocked_call_log.BlockedCallItem
import com.milavio.protect.contract.blocked_call_log.BlockedLogEvent
import com.milavio.protect.ui.helpers.InlineContentProvider
import com.milavio.protect.ui.helpers.subtitle
import com.milavio.protect.ui.helpers.title

/**
 * Click and long-click both report item.id. Delete calls onDelete only when it is non-null, so
 * with the default null the button is still drawn but does nothing.
 */
@Composable
fun BlockedCallItem(
    modifier: Modifier = Modifier,
    item: BlockedCallItem,
    inlineContentProvider: InlineContentProvider,
    onClick: (Long) -> Unit = {},
    onLongClick: (Long) -> Unit = {},
    onDelete: ((Long) -> Unit)? = null
) {
    val colorScheme = MaterialTheme.colorScheme

    Box(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                enabled = true,
                onLongClick = { onLongClick(item.id) },
                onClick = { onClick(item.id) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Spam entries take the error palette for the avatar; every other entry uses the
            // secondary container colors.
            val (containerColor, contentColor) = when {
                item.isSpam -> colorScheme.errorContainer to colorScheme.onErrorContainer
                else -> colorScheme.secondaryContainer to colorScheme.onSecondaryContainer
            }

            // Anonymous wins over everything, so an anonymous item gets the mask even if it has a
            // contact name. With no contact name the generic person icon is used. Otherwise no
            // icon is passed, leaving ContactAvatar to work from the name and image.
            val personIcon = when {
                item.isAnonymous -> ImageVector.vectorResource(R.drawable.ic_mask)
                item.contactName == null -> AppIcons.person
                else -> null
            }

            // displayName falls back to the phone number when there is no contact name.
            ContactAvatar(
                modifier = Modifier
                    .background(containerColor, CircleShape)
                    .size(40.dp),
                displayName = item.contactName ?: item.phone,
                icon = personIcon,
                imageUrl = item.imageUri,
                imageSize = 40.dp,
                backgroundColor = containerColor,
                contentColor = contentColor
            )

            Spacer(
                modifier = Modifier.width(20.dp)
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // title and subtitle are extension properties from ui.helpers. The provider's
                // inline content is matched by id to inline placeholders in that text.
                Text(
                    text = item.title,
                    modifier = Modifier.padding(end = 20.dp),
                    color = colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                    inlineContent = inlineContentProvider.inlineContentTitle
                )

                Spacer(
                    modifier = Modifier.height(3.dp)
                )

                // The subtitle uses the same onSurface color at half opacity, so it reads as
                // secondary to the title.
                Text(
                    text = item.subtitle,
                    modifier = Modifier.padding(end = 20.dp),
                    color = colorScheme.onSurface.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodyMedium,
                    inlineContent = inlineContentProvider.inlineContentSubtitle
                )
            }
        }

        val icon = AppIcons.delete
        val (containerColor, contentColor) = colorScheme.errorContainer to colorScheme.onErrorContainer

        // The colors are swapped relative to the avatar pair. onErrorContainer fills the button
        // and errorContainer is passed as its active color.
        CircleButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(16.dp),
            icon = icon,
            containerColor = contentColor,
            activeColor = containerColor,
            onClick = { onDelete?.invoke(item.id) }
        )
    }
}

@Composable
fun BlockedCallListItem(
    modifier: Modifier = Modifier,
    item: BlockedCallItem,
    index: Int,
    totalItems: Int,
    inlineContentProvider: InlineContentProvider,
    modalBottomSheetOpen: Boolean,
    onEvent: (BlockedLogEvent) -> Unit = {}
) {
    // The position flags drive the shape. For totalItems = 3, index 0 is first, index 2 is last
    // and index 1 is neither.
    val isFirst = index == 0
    val isLast = index == totalItems - 1

    val shape = when {
        // Checked first because a lone item is both first and last. It gets full 32dp rounding on
        // all corners.
        totalItems == 1 -> RoundedCornerShape(32.dp)
        // The first row rounds only its top corners (32dp), and the last row rounds only its
        // bottom corners. Middle rows keep 4dp on all four corners.
        isFirst -> RoundedCornerShape(32.dp, 32.dp, 4.dp, 4.dp)
        isLast -> RoundedCornerShape(4.dp, 4.dp, 32.dp, 32.dp)
        else -> RoundedCornerShape(4.dp)
    }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (modalBottomSheetOpen) Modifier.padding(bottom = 110.dp) else Modifier
            ),
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceContainerLowest
    ) {
        // The caller's modifier is applied to the Surface only and is not passed to the inner row.
        BlockedCallItem(
            item = item,
            inlineContentProvider = inlineContentProvider,
            onClick = {},
            onLongClick = {},
            onDelete = { onEvent(BlockedLogEvent.OnDeleteBlockedCall(item.id)) }
        )
    }
}
