/*
 * Shows the dialog that matches the screen's dialogState and turns the user's choices into
 * ContactDetailsEvent calls. Confirming a deletion sends OnDelete, and cancelling sends
 * OnCloseDialog. When choosing a number, the state's numbers become ValueItem rows for
 * PhoneChooserDialog. Picking one closes the dialog and then requests the call. ConfirmLogDeletion
 * and None show nothing.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.runtime.Composable
import com.milavio.contact_details.contract.ContactDetailsDialogState
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsState
import com.milavio.core.design_system.dialogs.PhoneChooserDialog
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.ValueItem

@Composable
fun CheckDialog(
    state: ContactDetailsState,
    obtainEvent: (ContactDetailsEvent) -> Unit
) {
    // Returns early when no dialog is open, before the when runs.
    if (state.dialogState == ContactDetailsDialogState.None) return

    when (val dialogState = state.dialogState) {
        ContactDetailsDialogState.ConfirmDeletion -> ConfirmContactDeletion(
            onConfirm = {
                obtainEvent(ContactDetailsEvent.OnDelete)
            },
            onCancel = {
                obtainEvent(ContactDetailsEvent.OnCloseDialog)
            }
        )

        is ContactDetailsDialogState.NumberChoosing -> {
            // Each number's label becomes the row description, and its value is what the click
            // callback gets back as phone.
            val phones = dialogState.numbers.map {
                ValueItem(
                    description = it.label,
                    value = it.value,
                    iconVector = AppIcons.call
                )
            }
            // The close event is sent before OnMakeCall. The contactId is re-read from
            // state.dialogState, the same object as dialogState in this branch.
            PhoneChooserDialog(
                phones = phones,
                onPhoneClick = { phone, remember ->
                    obtainEvent(ContactDetailsEvent.OnCloseDialog)
                    obtainEvent(
                        ContactDetailsEvent.OnMakeCall(
                            number = phone,
                            contactId = (state.dialogState as ContactDetailsDialogState.NumberChoosing).contactId,
                            savePhoneAsDefault = remember
                        )
                    )
                },
                onDismiss = {
                    obtainEvent(ContactDetailsEvent.OnCloseDialog)
                }
            )
        }

        // No dialog is drawn here for this state.
        ContactDetailsDialogState.ConfirmLogDeletion -> Unit
        ContactDetailsDialogState.None -> Unit
    }
}
