/*
 * Renders the contact details screen from the view model's state and routes user actions and
 * one-off side effects between the view model, the navigation callbacks and the system contact
 * editor. State comes in through viewState, and taps in the top bar or the details content go back
 * as events through obtainEvent. Side effects either call a navigation lambda or set local state
 * that mounts an edit or add launcher. Each launcher clears that state and asks the view model to
 * reload when it returns. The top bar actions and the details content appear only in the Ready
 * state; any other state shows a centered loading wheel.
 */
package com.milavio.contact_details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.contact_details.contract.ContactDetailsSideEffect
import com.milavio.contact_details.menuitem.DetailsItem
import com.milavio.contact_details.ui.viewmodel.ContactDetailsViewModel
import com.milavio.contact_details.ui.widgets.CheckDialog
import com.milavio.contact_details.ui.widgets.ContactDetails
import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.utils.AddContactLauncher
import com.milavio.utils.EditContactLauncher

@Composable
fun ContactDetailsScreen(
    onBackClick: () -> Unit = {},
    onCallLogDetails: (String?, Long?, String) -> Unit,
    onEnrichmentClick: (String) -> Unit = {},
    viewModel: ContactDetailsViewModel,
) {
    // Collection follows the lifecycle, so the screen only recomposes from new state while it is
    // at least started.
    val contactState = viewModel.viewState.collectAsStateWithLifecycle().value
    val onSurface = MaterialTheme.colorScheme.onSurface

    // Zero means no editor is open, and only the EditContact side effect sets it to something
    // else.
    val showContactById = remember { mutableLongStateOf(0L) }
    // Null means nothing is being added; a phone and optional name pair keeps AddContactLauncher
    // in composition until its result resets this to null.
    val showSaveContact = remember { mutableStateOf<Pair<String, String?>?>(null) }
    val focusManager = LocalFocusManager.current

    // The dialog is composed on every pass whatever the screen state is, and it gets the whole
    // state plus the event sink.
    CheckDialog(state = contactState, obtainEvent = viewModel::obtainEvent)

    // A positive id opens the contact editor; details are reloaded once it returns.
    if (showContactById.longValue > 0L) {
        // Resetting the id to zero is what removes the launcher from composition; without it the
        // launcher would stay mounted with the same id after it returns.
        EditContactLauncher(
            contactId = showContactById.longValue,
            onResult = {
                showContactById.longValue = 0L
                viewModel.obtainEvent(ContactDetailsEvent.OnReloadDetails)
            },
        )
    }

    // The name half of the pair may be null and is passed through as is.
    showSaveContact.value?.let { (phone, name) ->
        AddContactLauncher(
            phone,
            name,
            onResult = {
                showSaveContact.value = null
                viewModel.obtainEvent(ContactDetailsEvent.OnReloadDetails)
            },
        )
    }

    // The container is transparent so the parent background shows through, and the content insets
    // join status bars with the IME, so the inset padding grows by the keyboard height while it is
    // open.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .border(2.dp, Color.Transparent),
        topBar = {
            TopAppBar(
                title = {
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(
                            imageVector = AppIcons.arrowBack,
                            contentDescription = null,
                            tint = onSurface,
                        )
                    }
                },
                actions = {
                    (contactState.screenState as? ContactDetailsScreenState.Ready)?.let { screenState ->
                        Row {
                            // A non-editable contact shows Save only if topMenu holds a Save item,
                            // and that same item is sent back in OnTopMenuClick. An editable
                            // contact shows the edit button instead.
                            if (!screenState.isEditable) {
                                screenState.topMenu.firstOrNull { it is DetailsItem.Save }?.let {
                                    IconButton(onClick = {
                                        viewModel.obtainEvent(ContactDetailsEvent.OnTopMenuClick(it))
                                    }) {
                                        Icon(
                                            imageVector = AppIcons.saveSolid,
                                            contentDescription = null,
                                            tint = onSurface,
                                        )
                                    }
                                }
                            } else {
                                IconButton(onClick = {
                                    viewModel.obtainEvent(ContactDetailsEvent.OnEdit)
                                }) {
                                    Icon(
                                        imageVector = AppIcons.edit,
                                        contentDescription = null,
                                        tint = onSurface,
                                    )
                                }
                            }

                            // A null isFavorite hides the button. A click sends the negated value,
                            // so a favorite contact sends OnSetFavorite(false), and the filled
                            // icon is shown when isFavorite is true.
                            screenState.isFavorite?.let { isFavorite ->
                                IconButton(onClick = {
                                    viewModel.obtainEvent(
                                        ContactDetailsEvent.OnSetFavorite(!isFavorite),
                                    )
                                }) {
                                    Icon(
                                        if (isFavorite) AppIcons.favorites else AppIcons.favoritesWired,
                                        contentDescription = null,
                                        tint = onSurface,
                                    )
                                }
                            }
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent),
            )
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets.statusBars.union(WindowInsets.ime),
    ) { padding ->
        when (val screenState = contactState.screenState) {
            is ContactDetailsScreenState.Ready -> {
                // Only the bottom scaffold padding is applied here, so the content starts under
                // the transparent top bar but stays above the keyboard.
                ContactDetails(
                    Modifier
                        .padding(bottom = padding.calculateBottomPadding())
                        .fillMaxSize(),
                    ready = screenState,
                    onEvent = viewModel::obtainEvent,
                )
            }

            else -> Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                // The loading state uses the full padding, so the wheel is centered in the area
                // left after the insets.
                AppLoadingWheel(
                    contentDesc = "UserDetailsLoading",
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }

    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed in, and each effect is handled as it arrives.
    LaunchedEffect(viewModel) {
        viewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                is ContactDetailsSideEffect.NavigateToDetails -> {
                    onCallLogDetails.invoke(
                        sideEffect.phone,
                        sideEffect.contactId,
                        sideEffect.title,
                    )
                }

                ContactDetailsSideEffect.NavigateBack -> onBackClick()
                // The fixed argument "contacts" is passed to the enrichment callback.
                ContactDetailsSideEffect.StartEnrichment -> onEnrichmentClick("contacts")
                is ContactDetailsSideEffect.EditContact -> {
                    // Setting the id recomposes the screen and mounts the editor, but only a
                    // positive id opens it, so zero or a negative id shows nothing.
                    showContactById.longValue = sideEffect.contactId
                }

                is ContactDetailsSideEffect.AddNewContact -> {
                    // Assigning a new pair while one is already set replaces it, and the launcher
                    // recomposes with the new values.
                    showSaveContact.value = Pair(sideEffect.phone, sideEffect.name)
                }

                ContactDetailsSideEffect.ClearFocus -> {
                    // Clearing focus here also drops focus from any text field in the details
                    // content.
                    focusManager.clearFocus()
                }
            }
        }
    }
}
