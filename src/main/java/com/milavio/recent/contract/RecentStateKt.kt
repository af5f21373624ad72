/*
 * Builds display text for a recent-calls row from a RecentItem and updates content screen state.
 * The title and subtitle use inline content placeholders keyed by the toString of badge and
 * direction icon values, so the composable that renders them must supply matching keys.
 */
@file:JvmName("RecentStateKt")

package com.milavio.recent.contract

import android.content.Context

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import com.milavio.core.design_system.domain.toCallDate
import com.milavio.domain.features.call_log.models.CallDirectionIcon
import com.milavio.domain.features.caller_id.models.SimplerCallLabel
import com.milavio.recent.R

fun RecentItem.getTitle(context: Context): Pair<String, AnnotatedString> {
    // Elvis only skips nulls, so a blank contact name is kept over the caller info name and is
    // then replaced by the hidden-number string.
    val title: String =
        (contactName ?: simplerInfo?.name ?: phoneNumber).ifBlank {
            context.getString(R.string.CoreResStringsHiddenNumber)
        }

    val annotatedTitle = buildAnnotatedString {
        simplerInfo?.let {
            // The count suffix appears only when more than one log id is grouped, e.g. three ids
            // give " (3)".
            if (callLogIds.size > 1) append(" (${callLogIds.size})")
            append(" ")
            val badgeId = if (it.isSpam) SimplerCallLabel.SPAM else SimplerCallLabel.ID
            appendInlineContent(badgeId.toString())
        } ?: run {
            if (callLogIds.size > 1) append(" (${callLogIds.size})")
        }
    }

    return Pair(title, annotatedTitle)
}

fun RecentItem.getSubtitle(context: Context): AnnotatedString {
    return buildAnnotatedString {
        callDirections.forEach { id ->
            appendInlineContent(CallDirectionIcon.initWith(id).toString())
        }
        // The bullet separator is added only when a phone type exists.
        phoneType?.let { append(it); append(" • ") }
        val dateTxt = lastCallDate.toCallDate(context)
        append(dateTxt)
    }

}

/**
 * Sums all group sizes, e.g. groups of 2 and 3 give 5.
 */
val Map<String, List<RecentItem>>.totalCount: Int
    get() = values.sumOf { it.size }

// Applies the given non-null updates to a content state; other states are returned unchanged.
fun RecentScreenState.copyWithUpdates(
    filter: RecentScreenState.CallFilter? = null,
    list: RecentList? = null,
    selected: Set<Long>? = null,
): RecentScreenState = when (this) {
    is RecentScreenState.RecentContent -> {
        val newFilter = filter ?: this.filter
        // Only EditMode carries a selection, so selected is dropped for the other modes.
        val newMode = when (val m = this.mode) {
            is RecentMode.EditMode -> m.copy(
                recentList = list ?: m.recentList,
                selected = selected ?: m.selected,
            )

            is RecentMode.NormalMode -> m.copy(recentList = list ?: m.recentList)
            is RecentMode.SelectionMode -> m.copy(recentList = list ?: m.recentList)
        }
        copy(filter = newFilter, mode = newMode)
    }

    else -> this
}
