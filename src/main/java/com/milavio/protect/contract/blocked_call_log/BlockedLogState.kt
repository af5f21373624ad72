/*
 * Pairs screen content with dialog state; the defaults give an empty log and no dialog.
 */
package com.milavio.protect.contract.blocked_call_log

data class BlockedLogState(
    val screenState: BlockedLogScreenState = BlockedLogScreenState(),
    val dialogState: DialogState = DialogState.None,
)
