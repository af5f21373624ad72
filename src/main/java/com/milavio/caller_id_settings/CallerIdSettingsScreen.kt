/*
 * Shows the caller ID settings as a transparent scaffold with an app bar over a group of
 * switchable options. It renders whatever state the injected view model emits and sends each
 * toggle back to it as an event. Closing the app bar calls onBackClick, and the screen itself
 * holds no state.
 */
package com.milavio.caller_id_settings

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import com.milavio.caller_id_settings.R
import com.milavio.caller_id_settings.contract.CallerIdSettingsEvent
import com.milavio.caller_id_settings.items.ListItem
import com.milavio.caller_id_settings.ui.viewmodel.CallerIdSettingsViewModel
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.core.design_system.lists.SwitchedItemsGroup

@Composable
fun CallerIdSettingsScreen(
    onBackClick: () -> Unit = {},
    viewModel: CallerIdSettingsViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // option list.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(width = 2.dp, color = Color.Transparent),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(start = 4.dp, top = 20.dp, end = 0.dp, bottom = 16.dp),
                title = stringResource(id = R.string.CoreResStringsSettingsCallerId),
                onClose = onBackClick,
            )
        },
        containerColor = Color.Transparent,
    ) { innerPadding ->
        with(state) {
            // The scaffold's innerPadding is applied first so the list starts below the app bar,
            // then 16 dp of side padding is added. Each switch change sends the item and its new
            // checked value to the view model as OnItemClick.
            SwitchedItemsGroup(
                Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp),
                screenState.options,
            ) { item: ListItem, isChecked: Boolean ->
                viewModel.obtainEvent(CallerIdSettingsEvent.OnItemClick(item, isChecked))
            }
        }
    }
}
