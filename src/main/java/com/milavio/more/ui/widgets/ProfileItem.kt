/*
 * Draws a tappable rounded card with a profile's avatar, name and optional subtitle. When no
 * profile data is given, it shows a login prompt and a line that includes appName instead. The
 * whole card is one click target, and the avatar, a fixed gap and a text column sit in one padded
 * row.
 */
package com.milavio.more.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.more.R
import com.milavio.more.contract.ProfileData

/**
 * A null data value selects the signed-out texts below, and onClick defaults to doing nothing.
 */
@Composable
fun ProfileItem(
    modifier: Modifier = Modifier,
    appName: String,
    data: ProfileData?,
    onClick: () -> Unit = {},
) {
    // Because clickable follows fillMaxWidth and background, taps anywhere across the full-width
    // card reach onClick.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surfaceContainerLowest,
                shape = RoundedCornerShape(24.dp)
            )
            .clickable(onClick = onClick),
    ) {
        // Only the subtitle uses this color, applied at half alpha so it reads as secondary to the
        // name.
        val contentColor = contentColorFor(MaterialTheme.colorScheme.surfaceVariant)
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With null data the avatar gets an empty display name and no image URL, so
            // AppIcons.accountCircle is its only other visual input.
            ContactAvatar(
                modifier = Modifier
                    .size(32.dp)
                    .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape),
                displayName = data?.name.orEmpty(),
                icon = AppIcons.accountCircle,
                imageUrl = data?.photoUri,
                imageSize = 32.dp,
                iconPadding = 4.dp,
            )
            Spacer(Modifier.width(20.dp))
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The end padding keeps long names from touching the card's right edge.
                Text(
                    data?.name ?: stringResource(R.string.CoreResStringsTapToLogin),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(end = 20.dp)
                )
                // A profile whose subtitle is null yields null here, while the signed-out case
                // always yields a string formatted with appName.
                val text = if (data != null) {
                    data.subtitle
                } else {
                    stringResource(R.string.CoreResStringsGetTheMost, appName)
                }
                text?.let {
                    // The spacer sits inside let so no stray gap remains when there is no
                    // subtitle.
                    Spacer(Modifier.height(3.dp))
                    Text(
                        it,
                        modifier = Modifier.padding(end = 20.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        color = contentColor.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}
