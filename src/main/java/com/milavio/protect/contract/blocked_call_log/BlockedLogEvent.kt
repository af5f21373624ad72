/*
 * Defines the blocked-log events; because the interface is sealed, a when over them can be
 * exhaustive.
 */
package com.milavio.protect.contract.blocked_call_log

sealed interface BlockedLogEvent {

    data class OnDeleteBlockedCall(val id: Long) : BlockedLogEvent

    data object OnClearHistory : BlockedLogEvent

    data object OnRevertBackground : BlockedLogEvent
}
