/*
 * Pairs a protect mode with a dialog state; a default instance starts in a fresh normal mode with
 * no dialog.
 */
package com.milavio.protect.contract

data class ProtectState(
    val mode: ProtectMode = ProtectMode.NormalMode(),
    val dialogState: DialogState = DialogState.None
)
