/*
 * Shows the result of a phone-number lookup as a heading plus either a loading wheel or a tappable
 * card for the first detected contact. The list drives everything: the heading string and the
 * crossfaded body both switch on whether it is empty. Tapping the card passes that contact's phone
 * to the caller's onDial callback, which does nothing by default.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.lookup.R
import com.milavio.lookup.data.DetectedContact

/**
 * Stateless composable that callers recompose with a new list; only the first element is ever
 * drawn, so any later contacts are not shown.
 */
@Composable
fun LookupResults(
    modifier: Modifier = Modifier,
    contacts: List<DetectedContact>,
    onDial: (String) -> Unit = {},
) {
    // Uses the same emptiness test as the Crossfade, so heading and body always change together:
    // an empty list picks the identification string, and a one-element list picks the identified
    // string.
    val text = stringResource(
        if (contacts.isEmpty()) R.string.CoreResStringsNumberIdentification
        else R.string.CoreResStringsNumberIdentified
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(bottom = 8.dp),
        )

        // An empty list means the lookup is still running
        Crossfade(targetState = contacts.isEmpty()) { isLoading ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // isLoading is the Crossfade's target state, so while the fade runs both branches
                // are composed, each with its own value.
                if (isLoading) {
                    AppLoadingWheel(
                        contentDesc = "LoadingLookup",
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                } else {
                    // firstOrNull keeps this branch from throwing if it runs while contacts is
                    // empty; in that case it draws nothing.
                    contacts.firstOrNull()?.let { contact ->
                        val action: () -> Unit = {
                            onDial(contact.phone)
                        }

                        // RoundedCornerShape(50) is a percentage, which gives a pill shape; the
                        // whole card is the click target and calls onDial with the contact's
                        // phone.
                        Card(
                            modifier = Modifier
                                .align(Alignment.Center),
                            shape = RoundedCornerShape(50),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
                            ),
                            onClick = action,
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // The avatar gets the photo URI and name, and its 32 dp image size
                                // matches the modifier size.
                                ContactAvatar(
                                    imageUrl = contact.photoUri,
                                    displayName = contact.name,
                                    imageSize = 32.dp,
                                    contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
                                    backgroundColor = MaterialTheme.colorScheme.tertiaryContainer,
                                    modifier = Modifier.size(32.dp),
                                )

                                // Only the name is displayed; the phone number is used solely by
                                // the click action.
                                Text(
                                    text = contact.name,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
