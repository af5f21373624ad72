package com.milavio.main_app.contract

/**
 * Dialog states for MainApp.
 */
sealed interface MainAppDialogState {
    /**
     * The only dialog state here, and the default in MainAppState.
     */
    data object None : MainAppDialogState
}
