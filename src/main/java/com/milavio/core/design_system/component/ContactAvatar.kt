/*
 * Draws square contact avatars in Compose, choosing between an icon, a remote image and text
 * initials worked out from the display name. ContactAvatar derives initials with initialsOf, which
 * relies on isAlphabetical, and picks one of three branches. SelectableAvatar wraps ContactAvatar
 * and stacks a selection overlay and a check icon above it, in that order.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.icon.AppIcons

/**
 * Display avatar of a contact: the icon when the name has no initials,
 * otherwise the image when an URL is given, otherwise the initials.
 */
@Composable
fun ContactAvatar(
    modifier: Modifier = Modifier,
    displayName: String,
    icon: ImageVector? = null,
    imageUrl: String? = null,
    imageSize: Dp? = null,
    iconPadding: Dp? = null,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall,
    shape: Shape = CircleShape,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceContainer,
) {

    // The 1:1 aspect ratio keeps the clip shape from stretching, so the default CircleShape gives
    // a true circle.
    Box(
        modifier = modifier
            .aspectRatio(ratio = 1.0f)
            .clip(shape)
            .background(
                color = backgroundColor,
                shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {

        // Names without a letter, such as "123", or null or empty names give "#". That value is
        // the only one that allows the icon branch.
        val initials = displayName.initialsOf()

        // The branches are checked in order. An icon shows only when there are no initials, so
        // "Test Name" with an icon and no URL still shows "TN". With no initials, no icon and no
        // URL, the text branch shows "#".
        when {
            initials == "#" && icon != null -> {
                // matchParentSize keeps the icon from making the Box larger. The padding falls
                // back to 10.dp when iconPadding is null.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = contentColor,
                    modifier = Modifier.matchParentSize().padding(iconPadding ?: 10.dp),
                )
            }

            imageUrl != null -> {
                DynamicAsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = imageUrl,
                    dp = imageSize,
                )
            }

            else -> {
                // The text branch also shows the "#" placeholder when neither an icon nor a URL is
                // supplied.
                Text(
                    text = initials,
                    color = contentColor,
                    fontWeight = FontWeight.SemiBold,
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * Previews the text branch: "Test Name" has no URL, so it shows "TN".
 */
@ThemePreviews
@Composable
fun ContactAvatarPreview() {

    ContactAvatar(
        modifier = Modifier.size(50.dp),
        displayName = "Test Name",
        imageUrl = null,
        imageSize = 50.dp,
    )
}

/**
 * Contact avatar with an optional selection overlay and check icon.
 */
@Composable
fun SelectableAvatar(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    displayName: String,
    imageUrl: String? = null,
    imageSize: Dp? = null,
    selectedIcon: ImageVector = AppIcons.check,
    selected: Boolean? = false,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    backgroundColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    checkColor: Color = MaterialTheme.colorScheme.onPrimary,
    selectedBackgroundColor: Color = MaterialTheme.colorScheme.primary,
) {

    // RoundedCornerShape(50) means 50 percent corners, which on this square box clips to a circle.
    Box(
        modifier = modifier
            .aspectRatio(1.0f)
            .clip(
                shape = RoundedCornerShape(50),
            ),
        contentAlignment = Alignment.Center,
    ) {

        ContactAvatar(
            modifier = Modifier.background(
                color = backgroundColor,
                shape = CircleShape,
            ),
            displayName = displayName,
            icon = icon,
            imageUrl = imageUrl,
            imageSize = imageSize,
            contentColor = contentColor,
            backgroundColor = backgroundColor,
        )

        // A null selection draws no overlay. False draws a transparent overlay, and true covers
        // the avatar with selectedBackgroundColor.
        selected?.let {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = if (it) selectedBackgroundColor else Color.Transparent,
                        shape = CircleShape,
                    ),
            )
        }

        // Children of a Box are drawn in order, so the check icon is painted on top of the
        // overlay.
        if (selected == true) {
            Icon(
                imageVector = selectedIcon,
                contentDescription = "Selected",
                modifier = Modifier.size(24.dp),
                tint = checkColor,
            )
        }
    }
}

/**
 * Previews the selected state, which shows the check icon over the primary-coloured overlay.
 */
@ThemePreviews
@Composable
fun SelectableAvatarPreview() {

    SelectableAvatar(
        modifier = Modifier.size(50.dp),
        displayName = "Test Name",
        imageUrl = null,
        selected = true,
    )
}

/**
 * Only the first and last words count. For example, "Mary Ann Lee" gives "ML" and "Ann" gives "A".
 */
private fun String?.initialsOf(): String {
    // A name needs at least one letter somewhere. Without one, the split is never reached.
    if (this.isNullOrEmpty() || !this.isAlphabetical()) return "#"

    // Splits on runs of whitespace and drops empty strings at the end, so "Ann  " becomes ["Ann"].
    val words = split("\\s+".toRegex())
        .dropLastWhile { it.isEmpty() }

    if (words.isEmpty()) return "#"

    // Extract the first letter of the first word
    val firstLetter = words[0].firstOrNull() ?: '#'

    // A single word uses only its first character. That character must be a letter, so "2pac"
    // gives "#" even though it contains letters.
    if (words.size == 1) {
        return if (firstLetter.isLetter()) {
            firstLetter.toString().uppercase()
        } else {
            "#"
        }
    }

    // Extract the first letter of the last word
    val lastLetter = words[words.size - 1].firstOrNull() ?: '#'

    // Combine both letters; a non-letter last initial becomes '#'
    return ("" + firstLetter + (if (lastLetter.isLetter()) lastLetter else '#'))
        .uppercase()
}

// True if the string contains at least one letter
fun String.isAlphabetical(): Boolean {
    // Returns as soon as it finds a letter, so an empty string returns false.
    for (element in this) {
        if (element.isLetter()) return true
    }
    return false
}
