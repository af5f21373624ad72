package com.milavio.core.design_system.domain

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Cached provider for MMM d date format to avoid repeated DateFormat.getBestDateTimePattern() calls.
 * Caches the pattern and invalidates when locale changes.
 */
object BlockDateFormatter {
    @Volatile
    private var cachedPattern: String? = null

    @Volatile
    private var cachedLocale: Locale? = null
    /**
     * Guards the slow path so concurrent callers on a new locale build the pattern once.
     */
    private val lock = Any()

    /**
     * Gets the cached MMM d date pattern, or creates it if not cached or locale changed.
     */
    private fun getPattern(currentLocale: Locale): String {
        // Fast path: check cache without lock
        if (cachedLocale == currentLocale && cachedPattern != null) {
            return cachedPattern!!
        }

        // Slow path: build pattern with lock
        synchronized(lock) {
            // Double-check after acquiring lock
            if (cachedLocale == currentLocale && cachedPattern != null) {
                return cachedPattern!!
            }

            // The best pattern follows the locale's own ordering for month and day, so it is
            // cached per locale.
            val pattern = DateFormat.getBestDateTimePattern(currentLocale, "MMM d")
            cachedPattern = pattern
            cachedLocale = currentLocale
            return pattern
        }
    }

    /**
     * Formats a timestamp to MMM d format (e.g., "Jan 15") using cached pattern.
     */
    fun format(millis: Long): String {
        val locale = Locale.getDefault()
        val pattern = getPattern(locale)
        // A new SimpleDateFormat per call, since SimpleDateFormat instances are not thread-safe.
        val formatter = SimpleDateFormat(pattern, locale)
        return formatter.format(Date(millis))
    }
}
