/*
 * Builds the inline icon content that call-log subtitles show next to the call direction text.
 * Each CallDirectionIcon value is paired with an icon and a tint. The map is keyed by that value's
 * toString(), which is the id CallInfo.getTitle passes to appendInlineContent, so a Text given
 * both draws the matching icon.
 */
package com.milavio.contact_details.ui.helpers

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp

import com.milavio.contact_details.R
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.domain.features.call_log.models.CallDirectionIcon

/**
 * The color scheme is read only while the map is built, so the tints stay fixed for this instance;
 * a theme change needs a new instance.
 */
class InlineContentProvider(colorScheme: ColorScheme) {

    /**
     * A 16sp square centered on the text line, shared by every entry.
     */
    private val placeholder = Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.TextCenter)

    /**
     * associate keeps the last entry for a repeated key, so each icon value should appear once;
     * content that is neither an Int resource id nor an ImageVector draws nothing.
     */
    val inlineContentSubtitle: Map<String, InlineTextContent> =
        listOf(
            Triple(
                CallDirectionIcon.INCOMING,
                R.drawable.call_received,
                colorScheme.onSecondaryContainer
            ),
            Triple(
                CallDirectionIcon.OUTGOING,
                R.drawable.call_made,
                colorScheme.onSecondaryContainer
            ),
            Triple(
                CallDirectionIcon.MISSED,
                R.drawable.call_missed,
                Color.Red
            ),
            Triple(
                CallDirectionIcon.BLOCKED,
                AppIcons.block,
                colorScheme.onSurfaceVariant
            ),
        ).associate { (icon, content, tint) ->
            icon.toString() to InlineTextContent(
                placeholder = placeholder,
                children = {
                    // Content is either a drawable resource id or a vector icon
                    when (content) {
                        is Int -> Icon(
                            painterResource(
                                id = content
                            ), null, tint = tint
                        )

                        is ImageVector -> Icon(content, null, tint = tint)
                    }
                })
        }
}
