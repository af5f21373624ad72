/*
 * Gives Outgoing a partial update where null means unchanged, so no field can be cleared to null
 * this way; JvmName fixes the Java-side class name.
 */
@file:JvmName("CallScreenStateKt")

package com.milavio.dialer.contract

import com.milavio.dialer.models.CallContact

/**
 * Copies this state, keeping the current value for every argument left null.
 */
fun CallState.Outgoing.copyWithUpdate(
    callContact: CallContact? = null,
    isDialpadVisible: Boolean? = null,
    isMoreVisible: Boolean? = null,
    isOnHold: Boolean? = null,
    isWaitingForAnswer: Boolean? = null,
    isAddCallVisible: Boolean? = null,
    buttons: List<CallButtonItems>? = null,
    moreButtons: List<CallButtonItems>? = null,
    digitsStack: String? = null,
) = copy(
    callContact = callContact ?: this.callContact,
    isOnHold = isOnHold ?: this.isOnHold,
    currentSheet = when {
        // The dialpad takes priority, so passing both flags as true yields DIALPAD.
        isDialpadVisible == true -> CurrentSheet.DIALPAD
        isMoreVisible == true -> CurrentSheet.MORE
        // The sheet is kept only if both flags are null; for example, isDialpadVisible = false
        // with isMoreVisible null gives NONE, closing whatever sheet was open.
        isDialpadVisible == null && isMoreVisible == null -> this.currentSheet
        else -> CurrentSheet.NONE
    },
    isWaitingForAnswer = isWaitingForAnswer ?: this.isWaitingForAnswer,
    isAddCallVisible = isAddCallVisible ?: this.isAddCallVisible,
    digitsStack = digitsStack ?: this.digitsStack,
    buttons = buttons ?: this.buttons,
    moreButtons = moreButtons ?: this.moreButtons,
)
