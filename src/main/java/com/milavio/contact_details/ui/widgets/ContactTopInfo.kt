/*
 * Renders the header of a ready contact-details screen: an avatar with an optional blocked badge,
 * a row of caller-ID and blocked tags, then a centered title and optional subtitle. Title,
 * subtitle and placeholder icon are chosen from the state first, and the hidden flag then
 * overrides the title and icon. The caller-ID spam flag picks the avatar's color pair. Most nested
 * containers animate their size, so tags appearing or disappearing resize the header smoothly
 * instead of jumping. Everything is derived from the single state argument on each recomposition.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milavio.contact_details.R
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.component.IdTag
import com.milavio.core.design_system.component.SpamTag
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.res.animations.ZoomBasic

@Suppress("CyclomaticComplexMethod")
@Composable
internal fun ContactTopInfo(
    modifier: Modifier = Modifier,
    state: ContactDetailsScreenState.Ready
) {
    // The title is a var because the hidden branch below may overwrite it, while the subtitle is
    // assigned exactly once in either branch.
    var title: String
    val subtitle: String?
    var placeholderIcon: ImageVector?

    if (state.title.isNotEmpty()) {
        // A named contact keeps the state's own text and falls back to the generic person icon
        // when there is no image.
        title = state.title
        subtitle = state.subtitle
        placeholderIcon = AppIcons.person
    } else {
        // An empty title means there is no name to show, so the subtitle and the placeholder icon
        // are dropped as well.
        title = ""
        subtitle = null
        placeholderIcon = null
    }

    // Being hidden wins over the branch above: the title becomes the hidden-number string and the
    // icon becomes a mask. The subtitle stays as chosen, so a named hidden contact still shows its
    // subtitle.
    if (state.isHidden) {
        title =
            stringResource(
                R.string.CoreResStringsHiddenNumber
            )

        placeholderIcon = ImageVector.vectorResource(id = R.drawable.ic_mask)
    }

    Box(modifier = modifier.animateContentSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .border(width = 2.dp, color = Color.Transparent),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.animateContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.animateContentSize(), contentAlignment = Alignment.TopStart) {
                    // The when covers all three cases of the nullable flag: false gives tertiary
                    // colors, true gives error-container colors, and null (no caller-ID info)
                    // gives secondary-container colors. Each pair is ordered as (on-color,
                    // container-color).
                    val (onTagStatusContainerColor, tagStatusContainerColor) =
                        when (state.callerIdInfo?.isSpam) {
                            false ->
                                MaterialTheme.colorScheme.onTertiary to
                                    MaterialTheme.colorScheme.tertiary

                            true ->
                                MaterialTheme.colorScheme.onErrorContainer to
                                    MaterialTheme.colorScheme.errorContainer

                            else ->
                                MaterialTheme.colorScheme.onSecondaryContainer to
                                    MaterialTheme.colorScheme.secondaryContainer
                        }

                    // Contacts with an image get a 192 dp avatar and all others get 128 dp. The
                    // same value sizes both the layout slot and the image request.
                    val size = if (state.contactImageUri != null) 192.dp else 128.dp

                    // The pair's roles are swapped here: the container color is used for the
                    // content and the on-color for the background. A spam caller, for example,
                    // draws errorContainer content on an onErrorContainer background. When hidden,
                    // the display name is blank so the avatar never uses the hidden-number text.
                    ContactAvatar(
                        modifier = Modifier.size(size),
                        displayName = if (!state.isHidden) title else "",
                        imageSize = size,
                        icon = placeholderIcon,
                        imageUrl = state.contactImageUri,
                        contentColor = tagStatusContainerColor,
                        backgroundColor = onTagStatusContainerColor,
                        textStyle = MaterialTheme.typography.displayLarge
                    )

                    // Aligned to the bottom-end of the enclosing Box, so the badge overlays the
                    // avatar's lower corner.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomEnd),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Uses the same condition as the BLOCKED tag further down, so the badge
                        // and the tag always appear and disappear together.
                        AnimatedVisibility(
                            visible = state.isBlocked,
                            enter = ZoomBasic.enter,
                            exit = ZoomBasic.exit
                        ) {
                            ContactStatusTag(
                                icon = painterResource(id = R.drawable.ic_blocked),
                                containerColor = MaterialTheme.colorScheme.onErrorContainer,
                                contentColor = MaterialTheme.colorScheme.errorContainer,
                                size = 42.dp,
                                iconSize = 36.dp,
                                padding = 3.dp,
                                contentDescription = "Contact blocked"
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // While the exit animation runs, callerIdInfo is already null, so neither
                    // branch of the when matches and the content zooms out empty.
                    AnimatedVisibility(
                        visible = state.callerIdInfo != null,
                        enter = ZoomBasic.enter,
                        exit = ZoomBasic.exit
                    ) {
                        when {
                            state.callerIdInfo?.isSpam == true -> {
                                SpamTag()
                            }

                            state.callerIdInfo?.isSpam == false -> {
                                IdTag()
                            }
                        }
                    }

                    AnimatedVisibility(
                        visible = state.isBlocked,
                        enter = ZoomBasic.enter,
                        exit = ZoomBasic.exit
                    ) {
                        // Unlike the avatar badge, no colors are passed here, so this tag takes
                        // ContactStatusTag's own defaults.
                        ContactStatusTag(
                            text = "BLOCKED",
                            icon = painterResource(id = R.drawable.ic_blocked),
                            size = 42.dp,
                            iconSize = 36.dp,
                            padding = 3.dp,
                            contentDescription = "Contact blocked"
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is rendered even when it is the empty string from the no-name branch,
                // which keeps the column's spacing consistent.
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineLarge
                )

                // The subtitle is non-null only in the named-contact branch, and only when the
                // state supplies one.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}
