/*
 * Shows a full-height modal bottom sheet for choosing favorite contacts, driven by a
 * ContactsViewModel resolved from Koin under the FAVORITES qualifier. The view model starts from
 * an edit-mode state seeded with the given ids. While the observed state is in EditMode, the sheet
 * shows an app bar, a search bar and the contact list. On entry it sends OnEditMode, and on exit
 * it sends OnDeselectAll. Select and deselect side effects are passed to the caller as favorite
 * add and remove events.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.AppBar
import com.milavio.favorite.R
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsSideEffect
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.di.ContactVMPurpose
import com.milavio.favorite.ui.viewmodels.ContactsViewModel
import com.milavio.utils.ClearFocusOnKeyboardHide
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The default viewModel receives its initial ContactsState from createEditParameters(ids).
 * OnEditMode, however, is sent with ids exactly as passed, which may be null.
 */
@Composable
fun AddFavoriteSheet(
    ids: HashSet<Long>? = HashSet(),
    viewModel: ContactsViewModel = koinViewModel(
        qualifier = named(ContactVMPurpose.FAVORITES),
        parameters = { createEditParameters(ids) }
    ),
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onEvent: (FavoritesEvent) -> Unit = {}
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 32.dp),
        sheetState = sheetState,
        dragHandle = {}
    ) {
        // Reads the latest state with lifecycle awareness, so each new state triggers
        // recomposition. Only EditMode renders content; any other mode leaves the sheet empty.
        val vm = viewModel.viewState.collectAsStateWithLifecycle().value
        (vm.mode as? ContactsMode.EditMode)?.let {
            // The title is the add-favorite string when the search query is null or blank, for
            // example "" or "  ", and the search string otherwise.
            AppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                title = if (vm.mode.contactList.searchQuery.isNullOrBlank())
                    stringResource(id = R.string.CoreResStringsAddFavorite)
                else stringResource(id = R.string.CoreResStringsSearch),
                onDone = onDismiss
            )
            EditContactSearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                state = it,
                obtainEvent = viewModel::obtainEvent
            )
            ContactsScreen(state = vm, obtainEvent = viewModel::obtainEvent)

            // Keyed on viewModel, so it runs once per view model instance. Because it sits inside
            // the EditMode branch, leaving EditMode or dismissing the sheet disposes it and sends
            // OnDeselectAll.
            DisposableEffect(viewModel) {
                viewModel.obtainEvent(ContactsEvent.OnEditMode(ids))
                onDispose {
                    viewModel.obtainEvent(ContactsEvent.OnDeselectAll)
                }
            }
                // Collects side effects only while this branch is composed. SelectContact(id)
                // becomes OnAddFavorites(id), DeselectContact(id) becomes
                // OnRemoveFromFavorites(id), and other effects are ignored.
                LaunchedEffect(viewModel) {
                    viewModel.viewSideEffects.collect { event ->
                        when (event) {
                            is ContactsSideEffect.SelectContact -> {
                                onEvent(FavoritesEvent.OnAddFavorites(event.id))
                            }
                            is ContactsSideEffect.DeselectContact -> {
                                onEvent(FavoritesEvent.OnRemoveFromFavorites(event.id))
                            }
                            else -> {}
                        }
                    }
                }
            ClearFocusOnKeyboardHide()
        }
    }
}

/**
 * A null ids becomes an empty selection, so ids = null gives EditMode(selected = {}) with purpose
 * Favorite.
 */
private fun createEditParameters(ids: HashSet<Long>?): ParametersHolder {
    return parametersOf(
        ContactsState(
            mode = ContactsMode.EditMode(selected = ids ?: hashSetOf()),
            purpose = ContactPurpose.Favorite()
        )
    )
}
