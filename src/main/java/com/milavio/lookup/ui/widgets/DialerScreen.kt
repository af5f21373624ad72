/*
 * Draws a phone dialer and routes its input two ways. Everything shown comes from
 * LookupScreenState on each recomposition. The number display, save menus, matched contacts,
 * lookup results, dial pad and call panel are each shown or hidden by flags in that state. User
 * actions go up as LookupEvent through obtainEvent, except digit edits and contact picks, which go
 * straight to DialPadViewModel as DialPadEvent. DialPad reports the typed number back through
 * onPhoneChanged, and that is how the lookup state receives it as OnUpdatePhone.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.dialpad.DialPad
import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import com.milavio.lookup.contract.LookupEvent
import com.milavio.lookup.contract.LookupScreenState
import com.milavio.res.animations.VerticalScale

/**
 * Holds no remembered state of its own, so callers own both state and the view model. The view
 * model must be the same instance across recompositions for typed digits to persist.
 */
@Composable
fun DialPadScreen(
    modifier: Modifier = Modifier,
    state: LookupScreenState,
    obtainEvent: (LookupEvent) -> Unit,
    dialpadViewModel: DialPadViewModel
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // weight(1f) gives this box only the height left after the bottom column is measured, so
        // the dial pad keeps its size and the number area shrinks on small screens.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
        ) {

            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Shows the save dropdown only for a valid number with no exact-match contact. For
                // example, a valid number whose only detected contact is a partial match still
                // shows it. Both actions send the same events as the centred AccContactMenu.
                AnimatedVisibility(state.isValid && state.contactsDetected.none { it.isExactMatch() }) {
                    DropDown(
                        vector = AppIcons.saveSolid,
                        tint = MaterialTheme.colorScheme.primary,
                        onFirstAction = { obtainEvent(LookupEvent.OnAddContact) },
                        onSecondAction = { obtainEvent(LookupEvent.OnAddToExistingContact) }
                    )
                }
            }

            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        // long press copies the number
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onLongPress = { obtainEvent(LookupEvent.OnCopyToClipboard) }
                            )
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Blocked numbers are drawn in the theme error color; all others use
                    // onSurface.
                    val color = if (state.isBlocked) MaterialTheme.colorScheme.error
                    else MaterialTheme.colorScheme.onSurface

                    Text(
                        state.phoneNumber,
                        style = MaterialTheme.typography.headlineMedium,
                        color = color
                    )
                }

                // The centred add-contact menu appears only when nothing else describes the
                // number. All four conditions must hold: the number is valid, no contact is
                // detected, no search is running, and there are no lookup results. A single lookup
                // result hides it.
                AnimatedVisibility(
                    visible = state.contactsDetected.isEmpty() &&
                            state.isValid &&
                            !state.isSearching &&
                            state.lookupResults.isEmpty()
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        AccContactMenu(
                            modifier = Modifier.align(Alignment.Center),
                            onCreateNewContact = { obtainEvent(LookupEvent.OnAddContact) },
                            onAddToExistingContact = { obtainEvent(LookupEvent.OnAddToExistingContact) }
                        )
                    }
                }
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            ContactsByPhone(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp),
                contacts = state.contactsDetected,
                onContactClick = {
                    setDialedNumber(dialpadViewModel, it)
                },
                onMoreClick = { onMoreClick(obtainEvent) }
            )

            // Also visible while a search runs with no results yet, so the panel opens before data
            // arrives. onDial ignores which entry was tapped and always sends OnContactDetails.
            AnimatedVisibility(
                visible = state.isSearching || state.lookupResults.isNotEmpty(),
                enter = VerticalScale.enter,
                exit = VerticalScale.exit
            ) {
                LookupResults(
                    modifier = Modifier.padding(16.dp),
                    contacts = state.lookupResults,
                    onDial = { obtainEvent(LookupEvent.OnContactDetails) }
                )
            }

            DialPad(
                modifier = Modifier.padding(horizontal = 32.dp),
                viewModel = dialpadViewModel,
                onPhoneChanged = { emitUpdatePhone(obtainEvent, it) }
            )

            Spacer(modifier = Modifier.height(12.dp))

            // With a valid number the call button places a call. Otherwise it requests the recent
            // number instead.
            val actionSingle: () -> Unit =
                if (state.isValid) {
                    { emitMakeCall(obtainEvent) }
                } else {
                    { emitGetRecentNumber(obtainEvent) }
                }

            // Messaging exists only for a valid number. It is null otherwise, and it is handed to
            // CallPanel as onBackClick.
            val actionMultiple: (() -> Unit)? =
                if (state.isValid) {
                    { emitSendMessage(obtainEvent) }
                } else null

            CallPanel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, bottom = 116.dp)
                    .padding(horizontal = 32.dp),
                onCallClick = actionSingle,
                onBackClick = actionMultiple,
                onDeleteClick = { removeLastDigit(dialpadViewModel) },
                onDeleteLongClick = { clearNumber(dialpadViewModel) }
            )
        }
    }
}

/**
 * Each helper wraps one event constructor, so the composable's lambdas stay one call long.
 */
private fun onMoreClick(onEvent: (LookupEvent) -> Unit) = onEvent(LookupEvent.OnMore)

private fun emitUpdatePhone(onEvent: (LookupEvent) -> Unit, phoneNumber: String) =
    onEvent(LookupEvent.OnUpdatePhone(phoneNumber))

private fun emitMakeCall(onEvent: (LookupEvent) -> Unit) = onEvent(LookupEvent.OnMakeCall)

private fun emitGetRecentNumber(onEvent: (LookupEvent) -> Unit) = onEvent(LookupEvent.OnGetRecentNumber)

private fun emitSendMessage(onEvent: (LookupEvent) -> Unit) = onEvent(LookupEvent.OnSendMessage)

/**
 * This helper and the two below send DialPadEvent to the view model directly. They emit no
 * LookupEvent themselves.
 */
private fun removeLastDigit(viewModel: DialPadViewModel) = viewModel.obtainEvent(DialPadEvent.OnDigitRemoved)

private fun clearNumber(viewModel: DialPadViewModel) = viewModel.obtainEvent(DialPadEvent.OnNumberCleaned)

private fun setDialedNumber(viewModel: DialPadViewModel, phoneNumber: String) =
    viewModel.obtainEvent(DialPadEvent.OnSetNumber(phoneNumber))
