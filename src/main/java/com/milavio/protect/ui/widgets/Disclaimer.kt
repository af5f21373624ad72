/*
 * Builds the protection screen's normal-mode body: an optional statistics block above the
 * spam-protection toggles, spaced 16 dp apart and start-aligned. Each user action becomes a
 * ProtectEvent passed to onEvent, whose default lambda discards it.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.no_items.ProtectFromSpam
import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.contract.ProtectMode

@Composable
fun Disclaimer(
    modifier: Modifier = Modifier,
    mode: ProtectMode.NormalMode,
    onEvent: (ProtectEvent) -> Unit = {},
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
) {
    // Statistics appear only when at least one count is positive, so with both counts at zero the
    // toggles are shown alone.
    if (mode.blockedHistory > 0 || mode.unknownIdentified > 0)
        Statistics(
            blockedCount = mode.blockedHistory,
            unknownIdentifiedCount = mode.unknownIdentified,
            onBlockedHistoryClick = { onEvent(ProtectEvent.OnBlockedLog) },
            onUnknownIdentifiedClick = { onEvent(ProtectEvent.OnUnknownIdentified) }

        )

    // Each toggle passes its new state as the lambda argument, which is wrapped into the matching
    // event.
    ProtectFromSpam(
        areSpamCallsBlocked = mode.areSpamCallsBlocked,
        areAnonymousCallsBlocked = mode.areAnonymousCallsBlocked,
        onSpamToggle = { onEvent(ProtectEvent.OnAutoBockSpamCalls(it)) },
        onHiddenToggle = { onEvent(ProtectEvent.OnAutoBockHiddenNumbers(it)) }
    )
}
