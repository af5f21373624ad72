/*
 * Turns a LocalDate into a display label. From API 26, today, yesterday and LocalDate.MIN map to
 * string resources, and other dates use the "d MMMM" pattern. Older devices always get the plain
 * pattern through Calendar.
 */
package com.milavio.core.design_system.domain

import android.content.Context
import android.os.Build
import com.milavio.core.design_system.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

fun LocalDate.getDateLabel(context: Context): String {
    // Below API 26 the date is formatted without the today/yesterday labels
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // Calendar months are zero-based, so a monthValue of 3 is set as 2.
        return SimpleDateFormat("d MMMM", Locale.getDefault())
            .format(Calendar.getInstance().apply { set(year, monthValue - 1, dayOfMonth) }.time)
    }

    val today = LocalDate.now()
    val yesterday = today.minusDays(1)

    val label = when {
        this == today -> context.getString(R.string.CoreResStringsToday)
        this == yesterday -> context.getString(R.string.CoreResStringsYesterday)
        this == LocalDate.MIN -> context.getString(R.string.CoreResStringsOlder)
        else -> this.format(DateTimeFormatter.ofPattern("d MMMM"))
    }

    return label
}
