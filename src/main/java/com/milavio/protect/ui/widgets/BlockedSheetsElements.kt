/*
 * Two composables for a sheet that adds blocked entries: one shows the contact list in edit mode
 * with a floating button that switches to number entry, the other shows a typed number over a dial
 * pad with a block or unblock toggle. Neither keeps state of its own. Both draw the state they are
 * given and pass every user action upward as an event, so the caller owns the sheet mode and the
 * current number. The number screen's dial pad has its own view model, seeded with the current
 * number, and its edits come back through OnUpdateNumber.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AddNumberToBlacklistButton
import com.milavio.core.design_system.component.Tail
import com.milavio.core.design_system.component.ToggleBlockNumberButton
import com.milavio.dialpad.DialPad
import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import com.milavio.favorite.contract.contacts.ContactList
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.ui.widgets.ContactsScreen
import com.milavio.favorite.ui.widgets.EditContactSearchBar
import com.milavio.protect.contract.add_blocked_sheet.AddBlockedSheetEvent
import com.milavio.protect.contract.add_blocked_sheet.SheetMode
import com.milavio.res.animations.ZoomBasic
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws content only while contactsState.mode is ContactsMode.EditMode; in any other mode the Box
 * stays empty.
 */
@Composable
fun BlockContacts(
    modifier: Modifier = Modifier,
    contactsState: ContactsState,
    onContactsEvent: (ContactsEvent) -> Unit = {},
    onAddBlockedEvent: (AddBlockedSheetEvent) -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        (contactsState.mode as? ContactsMode.EditMode)?.let { editMode ->
            val isSearched = contactsState.mode.contactList is ContactList.Searched
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val colorScheme = MaterialTheme.colorScheme
                // Copies the current theme with error colors as primary and as the lowest surface
                // container, so the contact list draws its accents in error tones; the unmodified
                // scheme is still passed to ContactsScreen as scheme.
                val localColorScheme = colorScheme.copy(
                    primary = colorScheme.error,
                    onPrimary = Color.White,
                    surfaceContainerLowest = colorScheme.errorContainer
                )
                // The search bar sits outside the overridden theme, so it keeps the normal colors;
                // it sends its events to the same handler as the list.
                EditContactSearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    state = editMode,
                    obtainEvent = onContactsEvent
                )
                MaterialTheme(
                    colorScheme = localColorScheme,
                    typography = MaterialTheme.typography
                ) {
                    ContactsScreen(
                        state = contactsState,
                        scheme = colorScheme,
                        obtainEvent = onContactsEvent
                    )
                }
            }

            // Aligned to the bottom center of the outer Box, the button floats over the list and
            // zooms in and out with ZoomBasic as the search state changes.
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                visible = !isSearched,
                enter = ZoomBasic.enter,
                exit = ZoomBasic.exit
            ) {
                AddNumberToBlacklistButton(
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .shadow(4.dp, RoundedCornerShape(16.dp)),
                    onClick = {
                        onAddBlockedEvent(AddBlockedSheetEvent.OnNumbersMode())
                    }
                )
            }
        }
    }
}

@Composable
fun BlockNumber(
    modifier: Modifier = Modifier,
    state: SheetMode.NumbersMode,
    obtainEvent: (AddBlockedSheetEvent) -> Unit,
    dialPadModel: DialPadViewModel = koinViewModel {
        // Koin builds the dial pad model with state.phoneNumber as its parameter; the parameter
        // applies only when the model is first created for this owner, so later number changes do
        // not rebuild it.
        parametersOf(state.phoneNumber)
    }
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this Box the height left over after the bottom column, which keeps the
        // dial pad and buttons at the bottom and centers the number in the space above.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An already blocked number is drawn in the error color, anything else in
                // onSurface.
                val color = if (state.isBlocked) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                Text(
                    text = state.phoneNumber,
                    color = color,
                    style = MaterialTheme.typography.headlineMedium
                )
                // The name line appears only when contactName is not null.
                state.contactName?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }

        // bottom
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each dial pad change is sent as OnUpdateNumber, so the sheet state, and through it
            // the text above and the toggle below, follows the typed number.
            DialPad(
                modifier = Modifier.padding(horizontal = 32.dp),
                viewModel = dialPadModel,
                onPhoneChanged = {
                    obtainEvent(AddBlockedSheetEvent.OnUpdateNumber(it))
                }
            )
            // In the button row below, Tail calls the dial pad model directly (a tap removes a
            // digit, a long press clears the number), so those edits reach obtainEvent only
            // through onPhoneChanged. The toggle is enabled and shadowed only for a non-blank
            // number and gets blocked = !state.isBlocked. It sends OnUnblockNumber when the number
            // is blocked and OnBlockNumber otherwise.
            Spacer(modifier = Modifier.height(28.dp))

            // action buttons layer
            Box(
                modifier = Modifier
                    .width(230.dp)
                    .padding(bottom = 100.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // delete button
                Tail(
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    onDelete = { dialPadModel.obtainEvent(DialPadEvent.OnDigitRemoved) },
                    onLongDelete = { dialPadModel.obtainEvent(DialPadEvent.OnNumberCleaned) }
                )

                // block / unblock button
                ToggleBlockNumberButton(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .then(
                            if (state.phoneNumber.isNotBlank())
                                Modifier.shadow(4.dp, RoundedCornerShape(16.dp))
                            else
                                Modifier
                        ),
                    blocked = !state.isBlocked,
                    enabled = state.phoneNumber.isNotBlank(),
                    onClick = {
                        obtainEvent(
                            if (state.isBlocked)
                                AddBlockedSheetEvent.OnUnblockNumber
                            else
                                AddBlockedSheetEvent.OnBlockNumber
                        )
                    }
                )
            }
        }
    }
}
