/*
 * Composable extension properties that turn a BlockedCallItem into AnnotatedString title and
 * subtitle text whose inline-content ids match the keys of InlineContentProvider's maps, so the
 * Text showing them needs those maps for the placeholders to render.
 */
package com.milavio.protect.ui.helpers

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.milavio.core.design_system.domain.toCallDate
import com.milavio.domain.features.call_log.models.CallDirectionIcon
import com.milavio.domain.features.caller_id.models.SimplerCallLabel
import com.milavio.protect.R
import com.milavio.protect.contract.blocked_call_log.BlockedCallItem

val BlockedCallItem.subtitle: AnnotatedString
    @Composable
    get() =
        buildAnnotatedString {
            // The blocked icon comes first, then a space and the date formatted with the current
            // Context.
            appendInlineContent(CallDirectionIcon.BLOCKED.toString())
            append(" ")
            append(date.toCallDate(LocalContext.current))
        }

/**
 * Builds the title for the call item with optional SPAM indicator.
 * SPAM label is displayed only if the call is from a spam number.
 */
val BlockedCallItem.title: AnnotatedString
    @Composable
    get() =
        buildAnnotatedString {
            // Anonymous calls show only the hidden-number text, with no spam badge even when
            // isSpam is true.
            if (isAnonymous) {
                append(stringResource(id = R.string.CoreResStringsHiddenNumber))
            } else {
                // Falls back to the phone number when no contact name is set.
                append(contactName ?: phone)
                if (isSpam) {
                    append(" ")
                    appendInlineContent(SimplerCallLabel.SPAM.toString())
                }
            }
        }
