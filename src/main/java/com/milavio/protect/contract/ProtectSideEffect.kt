/*
 * Sealed set of two side effects: the add-blocked screen and blocked log details.
 */
package com.milavio.protect.contract

sealed interface ProtectSideEffect {
  data object AddBlockedScreen : ProtectSideEffect
  data object BlockedLogDetails : ProtectSideEffect
}
