/*
 * Provides inline helpers for checking the main thread and timing a block in wall-clock
 * milliseconds.
 */
package com.milavio.utils

import android.os.Looper

inline fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

inline fun <T : Any> measureTimeMillisWithResult(block: () -> T): Pair<Long, T> {
    val start = System.currentTimeMillis()
    val result = block()
    // Elapsed time comes first in the returned pair and the block's result second.
    val time = System.currentTimeMillis() - start
    return time to result
}
