/*
 * Models the contact details screen as either a loading placeholder or a ready snapshot of
 * everything it shows. Every field of the ready variant has a default, so it can be built up piece
 * by piece.
 */
package com.milavio.contact_details.contract

import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.data.CallInfo
import com.milavio.contact_details.menuitem.ActionItem
import com.milavio.contact_details.menuitem.DetailsItem
import com.milavio.domain.features.contacts.models.Phone
import java.time.LocalDate

sealed interface ContactDetailsScreenState {

    data object Loading : ContactDetailsScreenState

    /**
     * Because every property has a default, Ready() with no arguments is a valid empty screen.
     * isFavorite defaults to null rather than false, and callHistory keys each list of calls by
     * its LocalDate.
     */
    data class Ready(
        val title: String = "",
        val phones: List<Phone> = emptyList(),
        val subtitle: String? = null,
        val isFavorite: Boolean? = null,
        val isEditable: Boolean = false,
        val isBlocked: Boolean = false,
        val isHidden: Boolean = false,
        val contactImageUri: String? = null,
        val topMenu: Set<DetailsItem> = emptySet(),
        val basicDataValues: List<ContactItem> = emptyList(),
        val notes: ContactItem? = null,
        val callerIdInfo: CallerIdInfo? = null,
        val callHistory: Map<LocalDate, List<CallInfo>> = emptyMap(),
        val otherActions: List<ActionItem> = emptyList(),
        val removeActions: List<ActionItem> = emptyList()
    ) : ContactDetailsScreenState
}
