/*
 * safeLaunch starts a coroutine and catches any Exception from block. Failures other than
 * cancellation are logged with Timber and passed to onError, and the one-argument overload
 * replaces onError with a no-op.
 */
package com.milavio.feature.debugger.extension

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

fun CoroutineScope.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit
) {
    launch {
        try {
            block()
        } catch (e: Exception) {
            if (e !is CancellationException) {
                Timber.e(e)
                onError(e)
            }
        }
    }
}

fun CoroutineScope.safeLaunch(
    block: suspend CoroutineScope.() -> Unit
) {
    safeLaunch(block, ::ignoreError)
}

private fun ignoreError(throwable: Throwable) {}
