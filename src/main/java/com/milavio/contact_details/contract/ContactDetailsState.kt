/*
 * Pairs the screen content with the dialog shown over it, and adds helpers to read and update that
 * pair. Updates lift any non-ready screen into a default Ready, overlay only the values a caller
 * passes, and keep the current dialog unless a new one is given.
 */
package com.milavio.contact_details.contract

import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.data.CallInfo
import com.milavio.contact_details.menuitem.ActionItem
import com.milavio.contact_details.menuitem.DetailsItem
import com.milavio.domain.common.Opt
import com.milavio.domain.common.absent
import com.milavio.domain.common.or
import com.milavio.domain.features.contacts.models.Phone
import java.time.LocalDate

/**
 * dialogState starts as None, so a fresh state shows no dialog over either screen variant.
 */
data class ContactDetailsState(
    val screenState: ContactDetailsScreenState,
    val dialogState: ContactDetailsDialogState = ContactDetailsDialogState.None
)

/**
 * Loading never has a photo; a Ready screen has one only when contactImageUri is non-null.
 */
fun ContactDetailsScreenState.hasPhoto(): Boolean =
    this is ContactDetailsScreenState.Ready && contactImageUri != null

/**
 * For the plain nullable parameters, null means keep the current value, so this function cannot
 * set a nullable field such as notes or isFavorite back to null. subtitle, contactImageUri and
 * callerIdInfo are resolved through Opt.or against the current value instead, with absent as their
 * default.
 */
fun ContactDetailsState.readyStateWithUpdate(
    title: String? = null,
    subtitle: Opt<String?> = absent,
    isFavorite: Boolean? = null,
    isEditable: Boolean? = null,
    isBlocked: Boolean? = null,
    isHidden: Boolean? = null,
    contactImageUri: Opt<String?> = absent,
    topMenu: Set<DetailsItem>? = null,
    phones: List<Phone>? = null,
    basicDataValues: List<ContactItem>? = null,
    notes: ContactItem? = null,
    callerIdInfo: Opt<CallerIdInfo?> = absent,
    callHistory: Map<LocalDate, List<CallInfo>>? = null,
    otherActions: List<ActionItem>? = null,
    removeActions: List<ActionItem>? = null,
    dialogState: ContactDetailsDialogState? = null,
): ContactDetailsState {
    // Loading is swapped for a blank Ready here. Updating from Loading with only title = "Ann"
    // yields a Ready titled Ann with empty lists, no photo and isFavorite null.
    val readyScreenState =
        screenState as? ContactDetailsScreenState.Ready
            ?: ContactDetailsScreenState.Ready()

    return copy(
        screenState =
        readyScreenState.copy(
            title = title ?: readyScreenState.title,
            phones = phones ?: readyScreenState.phones,
            subtitle = subtitle.or(readyScreenState.subtitle),
            isFavorite = isFavorite ?: readyScreenState.isFavorite,
            isEditable = isEditable ?: readyScreenState.isEditable,
            isBlocked = isBlocked ?: readyScreenState.isBlocked,
            isHidden = isHidden ?: readyScreenState.isHidden,
            contactImageUri = contactImageUri.or(readyScreenState.contactImageUri),
            topMenu = topMenu ?: readyScreenState.topMenu,
            basicDataValues = basicDataValues ?: readyScreenState.basicDataValues,
            notes = notes ?: readyScreenState.notes,
            callerIdInfo = callerIdInfo.or(readyScreenState.callerIdInfo),
            callHistory = callHistory ?: readyScreenState.callHistory,
            otherActions = otherActions ?: readyScreenState.otherActions,
            removeActions = removeActions ?: readyScreenState.removeActions,
        ),
        dialogState = dialogState ?: this.dialogState,
    )
}
