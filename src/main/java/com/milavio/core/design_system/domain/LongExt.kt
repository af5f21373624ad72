package com.milavio.core.design_system.domain

import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import com.milavio.core.design_system.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Formats a timestamp as a "MMM d" block date string.
 *
 * Below API 26 the cached locale-specific pattern of [BlockDateFormatter] is used.
 */
fun Long.toBlockDate(): String {
    val locale = Locale.getDefault()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From API 26 the fixed MMM d pattern is used as is, not the locale's best pattern.
        val formatter = DateTimeFormatter.ofPattern("MMM d", locale)
        val localDate = Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        return localDate.format(formatter)
    }

    return BlockDateFormatter.format(this)
}

/**
 * Formats a timestamp as date and time string.
 */
fun Long.toCallDate(context: Context): String {
    // Uses the Context overload of toBlockDate, which applies the locale's best pattern on every
    // API level.
    return "${this.toBlockDate(context)}, ${this.toCallTime(context)}"
}

/**
 * Formats a timestamp as time string, following the device's 12/24-hour setting.
 */
fun Long.toCallTime(context: Context): String {
    val formatString = if (DateFormat.is24HourFormat(context))
        "HH:mm"
    else
        "h:mm a"
    val formatter = SimpleDateFormat(formatString, Locale.getDefault())
    return formatter.format(Date(this))
}

/**
 * Formats a number of seconds as a duration.
 */
fun Long.toDuration(context: Context): String? {
    // Zero or negative durations yield null rather than an empty string.
    if (this <= 0) return null

    // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds; zero parts are skipped, so 3600
    // yields hours only.
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60

    val parts = mutableListOf<String>()

    if (hours > 0) {
        // The Int count selects the plural form; the Long is the formatted value.
        parts += context.resources.getQuantityString(
            R.plurals.CoreResStringsDurationHours,
            hours.toInt(),
            hours
        )
    }

    if (minutes > 0) {
        parts += context.resources.getQuantityString(
            R.plurals.CoreResStringsDurationMinutes,
            minutes.toInt(),
            minutes
        )
    }

    if (seconds > 0) {
        parts += context.resources.getQuantityString(
            R.plurals.CoreResStringsDurationSeconds,
            seconds.toInt(),
            seconds
        )
    }

    return parts.joinToString(" ")
}

fun Long.toBlockDate(context: Context): String {
    val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMM d")
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
}
