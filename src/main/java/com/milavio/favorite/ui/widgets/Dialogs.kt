/*
 * Composables that show the dialog matching a screen's dialog state and turn the user's choices
 * into events passed to the supplied `obtainEvent` callback. Each `CheckDialog` overload reads
 * `state.dialogState`, draws nothing for `None`, and otherwise builds a confirm dialog or a phone
 * chooser. Confirming, dismissing or picking a number sends an event, and the caller is expected
 * to update the state so the dialog disappears.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.milavio.core.design_system.dialogs.ConfirmDialog
import com.milavio.core.design_system.dialogs.PhoneChooserDialog
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.ValueItem
import com.milavio.favorite.R
import com.milavio.favorite.contract.FavoriteScreenEvent
import com.milavio.favorite.contract.FavoritesScreenState
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.contract.contacts.DialogState
import com.milavio.favorite.contract.favorites.DialogState as FavoritesDialogState
import com.milavio.favorite.contract.favorites.FavoritesEvent
import com.milavio.favorite.contract.favorites.FavoritesState

@Composable
fun CheckDialog(
    state: ContactsState,
    obtainEvent: (ContactsEvent) -> Unit,
) {
    // `dialogState` is captured once here, so every branch and its click lambdas use the same
    // smart-cast instance.
    when (val dialogState = state.dialogState) {
        DialogState.None -> return
        is DialogState.BlockState -> {
            val icon = AppIcons.block
            // The plural form is chosen by `total`, which is also passed as the format argument so
            // the title can show the count.
            val title = pluralStringResource(
                id = if (dialogState.block) R.plurals.CoreResStringsContactBlockTitle
                else R.plurals.CoreResStringsContactUnblockTitle,
                count = dialogState.total,
                dialogState.total
            )
            // Only blocking, not unblocking, is marked critical.
            val showCheckBox = dialogState.block
            val btnName = stringResource(
                if (dialogState.block) {
                    R.string.CoreResStringsActionBlock
                } else {
                    R.string.CoreResStringsActionUnblock
                }
            )
            // With total 3 the button reads `btnName` followed by " (3)"; with total 1 (or 0) the
            // count suffix is left off.
            ConfirmDialog(
                vector = icon,
                title = title,
                critical = showCheckBox,
                confirmText = "$btnName${if (dialogState.total > 1) " (${dialogState.total})" else ""}",
                onConfirm = { confrimed ->
                    if (confrimed) {
                        // The block/unblock direction is read back from the current dialog state,
                        // so the confirmed event matches what the title asked.
                        obtainEvent(
                            ContactsEvent.OnBlockingConfirmed(
                                (state.dialogState as DialogState.BlockState).block
                            )
                        )
                    } else {
                        // A negative result from `ConfirmDialog` only closes the dialog and leaves
                        // contacts unchanged.
                        obtainEvent(ContactsEvent.OnCloseDialog)
                    }
                }
            )
        }
        is DialogState.DeletionState -> {
            val icon = AppIcons.delete
            val title = pluralStringResource(
                R.plurals.CoreResStringsContactDeletionTitle,
                dialogState.total, dialogState.total
            )
            // Deletion is always treated as critical, unlike unblocking.
            val showCheckBox = true
            val btnName = stringResource(R.string.CoreResStringsActionDelete)
            ConfirmDialog(
                vector = icon,
                title = title,
                critical = showCheckBox,
                confirmText = "$btnName${if (dialogState.total > 1) " (${dialogState.total})" else ""}",
                onConfirm = { confirmed ->
                    if (confirmed) {
                        obtainEvent(ContactsEvent.OnDeletionConfirmed)
                    } else {
                        obtainEvent(ContactsEvent.OnCloseDialog)
                    }
                }
            )
        }
        is DialogState.NumberChoosing -> {
            // Each stored number becomes a chooser row, with its label as the description and the
            // number as the value.
            val phones = dialogState.numbers.map {
                ValueItem(
                    description = it.label,
                    value = it.value,
                    iconVector = AppIcons.call
                )
            }
            // On a pick, the dialog is closed first and then a call event is sent with the chosen
            // number and the contact from this state. `isAlways` asks for that number to be saved
            // as the default.
            PhoneChooserDialog(
                phones = phones,
                onPhoneClick = { phone, isAlways ->
                    obtainEvent(ContactsEvent.OnCloseDialog)
                    obtainEvent(
                        ContactsEvent.OnMakeCall(
                            number = phone,
                            contactId = dialogState.contactId,
                            savePhoneAsDefault = isAlways
                        )
                    )
                },
                onDismiss = { obtainEvent(ContactsEvent.OnCloseDialog) }
            )
        }
    }
}

@Composable
fun CheckDialog(
    state: FavoritesState,
    obtainEvent: (FavoritesEvent) -> Unit,
) {
    // The early return skips building any dialog content when nothing is open.
    if (state.dialogState == DialogState.None) {
        return
    }
    when (val dialogState = state.dialogState) {
        // The `None` case is still listed so the `when` covers every favorites dialog state.
        FavoritesDialogState.None -> Unit
        is FavoritesDialogState.NumberChoosing -> {
            val phones = dialogState.numbers.map {
                ValueItem(
                    description = it.label,
                    value = it.value,
                    iconVector = AppIcons.call
                )
            }
            // This mirrors the contacts number chooser but sends favorites events: close first,
            // then the call request.
            PhoneChooserDialog(
                phones = phones,
                onPhoneClick = { phone, isAlways ->
                    obtainEvent(FavoritesEvent.OnCloseDialog)
                    obtainEvent(
                        FavoritesEvent.OnMakeCall(
                            number = phone,
                            contactId = dialogState.contactId,
                            savePhoneAsDefault = isAlways
                        )
                    )
                },
                onDismiss = { obtainEvent(FavoritesEvent.OnCloseDialog) }
            )
        }
    }
}

@Composable
fun CheckDialog(
    state: FavoritesScreenState,
    obtainEvent: (FavoriteScreenEvent) -> Unit,
) {
    // For the screen-level state, a `None` dialog state returns at once; no other case draws
    // anything here.
    if (state.dialogState == DialogState.None) {
        return
    }
}
