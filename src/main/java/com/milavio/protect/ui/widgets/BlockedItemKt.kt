/*
 * Renders one blocked entry as a row with an avatar, a title and a subtitle giving the block count
 * and a date formatted off the main thread. BlockedListItem wraps BlockedItem in a Surface whose
 * corners depend on the row's position in the list, and turns the row's callbacks into
 * ProtectEvent values. A long press on the row goes up as onClick and switches between edit and
 * normal mode. Only in edit mode does BlockedListItem pass an unblock callback, and that non-null
 * callback is what brings the trailing CircleButton into view.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.CircleButton
import com.milavio.core.design_system.component.SelectableAvatar
import com.milavio.core.design_system.domain.toBlockDate
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.layout.CellRadius
import com.milavio.protect.R
import com.milavio.protect.contract.BlockedItem
import com.milavio.protect.contract.ProtectEvent
import com.milavio.res.animations.ZoomBasic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * onUnblock serves both as the action and as the visibility switch for the unblock button, which
 * is hidden while it is null; onClick runs only on a long press, because the plain click handler
 * is empty.
 */
@Composable
fun BlockedItem(
    modifier: Modifier = Modifier,
    item: BlockedItem,
    onClick: () -> Unit = {},
    onUnblock: ((String, Long?) -> Unit)? = null,
) {
    val colorScheme = MaterialTheme.colorScheme
    Box(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onLongClick = onClick,
                onClick = {},
            ),
        Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // selected is fixed to true, so every row shows the avatar in its selected style with
            // error container colours.
            SelectableAvatar(
                modifier = Modifier
                    .size(40.dp),
                displayName = item.title,
                imageSize = 40.dp,
                icon = AppIcons.block,
                selected = true,
                checkColor = colorScheme.onErrorContainer,
                selectedBackgroundColor = colorScheme.errorContainer,
            )
            Spacer(Modifier.width(20.dp))
            Column {
                // The context is read here in composable scope because the produceState block is a
                // suspend lambda in which LocalContext.current cannot be read.
                val context = LocalContext.current
                // Re-runs when timesBlocked or fromDate changes. It starts as
                // "", so the subtitle shows an empty date until toBlockDate finishes on
                // Dispatchers.Default.
                val date = produceState(
                    initialValue = "",
                    key1 = item.timesBlocked,
                    key2 = item.fromDate,
                ) {
                    value = withContext(Dispatchers.Default) {
                        item.fromDate.toBlockDate(context)
                    }
                }
                Text(
                    modifier = Modifier.padding(end = 20.dp),
                    text = item.title,
                    style = MaterialTheme.typography.bodyLarge,
                    color = colorScheme.onSurface,
                )

                Spacer(modifier = Modifier.height(3.dp))

                // The format arguments are passed in order, the count first and the date second,
                // so the subtitle shows the empty date until the producer sets a value.
                Text(
                    modifier = Modifier.padding(end = 20.dp),
                    text = stringResource(
                        R.string.CoreResStringsBlockedNTimes,
                        item.timesBlocked,
                        date.value,
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    color = colorScheme.onSurface.copy(alpha = 0.50f),
                )
            }
        }

        // Because visible follows onUnblock, the button zooms in when the parent switches to edit
        // mode and zooms out when it leaves.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
            visible = onUnblock != null,
            enter = ZoomBasic.enter,
            exit = ZoomBasic.exit,
        ) {
            CircleButton(
                onClick = { onUnblock?.invoke(item.phone, item.contactId) },
                containerColor = colorScheme.onSecondaryContainer,
                activeColor = colorScheme.secondaryContainer,
            )
        }
    }
}

/**
 * Wraps a row for a list: index and itemsCount pick the corner radii, and isLastContact adds 110dp
 * of bottom padding. With itemsCount 3, index 0 gives (true, false), index 1 gives (false, false)
 * and index 2 gives (false, true).
 */
@Composable
fun BlockedListItem(
    modifier: Modifier = Modifier,
    item: BlockedItem,
    index: Int,
    itemsCount: Int,
    isLastContact: Boolean,
    isEditMode: Boolean,
    onEvent: (ProtectEvent) -> Unit = {},
) {
    // Keyed on onEvent, so the same lambda instance is passed down until onEvent changes. A
    // contact id takes precedence over the number: contactId 7 sends OnUnblockContact(7) even
    // though a phone is present, while a null id sends OnUnblockNumber with the phone string.
    val onUnblockPressed = remember(onEvent) {
        { number: String, contactId: Long? ->
            if (contactId != null) {
                onEvent(ProtectEvent.OnUnblockContact(contactId))
            } else {
                onEvent(ProtectEvent.OnUnblockNumber(number))
            }
        }
    }
    // CellRadius.get takes (isFirst, isLast) and returns top and bottom radii. With itemsCount 1,
    // index 0 is both first and last.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isLastContact) Modifier.padding(bottom = 110.dp) else Modifier),
        shape = CellRadius.get(
            index == 0,
            index == itemsCount - 1,
        ).let { radius ->
            RoundedCornerShape(
                topStart = radius.first,
                topEnd = radius.first,
                bottomEnd = radius.second,
                bottomStart = radius.second,
            )
        },
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        // A long press toggles the mode. In edit mode it returns to normal mode, otherwise it
        // enters edit mode.
        BlockedItem(
            item = item,
            onClick = {
                if (isEditMode) {
                    onEvent(ProtectEvent.OnNormalMode)
                } else {
                    onEvent(ProtectEvent.OnEditMode)
                }
            },
            onUnblock = if (isEditMode) onUnblockPressed else null,
        )
    }
}
