package com.milavio.analytics

import android.os.Bundle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default throws, so reading this without an enclosing provider fails at composition rather
 * than silently using a no-op.
 */
val LocalAnalyticsProvider: ProvidableCompositionLocal<AnalyticsProvider> = staticCompositionLocalOf {
    throw IllegalStateException("AnalyticsProvider not provided")
}

internal fun bundleToDebugString(bundle: Bundle?): String {
    if (bundle == null) return "∅"

    // Keys are sorted so equal bundles give equal strings whatever the insertion order; each pair
    // ends in "|", e.g. "a=1|b=x|".
    return bundle.keySet()
        .sorted()
        .joinToString(prefix = "", postfix = "", separator = "") { key ->
            "$key=${valueToDebugString(bundle.get(key))}|"
        }
}

/**
 * Arrays go through content strings, not identity toString; nested bundles recurse.
 */
private fun valueToDebugString(value: Any?): String = when (value) {
    null -> "null"
    is Bundle -> bundleToDebugString(value)
    is Array<*> -> value.contentDeepToString()
    is BooleanArray -> value.contentToString()
    is ByteArray -> value.contentToString()
    is CharArray -> value.contentToString()
    is ShortArray -> value.contentToString()
    is IntArray -> value.contentToString()
    is LongArray -> value.contentToString()
    is FloatArray -> value.contentToString()
    is DoubleArray -> value.contentToString()
    else -> value.toString()
}
