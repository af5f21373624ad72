/*
 * Publishes snackbar messages through a StateFlow for the UI to collect; the resource overload
 * resolves strings and delegates to the string overload, which clears the state, pauses, then sets
 * the new message.
 */
package com.milavio.domain.features.snackbar

import android.content.Context
import androidx.annotation.StringRes
import com.milavio.domain.features.snackbar.models.SnackBarMessageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The default scope runs on IO with a SupervisorJob, so one failed launch does not cancel later
 * posts.
 */
class SnackBarCommander(
    private val context: Context,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) {
    /**
     * snackBar state.
     * Holds the information that determine the state of snackBar.
     * To control the snackBar, modify the state via commander.
     */
    private val mutableMessageState: MutableStateFlow<SnackBarMessageInfo?> = MutableStateFlow(null)

    /** State flow for the current state */
    val messageStateFlow: StateFlow<SnackBarMessageInfo?> = mutableMessageState

    /**
     * SnackBar actions
     */

    fun postMessage(
        message: String,
        actionLabel: String?,
        action: (() -> Unit)?,
    ) {
        val newMessageInfo = SnackBarMessageInfo(
            message = message,
            actionLabel = actionLabel,
            action = action,
        )
        val oldMessageInfo = null
        // Runs asynchronously, so postMessage returns before the state changes.
        scope.launch {
            // Clearing first gives collectors a distinct value, since StateFlow drops an emission
            // equal to the current one, so a repeated identical message still reappears.
            mutableMessageState.emit(oldMessageInfo)
            // The 100 ms pause lets collectors observe the null before it is replaced.
            delay(100)
            mutableMessageState.emit(newMessageInfo)
        }
    }

    fun postMessage(
        @StringRes messageRes: Int,
        messageArgs: Array<Any> = arrayOf(),
        @StringRes actionLabelRes: Int? = null,
        actionLabelArgs: Array<Any> = arrayOf(),
        action: (() -> Unit)? = null,
    ) {
        // Arguments are spread into the getString varargs; the empty default passes none.
        val message = context.getString(messageRes, *messageArgs)
        // No label resource yields a null actionLabel.
        val actionLabel = actionLabelRes?.let {
            context.getString(actionLabelRes, *actionLabelArgs)
        }
        postMessage(message = message, actionLabel = actionLabel, action = action)
    }
}
