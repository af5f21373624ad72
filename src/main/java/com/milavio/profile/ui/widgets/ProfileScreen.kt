/*
 * Draws a centred profile header from a nullable ProfileData: an avatar with a corner badge, then
 * the name and an optional subtitle. When data is null the layout still renders, with an empty
 * name, no photo URL and no badge.
 */
package com.milavio.profile.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.profile.R
import com.milavio.profile.contract.ProfileData

@Composable
fun UserInfo(modifier: Modifier = Modifier, data: ProfileData? = null) {
    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box stacks the badge over the avatar, and the Box takes the avatar's 96 dp size.
        // Because of that, align(BottomEnd) puts the badge on the avatar's lower right corner.
        Box {
            // The imageSize and iconPadding arguments repeat the modifier's 96 dp size and 10 dp
            // padding.
            ContactAvatar(
                modifier = Modifier
                    .size(96.dp)
                    .padding(10.dp),
                displayName = data?.name ?: "",
                icon = AppIcons.accountCircle,
                imageUrl = data?.photoUri,
                imageSize = 96.dp,
                iconPadding = 10.dp
            )
            // The badge appears only when profile data is present.
            if (data != null) {
                // Modifier order matters here. The circular background fills the full 37 dp, and
                // the later 5 dp padding shrinks the drawn vector to 27 dp inside it.
                // Color.Unspecified keeps the vector's own colours instead of tinting them.
                Icon(
                    modifier = Modifier
                        .size(37.dp)
                        .align(Alignment.BottomEnd)
                        .background(MaterialTheme.colorScheme.background, CircleShape)
                        .padding(5.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_google_logo),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data?.name ?: "",
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center
            )
            // Copying the subtitle into a local val lets it smart-cast to non-null.
            val subtitle = data?.subtitle
            if (subtitle != null) {
                // The gap is added only together with the subtitle, so no stray space is left when
                // there is no subtitle.
                Spacer(Modifier.height(8.dp))
                // The colour is onSurfaceVariant at half opacity.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .5f)
                )
            }
        }
    }
}
