/*
 * Shows one centered placeholder in place of the recent list, chosen by the screen state: a
 * loading wheel, an empty-list message, or a missing-permissions disclaimer.
 */
package com.milavio.recent.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.no_items.NoRecentHere
import com.milavio.missing_permissions.ui.widgets.MissingPermissionsDisclaimer
import com.milavio.recent.contract.RecentScreenState

@Composable
internal fun BlockerScreen(
    state: RecentScreenState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Only Loading and NoRecent are matched by name; every other state falls through to the
        // disclaimer, which fills the whole Box.
        when (state) {
            RecentScreenState.Loading ->
                AppLoadingWheel(contentDesc = "LoadingWheel")

            // The empty message is capped at 400 dp tall.
            RecentScreenState.NoRecent ->
                NoRecentHere(modifier = Modifier.align(Alignment.Center).heightIn(max = 400.dp).padding(horizontal = 16.dp))

            else ->
                MissingPermissionsDisclaimer(modifier = Modifier.matchParentSize())
        }
    }
}
