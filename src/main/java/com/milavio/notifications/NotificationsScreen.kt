/*
 * Renders a notification settings screen: an app bar whose close action calls onBack, then two
 * item groups read from the view model's viewState. Plain item taps and switch toggles both go
 * back to the model as OnItemClick events. While the screen is composed it collects the model's
 * side effects, and turns a NavigateToSettings effect into a further event that carries the
 * current context.
 */
package com.milavio.notifications

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.core.design_system.lists.ItemsGroup
import com.milavio.core.design_system.lists.SwitchedItemsGroup
import com.milavio.notifications.contract.NotificationsEvent
import com.milavio.notifications.contract.NotificationsSideEffect
import com.milavio.notifications.ui.viewmodel.NotificationsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * onBack defaults to a no-op, so closing does nothing unless the caller supplies it; the model is
 * resolved through Koin by default.
 */
@Composable
fun NotificationsScreen(
    onBack: () -> Unit = {},
    model: NotificationsViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // groups below.
    val state by model.viewState.collectAsStateWithLifecycle()
    // Read during composition so that the side-effect handler below can capture it.
    val context = LocalContext.current

    Scaffold(
        containerColor = Color.Transparent,
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(width = 2.dp, color = Color.Transparent),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(start = 4.dp, top = 20.dp, end = 0.dp, bottom = 16.dp),
                title = stringResource(R.string.CoreResStringsSettingsNotifications),
                onClose = onBack,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues = paddingValues),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // These items have no on/off state, so their clicks always send selected = false.
            ItemsGroup(
                modifier = Modifier.padding(horizontal = 16.dp),
                items = state.screenState.topItems,
                onItemClick = {
                    model.obtainEvent(
                        event = NotificationsEvent.OnItemClick(
                            item = it,
                            selected = false,
                        ),
                    )
                },
            )
            // Here selected carries the new switch position, which is how the shared OnItemClick
            // event tells toggles apart from plain clicks.
            SwitchedItemsGroup(
                modifier = Modifier.padding(horizontal = 16.dp),
                items = state.screenState.bottomItems,
                onSwitchChange = { item, switchState ->
                    model.obtainEvent(
                        event = NotificationsEvent.OnItemClick(
                            item = item,
                            selected = switchState,
                        ),
                    )
                },
            )
        }
    }

    // Keyed on model, so collection starts once, restarts only for a different model instance, and
    // is cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        model.viewSideEffects.collect { effect ->
            when (effect) {
                NotificationsSideEffect.NavigateToSettings -> {
                    // The effect is not handled here but sent back to the model with the Context
                    // captured above.
                    model.obtainEvent(
                        event = NotificationsEvent.OnOpenNotificationSettings(context = context),
                    )
                }
            }
        }
    }
}
