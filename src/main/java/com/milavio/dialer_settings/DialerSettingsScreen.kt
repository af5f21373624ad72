/*
 * Renders the dialer settings screen from the view model's state: a Scaffold with an app bar and
 * the list of dialer items, plus an optional value-chooser dialog whose title depends on which top
 * item opened it. User actions from the items and from the dialog go back to the view model as
 * events through obtainEvent. Choosing a value sends the choice first and then a close event, in
 * that order. One-shot side effects from the view model are collected while the screen stays in
 * composition and are handled by SideEffectCollector.
 */
package com.milavio.dialer_settings

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.core.design_system.dialogs.SettingsValueChooserDialog
import com.milavio.dialer_settings.contract.DialerSettingsDialogState
import com.milavio.dialer_settings.contract.DialerSettingsEvent
import com.milavio.dialer_settings.contract.DialerSettingsTopItem
import com.milavio.dialer_settings.ui.viewmodel.DialerSettingsViewModel
import com.milavio.dialer_settings.ui.widgets.DialerItems
import org.koin.androidx.compose.koinViewModel

@Composable
fun DialerSettingsScreen(
    onNavigateBack: () -> Unit = {},
    model: DialerSettingsViewModel = koinViewModel()
) {
    // Collects only while the lifecycle is at least started, and recomposes the screen on every
    // new state the view model publishes.
    val state by model.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Copied into a local val so the is-branch below can smart-cast it and read item and items;
    // the delegated state property cannot be smart-cast.
    val dialogState = state.dialogState
    when (dialogState) {
        // With no dialog requested, nothing is drawn on top of the Scaffold.
        DialerSettingsDialogState.None -> {}
        is DialerSettingsDialogState.ChooseValueFrom -> SettingsValueChooserDialog(
            title = stringResource(
                when (dialogState.item) {
                    is DialerSettingsTopItem.MissedCallsNotifications ->
                        R.string.CoreResStringsMissedCallsNotifications

                    is DialerSettingsTopItem.AdditionalT9Language ->
                        R.string.CoreResStringsAdditionalT9Language

                    is DialerSettingsTopItem.T9Language ->
                        R.string.CoreResStringsT9Language
                }
            ),
            items = dialogState.items,
            onValueChosen = { selectedItem ->
                model.obtainEvent(DialerSettingsEvent.OnItemHasChosen(selectedItem, dialogState.item))
                model.obtainEvent(DialerSettingsEvent.OnCloseDialog)
            },
            onDialogDismissed = { model.obtainEvent(DialerSettingsEvent.OnCloseDialog) }
        )
    }
    // The container is transparent, so whatever lies behind this screen shows through.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(2.dp, Color.Transparent),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 20.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
                title = stringResource(R.string.CoreResStringsSettingsDialer),
                onClose = onNavigateBack
            )
        },
        containerColor = Color.Transparent
    ) { paddings ->
        DialerItems(
            modifier = Modifier
                .padding(paddings)
                .padding(horizontal = 16.dp),
            state = state.screenState,
            onEvent = model::obtainEvent
        )
    }
    // Keyed on the model, so collection restarts only for a new view model instance and is
    // cancelled when the screen leaves composition; the context is captured when the effect
    // starts.
    LaunchedEffect(model) {
        model.viewSideEffects.collect(SideEffectCollector(model, context))
    }
}
