/*
 * Derives display pieces for a RecentItem row: a nullable flag holder, a subtitle, a title pair
 * and a missed-call check. The subtitle and title getters are composable because they read the
 * context or string resources. Icons go in as inline-content placeholders keyed by enum toString
 * values.
 */
package com.milavio.recent.ui.helper

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import com.milavio.core.design_system.domain.toCallDate
import com.milavio.domain.features.call_log.models.CallDirectionIcon
import com.milavio.domain.features.caller_id.models.SimplerCallLabel
import com.milavio.recent.R
import com.milavio.recent.contract.RecentItem

val RecentItem.actionButtons: ItemActions?
    get() {

        return simplerInfo?.let {
            // No flag is set from the item, so a non-null simplerInfo always gives all-false flags
            // and a null one gives null.
            val actionButtons = ItemActions()

            actionButtons
        }
    }

val RecentItem.subtitle: AnnotatedString
    @Composable
    get() {
        return buildAnnotatedString {
            callDirections.forEach {
                val callDirectionIcon = CallDirectionIcon.initWith(it.toInt())
                // Each entry adds one placeholder in order, so three calls give three icons.
                appendInlineContent(callDirectionIcon.toString())
            }

            phoneType?.let {
                append(it)
                // The separator appears only with a phone type; otherwise the icons run straight
                // into the date.
                append(" \u2022 ")
            }

            append(lastCallDate.toCallDate(
                LocalContext.current
            ))
        }
    }

val RecentItem.title: Pair<String, AnnotatedString>
    @Composable
    get() {
        // Blank or missing names show the hidden-number string instead.
        val name = contactName ?: simplerInfo?.name ?: phoneNumber

        var titleText = if (!name.isNullOrBlank()) {
            name
        } else {
            stringResource(R.string.CoreResStringsHiddenNumber)
        }
        val title = buildAnnotatedString {
            simplerInfo?.let {
                // Grouped rows get a count suffix, for example 3 ids give " (3)". The first
                // element of the returned pair carries the name, and the second carries only this
                // suffix and any icon.
                if (callLogIds.size > 1) {
                    append(" (${callLogIds.size})")
                }

                append(" ")
                val icon = if (it.isSpam) SimplerCallLabel.SPAM else SimplerCallLabel.ID
                appendInlineContent(icon.toString())
            } ?: run {
                if (callLogIds.size > 1) {
                    append(" (${callLogIds.size})")
                }
            }
        }

        return titleText to title
    }

fun RecentItem.isMissed(): Boolean {
    // Directions above 2 count as missed. An empty callDirections throws NoSuchElementException.
    return callDirections.last().toInt() > 2
}
