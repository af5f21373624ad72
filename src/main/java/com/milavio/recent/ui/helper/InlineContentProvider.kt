/*
 * Builds two lookup maps of Compose inline content, keyed by each enum value's toString(), for
 * embedding in annotated text. Title entries draw a rounded, colored badge with a localized label
 * for spam or identified callers, while subtitle entries draw a call direction icon. Scheme colors
 * are read once, at construction.
 */
package com.milavio.recent.ui.helper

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.milavio.domain.features.call_log.models.CallDirectionIcon
import com.milavio.domain.features.caller_id.models.SimplerCallLabel
import com.milavio.recent.R

class InlineContentProvider(colorScheme: ColorScheme) {

    /**
     * Each title badge reserves the same 55sp by 20sp slot, vertically centered on the text,
     * however long its label turns out to be.
     */
    private val titlePlaceholder = Placeholder(55.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)

    /**
     * Each badge's text color pairs with its background: SPAM gets onErrorContainer, and any other
     * label gets onTertiaryContainer.
     */
    val inlineContentTitle = listOf(
        Triple(SimplerCallLabel.SPAM, R.string.CoreResStringsSpamCalls, colorScheme.errorContainer),
        Triple(SimplerCallLabel.ID, R.string.CoreResStringsDetailsIsIdentified, colorScheme.tertiaryContainer),
    ).associate { (label, titleRes, color) ->
        val textColor =
            if (label == SimplerCallLabel.SPAM) colorScheme.onErrorContainer else colorScheme.onTertiaryContainer
        // The annotated text must use label.toString() as its inline content id for this badge to
        // be substituted.
        label.toString() to InlineTextContent(titlePlaceholder) {
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .background(color, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The string is resolved during composition, so it follows the current locale.
                Text(
                    text = stringResource(id = titleRes),
                    color = textColor,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }

    private val subtitlePlaceholder = Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.TextCenter)

    val inlineContentSubtitle = listOf(
        Triple(CallDirectionIcon.INCOMING, R.drawable.call_received, colorScheme.onSecondaryContainer),
        Triple(CallDirectionIcon.OUTGOING, R.drawable.call_made, colorScheme.onSecondaryContainer),
        Triple(CallDirectionIcon.MISSED, R.drawable.call_missed, Color.Red),
    ).associate { (direction, icon, color) ->
        direction.toString() to InlineTextContent(subtitlePlaceholder) {
            // A null contentDescription leaves the icon unannounced, and MISSED uses a fixed red
            // rather than a scheme color.
            Icon(painter = painterResource(id = icon), contentDescription = null, tint = color)
        }
    }

}
