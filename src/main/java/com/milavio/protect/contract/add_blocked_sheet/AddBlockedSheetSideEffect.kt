/*
 * Sealed type for the add-blocked sheet's side effects; its body declares no cases.
 */
package com.milavio.protect.contract.add_blocked_sheet

sealed interface AddBlockedSheetSideEffect {

}
