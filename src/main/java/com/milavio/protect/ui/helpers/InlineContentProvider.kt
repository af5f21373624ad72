/*
 * Builds the maps that let Compose text show small badges and icons inline: a colored label chip
 * for spam or identified callers in titles, and a tinted call-direction icon in subtitles. Each
 * map is keyed by the enum value's toString(), so text built with appendInlineContent must use
 * that same string as its id. The map must also be passed as inlineContent to the Text that
 * renders it. Colors are read from the ColorScheme once, at construction, so a new instance is
 * needed to follow a scheme change.
 */
package com.milavio.protect.ui.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.domain.features.call_log.models.CallDirectionIcon
import com.milavio.domain.features.caller_id.models.SimplerCallLabel
import com.milavio.protect.R

class InlineContentProvider(colorScheme: ColorScheme) {
    /**
     * Fixed 55x20 sp slot reserved in the line for every title badge; the chip is drawn inside
     * this slot whatever the length of the localized label.
     */
    private val titlePlaceholder = Placeholder(
        width = 55.sp,
        height = 20.sp,
        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
    )

    /**
     * Only SPAM and ID get entries, and each chip pairs its container color with the matching
     * on-color, e.g. SPAM draws onErrorContainer text over errorContainer.
     */
    val inlineContentTitle =
        listOf(
            Triple(SimplerCallLabel.SPAM, R.string.CoreResStringsSpamCalls, colorScheme.errorContainer),
            Triple(SimplerCallLabel.ID, R.string.CoreResStringsDetailsIsIdentified, colorScheme.tertiaryContainer),
        ).associate { (event, textRes, backgroundColor) ->
            val textColor =
                if (event == SimplerCallLabel.SPAM) colorScheme.onErrorContainer else colorScheme.onTertiaryContainer
            event.toString() to
                InlineTextContent(titlePlaceholder) {
                    Box(
                        modifier =
                            Modifier
                                .height(20.dp)
                                .background(backgroundColor, shape = RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 0.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The string is resolved inside the composable lambda, so the label
                        // follows the locale current when the badge is composed.
                        Text(
                            text = stringResource(textRes),
                            color = textColor,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                }
        }

    /**
     * One square 16 sp slot shared by all four direction icons.
     */
    val placeholderSubtitle =
        Placeholder(
            width = 16.sp,
            height = 16.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
        )

    /**
     * Entries mix drawable resource ids (Int) with AppIcons.block, so the middle Triple element
     * has a common supertype and is resolved by the when below; MISSED uses a fixed red tint
     * instead of a scheme color.
     */
    val inlineContentSubtitle =
        listOf(
            Triple(CallDirectionIcon.INCOMING, R.drawable.call_received, colorScheme.onSecondaryContainer),
            Triple(CallDirectionIcon.OUTGOING, R.drawable.call_made, colorScheme.onSecondaryContainer),
            Triple(CallDirectionIcon.MISSED, R.drawable.call_missed, Color.Red),
            Triple(CallDirectionIcon.BLOCKED, AppIcons.block, colorScheme.onSurfaceVariant),
        ).associate { (icon, painter, color) ->
            icon.toString() to
                InlineTextContent(placeholderSubtitle) {
                    // Int values are loaded through painterResource and ImageVector values are
                    // drawn directly; a value of any other type composes nothing.
                    when (painter) {
                        is Int ->
                            Icon(
                                painter = painterResource(painter),
                                contentDescription = null,
                                tint = color,
                            )

                        is ImageVector ->
                            Icon(
                                imageVector = painter,
                                contentDescription = null,
                                tint = color,
                            )
                    }
                }
        }
}
