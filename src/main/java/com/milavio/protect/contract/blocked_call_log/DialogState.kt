/*
 * Sealed dialog states; None, the only one, means no dialog is shown.
 */
package com.milavio.protect.contract.blocked_call_log

sealed interface DialogState {
    data object None: DialogState
}
