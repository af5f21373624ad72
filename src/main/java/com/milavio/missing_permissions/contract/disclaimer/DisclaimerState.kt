/*
 * Combines screen text with dialog state; by default no dialog is shown.
 */
package com.milavio.missing_permissions.contract.disclaimer

data class DisclaimerState(
    val screenState: DisclaimerScreenState = DisclaimerScreenState(),
    val dialogState: DisclaimerDialogState = DisclaimerDialogState.None,
)
