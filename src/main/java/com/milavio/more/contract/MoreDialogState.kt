/*
 * Closed set of dialog states for the More screen; None is its only case.
 */
package com.milavio.more.contract

sealed interface MoreDialogState {
    data object None : MoreDialogState
}
