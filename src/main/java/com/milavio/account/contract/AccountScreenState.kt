/*
 * Screen content is either Loading or Ready; Ready defaults its delete row to DeleteAccount().
 */
package com.milavio.account.contract

sealed interface AccountScreenState {

	data object Loading : AccountScreenState

	data class Ready(
		val shareDataItem: ShareDataItem,
		val deleteButton: DeleteAccount = DeleteAccount()
	) : AccountScreenState
}
