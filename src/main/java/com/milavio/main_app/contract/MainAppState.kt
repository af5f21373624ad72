package com.milavio.main_app.contract

/**
 * Unified state for MainApp screen.
 */
data class MainAppState(
    val screenState: MainAppScreenState,
    val dialogState: MainAppDialogState = MainAppDialogState.None
)
