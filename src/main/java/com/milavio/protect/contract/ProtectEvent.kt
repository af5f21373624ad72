/*
 * Sealed set of user actions: mode switches, auto-block toggles, blocked-log and add actions, and
 * unblocking by contact id, by number or all at once.
 */
package com.milavio.protect.contract

sealed interface ProtectEvent {
  // Mode switching
  data object OnNormalMode : ProtectEvent
  data object OnEditMode : ProtectEvent

  /**
   * The blocked flag is false when the event is built without an argument.
   */
  data class OnAutoBockSpamCalls(val blocked: Boolean = false) : ProtectEvent
  data class OnAutoBockHiddenNumbers(val blocked: Boolean = false) : ProtectEvent
  data object OnUnknownIdentified : ProtectEvent

  // Blocked log actions
  data object OnBlockedLog : ProtectEvent

  data object OnAddBlocked : ProtectEvent

  // Unblock items
  data class OnUnblockContact(val contactId: Long) : ProtectEvent
  data class OnUnblockNumber(val number: String) : ProtectEvent
  data object OnUnblockAll : ProtectEvent
}
