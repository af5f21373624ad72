/*
 * Lists the user actions the account UI reports to its handler; OnShareClick carries the toggle's
 * checked flag.
 */
package com.milavio.account.contract

import com.milavio.core.design_system.domain.LinkInfo

sealed interface AccountEvent {

	data object OnCloseDialog: AccountEvent

	data class OnShareClick(val checked: Boolean): AccountEvent

	data class OnLinkClicked(val linkInfo: LinkInfo): AccountEvent

	data object OnDeleteAccount: AccountEvent

	data object OnDeleteAccountConfirmed: AccountEvent
}
