/*
 * Dialog state for the more-details screen; None, meaning no dialog, is its only case.
 */
package com.milavio.lookup.contract.more

sealed interface MoreDetailsDialogState {
	data object None : MoreDetailsDialogState
}
