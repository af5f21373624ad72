/*
 * Renders the settings screen as one lazy column of two item groups, wrapping each click in a
 * group-specific SettingsEvent sent through onEvent; the code keeps no state of its own.
 */
package com.milavio.settings.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.lists.ItemsGroup
import com.milavio.settings.contract.SettingsEvent
import com.milavio.settings.contract.SettingsScreenState

@Composable
fun SettingsItemsList(
    modifier: Modifier = Modifier,
    state: SettingsScreenState = SettingsScreenState(),
    onEvent: (SettingsEvent) -> Unit = {}
) {
    LazyColumn(
        modifier = modifier,
        content = {
            buildSettingsLazyContent(state, onEvent)
        }
    )
}

/**
 * Builds the main content of the Settings screen.
 * Includes general settings and more settings.
 */
private fun LazyListScope.buildSettingsLazyContent(
    state: SettingsScreenState,
    onEvent: (SettingsEvent) -> Unit
) {
    // Spacers carry no key and are tracked by position, while the two groups use fixed keys that
    // must stay distinct within this column.
    item { Spacer(modifier = Modifier.height(34.dp)) }

    // General settings group
    item(
        key = "generalItems"
    ) {
        ItemsGroup(
            items = state.generalItems,
            onItemClick = { item ->
                onEvent(SettingsEvent.OnGeneralItemClick(item))
            }
        )
    }

    item { Spacer(modifier = Modifier.height(32.dp)) }

    // More settings group
    item(
        key = "moreItems",
    ){
        // Only this group overrides titleStyle, and its clicks map to OnMoreItemClick, so the
        // receiver can tell the groups apart.
        ItemsGroup(
            items = state.moreItems,
            titleStyle = MaterialTheme.typography.bodyMedium,
            onItemClick = { item ->
                onEvent(SettingsEvent.OnMoreItemClick(item))
            }
        )

        // This spacer sits inside the keyed item, so it scrolls with the more group as bottom
        // space.
        Spacer(modifier = Modifier.height(120.dp))
    }
}
