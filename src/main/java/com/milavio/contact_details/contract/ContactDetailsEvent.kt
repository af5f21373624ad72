/*
 * Defines the closed set of contact-details events as one sealed interface: variants without data
 * are singleton data objects, and the rest are data classes carrying the item, phone, note or
 * image value they need.
 */
package com.milavio.contact_details.contract

import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.menuitem.ActionItem
import com.milavio.contact_details.menuitem.DetailsItem

/**
 * Being sealed, a `when` over this type that covers every variant needs no else branch, so adding
 * a variant breaks such exhaustive `when`s until it is handled.
 */
sealed interface ContactDetailsEvent {

    data class OnTopMenuClick(val item: DetailsItem) : ContactDetailsEvent

    data class OnOtherActionClick(val item: ActionItem) : ContactDetailsEvent

    data object OnReloadDetails : ContactDetailsEvent

    data object OnCloseDialog : ContactDetailsEvent

    data object OnDelete : ContactDetailsEvent

    data object OnEdit : ContactDetailsEvent

    data object OnEnrichmentClick : ContactDetailsEvent

    data object OnMoreCallLogsClick : ContactDetailsEvent

    data object OnAskToDelete : ContactDetailsEvent

    data object OnCleanAllHistory : ContactDetailsEvent

    data class OnBasicInfoClick(val item: ContactItem) : ContactDetailsEvent

    /**
     * Omitting savePhoneAsDefault sends false.
     */
    data class OnMakeCall(
        val number: String,
        val contactId: Long,
        val savePhoneAsDefault: Boolean = false
    ) : ContactDetailsEvent

    data class OnSetFavorite(val isFavorite: Boolean) : ContactDetailsEvent

    data class OnCopyToClipBoard(val phone: String) : ContactDetailsEvent

    /**
     * Omitting default sends false.
     */
    data class OnSetDefault(val phone: String, val default: Boolean = false) : ContactDetailsEvent

    data class OnEditNote(val note: String) : ContactDetailsEvent

    data class OnUpdateNote(val note: String) : ContactDetailsEvent

    /**
     * The image URI is nullable, so this event can also carry no image.
     */
    data class OnSetImageBasedScheme(val imageUri: String?) : ContactDetailsEvent
}
