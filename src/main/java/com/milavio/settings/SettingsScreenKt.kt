/*
 * Draws the settings screen as a Scaffold with an app bar and the settings list, and adds a
 * value-chooser dialog whenever the view model's state holds a ChooseValueFrom dialog. User
 * actions go to the view model as SettingsEvent objects through obtainEvent. Navigation comes back
 * as side effects, which are collected and passed to onItemClick. A refresh event is sent when the
 * screen enters composition.
 */
package com.milavio.settings

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.core.design_system.dialogs.SettingsValueChooserDialog
import com.milavio.core.design_system.model.BaseItem
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.settings.contract.SettingsDialogState
import com.milavio.settings.contract.SettingsEvent
import com.milavio.settings.contract.SettingsSideEffect
import com.milavio.settings.data.ItemType
import com.milavio.settings.ui.viemodel.SettingsViewModel
import com.milavio.settings.ui.widgets.SettingsItemsList
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun Settings(
    onBack: () -> Unit = {},
    onItemClick: (BaseItem) -> Unit = { _: BaseItem -> },
    viewModel: SettingsViewModel = koinViewModel()
) {

    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn in
    // the background.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // A None dialog state draws nothing, so the dialog exists only while the state asks for it.
    when (val dialogState = state.dialogState) {
        is SettingsDialogState.ChooseValueFrom -> {
            // This when is an expression with no else branch, so each ItemType value needs its own
            // title branch here.
            val title =
                when (dialogState.itemType) {
                    ItemType.STARTUP_SCREEN -> stringResource(
                        R.string.CoreResStringsSettingsStartupScreen
                    )

                    ItemType.FAVORITE_CLICK -> stringResource(
                        R.string.CoreResStringsSettingsFavoriteClickAction
                    )
                }
            // The callbacks capture dialogState, so the chosen item is tagged with the item type
            // the dialog was opened for.
            SettingsValueChooserDialog(
                title,
                dialogState.items,
                { item -> onValueChosen(viewModel, dialogState, item) },
                { onDialogClose(viewModel) }
            )
        }

        SettingsDialogState.None -> Unit
    }

    Scaffold(modifier = Modifier
        .statusBarsPadding()
        .fillMaxSize()
        .border(2.dp, Color.Transparent),
        topBar = {
            // App bar
            EditModeAppBar(
                Modifier.padding(
                    start = 4.dp,
                    top = 20.dp,
                    bottom = 16.dp
                ),
                stringResource(R.string.CoreResStringsSettings),
                onBack,
            )
        }, containerColor = Color.Transparent, content = { padding ->
            Box(
                modifier = Modifier.padding(padding),
                contentAlignment = Alignment.TopStart
            ) {
                // Settings Content
                SettingsItemsList(
                    Modifier.padding(16.dp),
                    state.screenState,
                    viewModel::obtainEvent
                )
            }
        })

    //Events processing
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so collection restarts if a different view model
        // instance is passed in.
        viewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                is SettingsSideEffect.NavigateByItem -> {
                    onItemClick(sideEffect.item)
                }
            }
        }
    }

    // The Unit key runs this once each time the screen enters composition, so coming back after it
    // left composition refreshes again.
    DisposableEffect(Unit) {
        viewModel.obtainEvent(SettingsEvent.OnRefresh)
        onDispose {
        }
    }

}

/**
 * The cast depends on the caller passing a ChooseValueFrom state, which the dialog branch above
 * does.
 */
private fun onValueChosen(model: SettingsViewModel, state: SettingsDialogState, item: OnOffItem) {
    model.obtainEvent(
        SettingsEvent.OnItemHasChosen(
            item,
            (state as SettingsDialogState.ChooseValueFrom).itemType
        )
    )
    // The close event is sent after the choice, so the choice is handled while the dialog state is
    // still being replaced.
    model.obtainEvent(SettingsEvent.OnCloseDialog)
}

private fun onDialogClose(model: SettingsViewModel) {
    // This is used when the dialog is dismissed without a choice, so no selection event is sent.
    model.obtainEvent(SettingsEvent.OnCloseDialog)
}
