/*
 * Enumerates the account screen's dialog, with None meaning no dialog is open.
 */
package com.milavio.account.contract

sealed interface AccountDialogState {

	data object None : AccountDialogState

	data object PleaseNote: AccountDialogState

	data object ConfirmAccountDeletion: AccountDialogState
}
