/*
 * Pairs screen content with the open dialog; defaults start as Loading with no dialog.
 */
package com.milavio.account.contract

data class AccountState(
	val screenState: AccountScreenState = AccountScreenState.Loading,
	val dialogState: AccountDialogState = AccountDialogState.None
)
