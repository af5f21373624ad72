/*
 * Shows a full-height bottom sheet for adding blocked entries, driven by two view models: one
 * holds the sheet's mode and the other holds the contact list in edit mode. Both are keyed by
 * instanceKey, so separate sheets get separate instances. The sheet mode picks the title, the back
 * button and which body is animated in. Selection flows one way: the contacts view model emits
 * select and deselect side effects, which are forwarded to the sheet view model as block and
 * unblock events.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import com.milavio.core.design_system.component.AppBar
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsSideEffect
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.di.ContactVMPurpose
import com.milavio.favorite.ui.viewmodels.ContactsViewModel
import com.milavio.protect.R
import com.milavio.protect.contract.add_blocked_sheet.AddBlockedSheetEvent
import com.milavio.protect.contract.add_blocked_sheet.SheetMode
import com.milavio.protect.ui.viewmodels.AddBlockedSheetViewModel
import java.util.HashSet

/**
 * The contacts view model starts in EditMode with blockedContacts already selected and a Block
 * purpose. sheetState has no default and must be passed in.
 */
@Composable
fun AddBlockedSheet(
    instanceKey: String,
    blockedContacts: HashSet<Long> = hashSetOf(),
    viewModel: AddBlockedSheetViewModel = koinViewModel(key = "AddBlockedSheet_$instanceKey"),
    contactsViewModel: ContactsViewModel =
        koinViewModel(
            qualifier = named(ContactVMPurpose.BLOCK),
            key = "AddBlockedContacts_$instanceKey",
            parameters = {
                parametersOf(
                    ContactsState(
                        mode = ContactsMode.EditMode(selected = blockedContacts),
                        purpose = ContactPurpose.Block(),
                    )
                )
            },
        ),
    sheetState: SheetState,
    onDismiss: () -> Unit = { },
) {
    // The empty dragHandle lambda removes the handle, and the 32dp top padding keeps a gap above
    // the full-size sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxSize().padding(top = 32.dp),
        sheetState = sheetState,
        dragHandle = { },
    ) {
        val state = viewModel.viewState.collectAsStateWithLifecycle().value
        val contactsState = contactsViewModel.viewState.collectAsStateWithLifecycle().value
        // This is null unless the contacts state is in EditMode, and in that case the title falls
        // back to the add-to-blacklist text.
        val contactList = (contactsState.mode as? ContactsMode.EditMode)?.contactList
        val title = when (state.mode) {
            is SheetMode.ContactsMode -> {
                // A query of "  " is blank and keeps the add-to-blacklist title, while "ann"
                // switches the title to search.
                if (contactList?.searchQuery?.isNotBlank() == true)
                    stringResource(R.string.CoreResStringsSearch)
                else
                    stringResource(R.string.CoreResStringsAddToBlacklist)
            }

            is SheetMode.NumbersMode -> stringResource(R.string.CoreResStringsBlockNumber)
            SheetMode.Loading -> ""
            SheetMode.MessingContactPermissions -> stringResource(R.string.CoreResStringsPermissionNeeded)
        }
        // A back icon appears only in NumbersMode with contactsModeAvailable, and tapping it sends
        // OnContactMode; every other mode gets an empty icon slot.
        AppBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            navigationIcon = if (state.mode is SheetMode.NumbersMode &&
                (state.mode as SheetMode.NumbersMode).contactsModeAvailable
            ) {
                {
                    IconButton(onClick = { viewModel.obtainEvent(AddBlockedSheetEvent.OnContactMode) }) {
                        with(AddBlockedSheetBackIconContent) { renderBackIcon() }
                    }
                }
            } else {
                { }
            },
            title = title,
            onDone = onDismiss,
        )

        // Keying on the mode's class means a new NumbersMode with changed fields updates in place,
        // and only a switch to another kind of mode plays the transition.
        AnimatedContent(
            state.mode,
            contentKey = { mode ->
                mode::class
            },
        ) { mode ->
            when (mode) {
                is SheetMode.ContactsMode -> {
                    // Contact-list events go to the contacts view model and sheet events go to the
                    // sheet view model.
                    BlockContacts(
                        Modifier.fillMaxSize(),
                        contactsState,
                        contactsViewModel::obtainEvent,
                        viewModel::obtainEvent,
                    )
                }

                is SheetMode.NumbersMode -> {
                    BlockNumber(Modifier.fillMaxSize(), mode, viewModel::obtainEvent,)
                }

                // Loading and missing-permission modes draw no body, so only the app bar shows.
                SheetMode.Loading -> {
                }

                SheetMode.MessingContactPermissions -> {
                }
            }
        }
    }
    // This runs on first composition and again whenever blockedContacts changes by equality, which
    // pushes the selection into the contacts view model.
    LaunchedEffect(blockedContacts) {
        contactsViewModel.obtainEvent(ContactsEvent.OnEditMode(blockedContacts, false))
    }
    // This collects side effects for as long as this view model instance stays in composition, and
    // effects other than select and deselect are ignored.
    LaunchedEffect(contactsViewModel) {
        contactsViewModel.viewSideEffects.collect { effect ->
            when (effect) {
                is ContactsSideEffect.SelectContact -> {
                    viewModel.obtainEvent(AddBlockedSheetEvent.OnBlockContact(effect.id))
                }

                is ContactsSideEffect.DeselectContact -> {
                    viewModel.obtainEvent(AddBlockedSheetEvent.OnUnblockContact(effect.id))
                }

                else -> {}
            }
        }
    }
}
