/*
 * Decides whether the screen's subject is blocked and passes the result to showBlockingStatus,
 * checking by contact when an id resolves and by raw phone number otherwise.
 */
package com.milavio.contact_details.ui.viewmodel

import com.milavio.domain.features.block_numbers.models.BlockedNumber

/**
 * Checks whether the current contact or phone number is blocked.
 */
internal class BlockStateLoader(
    private val viewModel: ContactDetailsViewModel,
) {
    suspend operator fun invoke(blockedNumbers: List<BlockedNumber>) {
        val isBlocked = when {
            viewModel.resolveContactId() != null ->
                viewModel.blockNumberInteractor.isContactBlocked(viewModel.resolveContactId()!!)
            // With neither a contact id nor a phone number there is nothing to check, so the
            // subject is shown as not blocked.
            viewModel.phoneNumber == null -> false
            else -> viewModel.blockNumberInteractor.isNumberBlocked(viewModel.phoneNumber)
        }
        viewModel.showBlockingStatus(isBlocked)
    }
}
