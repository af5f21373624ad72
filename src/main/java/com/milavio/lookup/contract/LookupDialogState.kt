/*
 * Closed set of lookup dialog states; None is its only case.
 */
package com.milavio.lookup.contract

sealed interface LookupDialogState {
    data object None : LookupDialogState
}
