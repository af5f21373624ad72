/*
 * Pairs the screen content with its dialog state, which defaults to MoreDialogState.None.
 */
package com.milavio.more.contract

data class MoreState(
    val screenState: MoreScreenState,
    val dialogState: MoreDialogState = MoreDialogState.None,
)
