/*
 * Models which dialog the app screen shows; None is its only case.
 */
package com.milavio.main_app.contract.app_screen

sealed interface AppScreenDialogState {
    data object None : AppScreenDialogState
}
