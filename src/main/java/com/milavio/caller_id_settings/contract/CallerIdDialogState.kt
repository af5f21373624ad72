/*
 * Models which dialog the settings screen shows; None is the only case.
 */
package com.milavio.caller_id_settings.contract

sealed interface CallerIdDialogState {
    data object None: CallerIdDialogState
}
