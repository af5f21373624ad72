/*
 * Renders the dialer settings as one lazy column: an optional group of clickable top items
 * followed by a spacer, then a group of switchable bottom items. Clicks and switch changes become
 * DialerSettingsEvent values passed to onEvent, which does nothing by default.
 */
package com.milavio.dialer_settings.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.lists.ItemsGroup
import com.milavio.core.design_system.lists.SwitchedItemsGroup
import com.milavio.dialer_settings.contract.DialerSettingsEvent
import com.milavio.dialer_settings.contract.DialerSettingsScreenState

@Composable
fun DialerItems(
    modifier: Modifier = Modifier,
    state: DialerSettingsScreenState,
    onEvent: (DialerSettingsEvent) -> Unit = {}
) {
    LazyColumn(
        modifier = modifier,
        content = {
            if (state.topItems.isNotEmpty()) {
                // The fixed key lets the lazy list keep this group's identity across
                // recompositions.
                item(key = "topItems") {
                    ItemsGroup(
                        items = state.topItems,
                        onItemClick = { item -> onEvent(DialerSettingsEvent.OnTopItemClick(item)) }
                    )
                }

                // The spacer gets no key and appears only when top items exist, so the bottom
                // group never starts with a gap.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            item(key = "bottomItems") {
                // This group is emitted unconditionally, even when bottomItems is empty.
                SwitchedItemsGroup(
                    items = state.bottomItems,
                    onSwitchChange = { item, isChecked ->
                        onEvent(DialerSettingsEvent.OnBottomItemClick(item, isChecked))
                    }
                )
            }
        }
    )
}
