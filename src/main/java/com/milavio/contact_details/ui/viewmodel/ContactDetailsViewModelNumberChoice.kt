package com.milavio.contact_details.ui.viewmodel

import com.milavio.contact_details.contract.ContactDetailsDialogState
import com.milavio.contact_details.contract.ContactDetailsState
import com.milavio.domain.features.contacts.models.Phone

/**
 * Calls the default number if one exists; otherwise opens the number-choosing dialog
 * with every phone labelled by the contacts interactor.
 */
internal suspend fun ContactDetailsViewModel.chooseNumber(
    phones: List<Phone>,
    contactId: Long,
) {
    // Only the first phone flagged isDefault is called; an empty list finds none and opens an
    // empty dialog.
    val defaultPhone = phones.firstOrNull { it.isDefault }
    if (defaultPhone != null) {
        systemActivitiesInteractor.callPhone(defaultPhone.value, "contact_details_top_menu_default")
        return
    }

    // The state is captured before the labels are loaded.
    val state = viewState.value as ContactDetailsState
    // Labels are fetched one phone at a time, in list order, and each copy keeps the phone's other
    // fields.
    val labeled = phones.map { it.copy(label = contactsInteractor.getPhoneLabel(it)) }
    updateViewState(
        state.copy(
            dialogState = ContactDetailsDialogState.NumberChoosing(labeled, contactId),
        ),
    )
}
