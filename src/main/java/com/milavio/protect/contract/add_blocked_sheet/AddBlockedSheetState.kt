/*
 * Holds the sheet's current mode, which starts as Loading until it is replaced.
 */
package com.milavio.protect.contract.add_blocked_sheet

data class AddBlockedSheetState(
    val mode: SheetMode = SheetMode.Loading
)
