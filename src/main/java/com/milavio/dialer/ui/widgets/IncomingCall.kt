package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.shape.AppShapes
import com.milavio.dialer.R
import com.milavio.dialer.models.CallContact

@Composable
fun IncomingCallScreen(
    padding: PaddingValues,
    contact: CallContact,
    onAcceptClick: () -> Unit,
    onDeclineClick: () -> Unit,
    onMessageClick: (() -> Unit)? = {},
) {
    // isSpam is a nullable Boolean, so all three branches are needed: true uses the error palette,
    // false the tertiary one, and null (spam status unknown) the secondary container colors.
    val (contentColor, backgroundColor) = when (contact.isSpam) {
        true -> MaterialTheme.colorScheme.onErrorContainer to MaterialTheme.colorScheme.errorContainer
        false -> MaterialTheme.colorScheme.onTertiary to MaterialTheme.colorScheme.tertiary
        null -> MaterialTheme.colorScheme.onSecondaryContainer to MaterialTheme.colorScheme.secondaryContainer
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(44.dp))
        ContactAvatar(
            Modifier.size(228.dp),
            contact.name,
            if (contact.photoUri.isEmpty()) AppIcons.personBold else null,
            contact.photoUri.takeIf { it.isNotEmpty() },
            228.dp,
            70.dp,
            MaterialTheme.typography.headlineLargeEmphasized,
            AppShapes.Cookie16Sided.toShape(),
            contentColor,
            backgroundColor
        )

        // The two equal weights split the leftover height evenly, so the contact info sits midway
        // between the avatar and the buttons.
        Spacer(modifier = Modifier.weight(1f))

        ContactInfoFull(contact = contact)

        Spacer(modifier = Modifier.weight(1f))

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // onMessageClick may be null; its default is a no-op lambda, not null.
            MessageButton(text = stringResource(R.string.CoreResStringsReplyWithMessage), onClick = onMessageClick)
        }
        Spacer(modifier = Modifier.height(23.dp))
        CallSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp)
                .padding(bottom = 55.dp),
            acceptTitle = stringResource(R.string.CoreResStringsAccept),
            declineTitle = stringResource(R.string.CoreResStringsDecline),
            onAcceptClick = onAcceptClick,
            onDeclineClick = onDeclineClick
        )
    }
}
