/*
 * Hosts the lookup screen. It draws the dial pad in a full-size transparent scaffold and turns
 * one-shot side effects from the lookup view model into navigation callbacks, contact-editor
 * launches or number updates on the dial pad view model. Contact launches are driven by nullable
 * state: setting the state composes a launcher, and the launcher's result clears that state and
 * sends a refresh event for the same phone number.
 */
package com.milavio.lookup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import com.milavio.lookup.contract.LookupEvent
import com.milavio.lookup.contract.LookupSideEffect
import com.milavio.lookup.ui.viewmodels.LookupViewModel
import com.milavio.lookup.ui.widgets.DialPadScreen
import com.milavio.utils.AddContactLauncher
import com.milavio.utils.AddToContactLauncher
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The dial pad view model is created with phoneNumber as its parameter, so the initial number
 * reaches it at creation; later numbers arrive only through OnSetNumber events.
 */
@Composable
fun Lookup(
    phoneNumber: String = "",
    onShowMoreDetails: (String) -> Unit = {},
    onDetailsClick: (number: String, contactId: Long?) -> Unit = { _: String, _: Long? -> },
    viewModel: LookupViewModel,
    dialPadViewModel: DialPadViewModel = koinViewModel(parameters = { parametersOf(phoneNumber) }),
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    // Holds a value only while the new-contact launcher should be composed; the name half may be
    // null.
    var saveContactPair by remember { mutableStateOf<Pair<String, String?>?>(null) }
    // Clearing the pair in onResult drops the launcher from composition before the refresh event
    // is sent.
    saveContactPair?.let { (phone, name) ->
        AddContactLauncher(
            phone = phone,
            name = name,
            onResult = {
                saveContactPair = null
                viewModel.obtainEvent(LookupEvent.OnRefresh(phone))
            },
        )
    }

    // Same pattern as saveContactPair, for adding the phone to an existing contact.
    var addToContactPhone by remember { mutableStateOf<String?>(null) }
    addToContactPhone?.let { phone ->
        AddToContactLauncher(
            phone = phone,
            onResult = {
                addToContactPhone = null
                viewModel.obtainEvent(LookupEvent.OnRefresh(phone))
            },
        )
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.Transparent) { paddingValues ->
        DialPadScreen(
            modifier = Modifier.padding(paddingValues),
            state = viewState.screenState,
            obtainEvent = viewModel::obtainEvent,
            dialpadViewModel = dialPadViewModel,
        )
    }

    // Keyed on viewModel, so collection restarts only when a different instance is passed, and
    // stops when Lookup leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                is LookupSideEffect.NavigateToContactDetails -> {
                    // The contact id is always null here; only the phone is forwarded.
                    onDetailsClick(sideEffect.phone, null)
                }
                is LookupSideEffect.AddNewContact -> {
                    saveContactPair = sideEffect.phone to sideEffect.name
                }
                is LookupSideEffect.NavigateToMore -> {
                    onShowMoreDetails(sideEffect.phone)
                }
                is LookupSideEffect.BackFromMore -> {
                    // BackFromMore and SetNumber are handled the same way: both push the phone
                    // into the dial pad view model.
                    dialPadViewModel.obtainEvent(DialPadEvent.OnSetNumber(sideEffect.phone))
                }
                is LookupSideEffect.SetNumber -> {
                    dialPadViewModel.obtainEvent(DialPadEvent.OnSetNumber(sideEffect.phone))
                }
                is LookupSideEffect.AddToExistingContact -> {
                    addToContactPhone = sideEffect.phone
                }
            }
        }
    }
}
