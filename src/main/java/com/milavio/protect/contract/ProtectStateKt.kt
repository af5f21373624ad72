/*
 * Provides two copy helpers for ProtectState in which a null argument means "keep the current
 * value", so callers pass only the fields they change. The first rebuilds the mode, and the second
 * replaces only the dialog state.
 */
@file:JvmName("ProtectStateKt")

package com.milavio.protect.contract

// Extension for updating mode properties in ProtectState
fun ProtectState.copyWithUpdates(
    isLoading: Boolean? = null,
    blockedSpam: Int? = null,
    unknownIdentified: Int? = null,
    areSpamCallsBlocked: Boolean? = null,
    areAnonymousCallsBlocked: Boolean? = null,
    groupBlockedItems: Map<Int, List<BlockedItem>>? = null
): ProtectState {
    // Normal mode takes every argument, and the blockedSpam argument goes into blockedHistory.
    // Edit mode takes only groupBlockedItems and ignores the other arguments.
    val updatedMode = when (mode) {
        is ProtectMode.NormalMode -> mode.copy(
            isLoading = isLoading ?: mode.isLoading,
            blockedHistory = blockedSpam ?: mode.blockedHistory,
            unknownIdentified = unknownIdentified ?: mode.unknownIdentified,
            areSpamCallsBlocked = areSpamCallsBlocked ?: mode.areSpamCallsBlocked,
            areAnonymousCallsBlocked = areAnonymousCallsBlocked ?: mode.areAnonymousCallsBlocked,
            groupBlockedItems = groupBlockedItems ?: mode.groupBlockedItems
        )
        is ProtectMode.EditMode -> mode.copy(
            groupBlockedItems = groupBlockedItems ?: mode.groupBlockedItems
        )
    }
    // The dialog state carries over unchanged.
    return copy(mode = updatedMode)
}

// Extension for updating dialog state in ProtectState
fun ProtectState.copyWithUpdates(
    dialogState: DialogState? = null
): ProtectState {
    // A null argument keeps the current dialog, so closing a dialog means passing
    // DialogState.None.
    return copy(
        dialogState = dialogState ?: this.dialogState
    )
}
