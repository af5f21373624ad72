/*
 * Renders a centered column with a status text that crossfades on a Boolean flag, above a row
 * showing the contact's name in bold and an optional tag. The two composables are stateless and
 * take the same inputs: a CallContact, a duration string and showDuration. They differ in spacing,
 * in the size of the name, and in which text each value of the flag selects. Callers pass a new
 * flag value to start the crossfade.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.IdTag
import com.milavio.core.design_system.component.SpamTag
import com.milavio.dialer.R
import com.milavio.dialer.models.CallContact

/**
 * Compact variant: showDuration true shows duration, and false shows the on-hold string resource.
 * Fixed 15dp and 16dp spacers frame the status text, and the name uses headlineSmall.
 */
@Composable
internal fun ContactInfoCompact(
    modifier: Modifier = Modifier,
    contact: CallContact,
    duration: String,
    showDuration: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        // Crossfade is keyed only on the Boolean, so a changed duration with the same flag updates
        // the text in place without a fade.
        Crossfade(targetState = showDuration) { show ->
            if (show) {
                Text(
                    text = duration,
                    modifier = Modifier.padding(vertical = 3.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                Text(
                    text = stringResource(R.string.CoreResStringsOnHold),
                    modifier = Modifier.padding(vertical = 3.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = contact.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            // isSpam is nullable, giving three cases: null shows no tag, true shows SpamTag and
            // false shows IdTag.
            contact.isSpam?.let { isSpam ->
                if (isSpam) SpamTag() else IdTag()
            }
        }
    }
}

/**
 * Full variant with a nullable duration, shown as an empty string when null. Here showDuration
 * true selects the on-hold text and false the duration, the opposite of ContactInfoCompact. It has
 * no spacers, and the name uses headlineLarge.
 */
@Composable
internal fun ContactInfoFull(
    modifier: Modifier = Modifier,
    contact: CallContact,
    duration: String? = null,
    showDuration: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Crossfade(targetState = showDuration) { show ->
            if (show) {
                Text(
                    text = stringResource(R.string.CoreResStringsOnHold),
                    modifier = Modifier.padding(vertical = 3.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                Text(
                    text = duration.orEmpty(),
                    modifier = Modifier.padding(vertical = 3.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        Row(
            modifier = Modifier.padding(vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = contact.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineLarge,
            )
            // Same three-way tag choice as in the compact variant.
            contact.isSpam?.let { isSpam ->
                if (isSpam) SpamTag() else IdTag()
            }
        }
    }
}
