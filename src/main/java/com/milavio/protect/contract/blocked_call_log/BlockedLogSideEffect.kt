/*
 * Declares blocked-log side effects; the sealed interface has one, NavigateBack.
 */
package com.milavio.protect.contract.blocked_call_log

sealed interface BlockedLogSideEffect {
    data object NavigateBack : BlockedLogSideEffect
}
