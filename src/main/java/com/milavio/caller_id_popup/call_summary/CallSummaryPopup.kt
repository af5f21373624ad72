/*
 * Renders the post-call summary card for a CallSummary state: a blurred gradient background, the
 * caller header, the tappable name and number, an optional action strip and a close icon in the
 * top-end corner. Taps on the name or number send OnShowLog through onEvent, and the strip sends
 * its events through the same callback. The close icon skips onEvent and calls onDismiss directly,
 * so closing the card never reaches the view model's event handling.
 */
package com.milavio.caller_id_popup.call_summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.milavio.caller_id_popup.R
import com.milavio.caller_id_popup.call_summary.contract.CallSummaryEvent
import com.milavio.caller_id_popup.call_summary.contract.CallSummaryScreenState
import com.milavio.caller_id_popup.call_summary.widgets.MenuStrip
import com.milavio.caller_id_popup.incoming_caller.CallerIdInfo
import com.milavio.caller_id_popup.incoming_caller.widgets.BlurredGradientSurface

/**
 * onEvent defaults to a no-op, so a caller that passes only state and onDismiss gets a card whose
 * name, number and strip taps do nothing.
 */
@Composable
internal fun CallSummaryPopup(
    state: CallSummaryScreenState,
    onEvent: (CallSummaryEvent) -> Unit = {},
    onDismiss: () -> Unit
) {
    // Any other screen state renders nothing at all, so there is no placeholder or loading view
    // while the state is unset.
    if (state is CallSummaryScreenState.CallSummary) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            // matchParentSize does not add to the Box's measured size, so the background takes its
            // height from the Column and grows or shrinks with the menu strip; isSpam selects its
            // error styling.
            BlurredGradientSurface(
                modifier = Modifier
                    .matchParentSize(),
                isError = state.isSpam
            )

            // Top padding of 24dp and bottom padding of 16dp are applied after the 24dp horizontal
            // padding, so the content is inset on all four sides inside the background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CallerIdInfo(state.appName, state.isSpam)

                // indication = null removes the ripple, so a tap gives no visual feedback and only
                // emits OnShowLog; each clickable keeps its own remembered interaction source.
                Text(
                    text = state.name,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onEvent(CallSummaryEvent.OnShowLog) }
                        ),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.headlineMedium
                )

                Text(
                    text = state.phoneNumber,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onEvent(CallSummaryEvent.OnShowLog) }
                        ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.titleMedium
                )

                // The strip appears only when there are menu items. The Spacer adds 8dp to the
                // Column's 8dp spacing, so the gap above the strip is 16dp.
                if (state.menuItems.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    MenuStrip(state = state, obtainEvent = onEvent)
                }
            }

            // The icon is declared after the Column, so it draws above the content and the
            // background at the Box's top end. It has no content description, so screen readers do
            // not announce it.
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
        }
    }
}
