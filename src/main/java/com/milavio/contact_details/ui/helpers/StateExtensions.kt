/*
 * Extension helpers that turn contact-detail data into display form: an ordered, size-limited list
 * of detail actions, a styled call-log title line and a preset Block action.
 */
package com.milavio.contact_details.ui.helpers

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.milavio.contact_details.R
import com.milavio.contact_details.data.CallInfo
import com.milavio.contact_details.menuitem.DetailsItem
import com.milavio.domain.features.call_log.models.CallDirectionIcon

fun Set<DetailsItem>.getSortedList(): List<DetailsItem> {
    return this.toMutableList()
        .apply {
            // The size is checked on the original set before removal, so 6 items including WhatsUp
            // give 5, while a set of 5 keeps it; sortedBy is stable, so equal orders keep set
            // order.
            if (this@getSortedList.size > 5) removeIf { it is DetailsItem.WhatsUp }
        }
        .sortedBy { it.order }
}

@Composable
fun CallInfo.getTitle(): AnnotatedString =
    buildAnnotatedString {
        val callDirectionIcon = CallDirectionIcon.initWith(direction)
        // Missed calls use the error color for text; every other direction uses onSurfaceVariant.
        val tint =
            if (callDirectionIcon == CallDirectionIcon.MISSED) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
        withStyle(SpanStyle(color = tint)) {
            append(time)
        }
        append("   ")
        // This id must match a key of InlineContentProvider.inlineContentSubtitle for the icon to
        // be drawn.
        appendInlineContent(CallDirectionIcon.initWith(direction).toString())
        append(" ")
        withStyle(SpanStyle(color = tint)) {
            append(stringResource(CallDirectionIcon.initWith(direction).title))
        }
        // A duration such as " (2:15)" is appended only for incoming or outgoing calls, and only
        // when it is non-null.
        if (callDirectionIcon == CallDirectionIcon.OUTGOING || callDirectionIcon == CallDirectionIcon.INCOMING) {
            duration?.let {
                withStyle(SpanStyle(color = tint)) {
                    append(" ($it)")
                }
            }
        }
    }

/**
 * For isBlocked = true this gives order 0, false and the Unblock label; for false it gives true
 * and the Block label.
 */
fun DetailsItem.Block.Companion.init(isBlocked: Boolean): DetailsItem.Block {
    return DetailsItem.Block(
        0,
        !isBlocked,
        if (isBlocked) R.string.CoreResStringsDetailsUnblock else R.string.CoreResStringsDetailsBlock
    )
}
