/*
 * Compose screen for contact list settings. It collects the view model's state with lifecycle
 * awareness and shows a value chooser dialog when the dialog state asks for one. It lays out the
 * list items under an app bar and sends every user action to obtainEvent. It also listens for side
 * effects that start another activity. The view model comes from Koin unless the caller passes
 * one.
 */
package com.milavio.contact_list

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.contact_list.contract.ContactListEvent
import com.milavio.contact_list.contract.ContactListItem
import com.milavio.contact_list.contract.ContactListSideEffect
import com.milavio.contact_list.contract.ContactListState
import com.milavio.contact_list.contract.ContactsListDialogState
import com.milavio.contact_list.ui.viewmodel.ContactListViewModel
import com.milavio.contact_list.ui.widgets.ContactListItems
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.core.design_system.dialogs.SettingsValueChooserDialog
import com.milavio.core.design_system.model.OnOffItem
import org.koin.androidx.compose.koinViewModel

@Composable
fun ContactListScreen(
    onBack: () -> Unit = ::doNothing,
    viewModel: ContactListViewModel = koinViewModel(),
) {

    // Collection pauses while the lifecycle is below STARTED, and each new state triggers a
    // recomposition.
    val state = viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val dialogState = state.toContactListState().dialogState
    // The dialog appears only for ChooseValueFrom. The when has no else branch, so each
    // ContactListItem subtype needs its own title string.
    if (dialogState is ContactsListDialogState.ChooseValueFrom) {
        SettingsValueChooserDialog(
            stringResource(
                when (dialogState.item) {
                    is ContactListItem.ContactsDoDisplay -> R.string.CoreResStringsContactsToDisplay
                    is ContactListItem.DisplayOrder -> R.string.CoreResStringsDisplayOrder
                    is ContactListItem.SortOrder -> R.string.CoreResStringsSortOrder
                }
            ), dialogState.items,
            { onValueChosen(viewModel, dialogState, it) }
        ) { onDismissDialog(viewModel) }
    }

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
                    bottom = 16.dp,
                ), title = stringResource(R.string.CoreResStringsSettingsContactList),
                onClose = onBack
            )
        },
        containerColor = Color.Transparent
    ) { paddingValues ->
        ContactListItems(
            Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp), state.toContactListState().screenState
        ) {
            // Item widgets report their events straight to the view model without any change.
            viewModel.obtainEvent(it)
        }
    }

    // Keyed on viewModel, so collection restarts only if a different instance is passed in. It is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.viewSideEffects.collect {
            when (it) {
                is ContactListSideEffect.NavigateToAllContactsSettings -> {
                    // The intent comes from the view model and is started with the current
                    // composition's context.
                    context.startActivity(it.intent)
                }
            }
        }
    }

}

/**
 * Default for onBack, so the app bar's close button does nothing unless a callback is given.
 */
private fun doNothing() {

}

/**
 * Reading value here, during composition, subscribes the caller to state changes.
 */
private fun State<ContactListState>.toContactListState(): ContactListState = value

private fun onValueChosen(
    model: ContactListViewModel,
    state: ContactsListDialogState,
    it: OnOffItem
) {
    // The choice is sent before OnCloseDialog. The cast holds because this is only called from
    // inside the ChooseValueFrom branch.
    model.obtainEvent(
        ContactListEvent.OnItemHasChosen(
            item = it,
            type = (state as ContactsListDialogState.ChooseValueFrom).item
        )
    )
    model.obtainEvent(ContactListEvent.OnCloseDialog)
}

private fun onDismissDialog(model: ContactListViewModel) {
    // Dismissing sends only OnCloseDialog, never OnItemHasChosen.
    model.obtainEvent(ContactListEvent.OnCloseDialog)
}
