/*
 * Shows a phone-number lookup screen whose content is driven by MoreDetailsViewModel's view state.
 * The top bar holds a search header that sends every edit to the view model as OnUpdatePhone. The
 * body shows a loading wheel, an empty-state message or a list of matching contacts, depending on
 * the state that comes back. Searching from the header and tapping a contact both pass a string to
 * onBackClick, while the details action passes a contact id to onContactIdClick. OnExitScreen is
 * sent once the screen leaves composition.
 */
package com.milavio.lookup

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.no_items.NoResultsFor
import com.milavio.core.design_system.no_items.SearchDisclaimer
import com.milavio.lookup.contract.more.MoreDetailsEvent
import com.milavio.lookup.ui.viewmodels.MoreDetailsViewModel
import com.milavio.lookup.ui.widgets.ContactsByPhone
import com.milavio.lookup.ui.widgets.SearchPhoneHeader

@Composable
fun MoreDetailsScreen(
    onContactIdClick: (Long) -> Unit = {},
    onBackClick: (String) -> Unit,
    viewModel: MoreDetailsViewModel
) {
    // Reading value here makes the whole screen recompose on each new state, and collection pauses
    // while the lifecycle is below started.
    val state = viewModel.viewState.collectAsStateWithLifecycle().value
    // The insets padding on the Scaffold keeps the header and body clear of the system bars and of
    // the keyboard when it is open.
    Scaffold(topBar = {
        val phoneNumber = state.screenState.phoneNumber
        SearchPhoneHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            phoneNumber = phoneNumber,
            onPhoneChanges = {
                viewModel.obtainEvent(MoreDetailsEvent.OnUpdatePhone(it))
            },
            onSearch = onBackClick
        )
    },
        modifier = Modifier
            .systemBarsPadding()
            .windowInsetsPadding(WindowInsets.ime)
            .fillMaxSize(),
        containerColor = Color.Transparent) { paddingValues ->
        val contactsDetected = state.screenState.contactsDetected
        // Loading wins over results, so a non-empty contactsDetected stays hidden until
        // isLoadingContacts turns false.
        if (state.screenState.isLoadingContacts)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                AppLoadingWheel(
                    contentDesc = "MoreDetailsAnimation",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        else
            Crossfade(
                targetState = contactsDetected.isEmpty(),
            ) { noContacts ->
                if (noContacts) {
                    // Crossfade animates only when the list switches between empty and non-empty,
                    // not when one non-empty list replaces another.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // isBlank treats an empty or whitespace-only number such as "  " as no
                        // query, so the disclaimer shows instead of a no-results message for it.
                        if (state.screenState.phoneNumber.isBlank())
                            SearchDisclaimer(modifier = Modifier
                                .align(Alignment.Center)
                                .heightIn(max = 400.dp))
                        else NoResultsFor(
                            modifier = Modifier.align(Alignment.Center),
                            query = state.screenState.phoneNumber,
                            false
                        )
                    }
                } else {
                    // A row tap reuses onBackClick, so it behaves like a search from the header.
                    ContactsByPhone(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .padding(horizontal = 16.dp),
                        contacts = contactsDetected,
                        onContactClick = onBackClick,
                        onContactDetailsClick = onContactIdClick
                    )
                }
            }
    }
    // The Unit key means the effect is set up once, and onDispose runs only when the screen leaves
    // composition, not on recomposition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.obtainEvent(MoreDetailsEvent.OnExitScreen)
        }
    }
}
