package com.milavio.contact_details.contract

/**
 * Only screenState is required; dialogState starts as None unless one is given.
 */
data class ContactDetailsState(
    val screenState: ContactDetailsScreenState,
    val dialogState: ContactDetailsDialogState = ContactDetailsDialogState.None
)
