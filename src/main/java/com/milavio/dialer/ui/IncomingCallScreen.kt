/*
 * Draws a full-screen incoming-call view, with the caller's name and number centred and accept and
 * decline round buttons below them. The screen keeps no state and handles no taps itself. Each
 * button sends a CallEvent through the obtainEvent callback that the caller passes in.
 * CircleButton is the shared round button, and its defaults give a red end-call look. The preview
 * draws the screen with a sample contact and a callback that ignores events.
 */
package com.milavio.dialer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.milavio.dialer.R
import com.milavio.dialer.models.CallContact
import com.milavio.dialer.ui.contract.CallEvent

/**
 * Every parameter has a default, so a bare call gives a 100 dp red button with the end-call icon
 * and no label. The decline button below relies on these defaults for its colour and icon.
 */
@Composable
fun CircleButton(
    text: String? = null,
    contentColor: Color = Color.White,
    backgroundColor: Color = Color.Red,
    modifier: Modifier = Modifier.size(100.dp),
    icon: ImageVector = Icons.Filled.CallEnd,
    onClick: () -> Unit = {},
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        ),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // contentDescription is null, so the icon gives no description of its own, and any
            // meaning comes from the optional text under it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                tint = contentColor,
            )

            // When text is null, the column holds only the icon.
            if (text != null) {
                Text(text)
            }
        }
    }
}

@Composable
fun IncomingCallScreen(callContact: CallContact, obtainEvent: (CallEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this box all the height left in the outer column. It is the only child,
        // so it fills the screen and centres its content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 3.dp),
                    text = callContact.name,
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h3,
                )
                Text(
                    text = callContact.number,
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h2,
                )
                Spacer(Modifier.height(32.dp))
                // Top alignment keeps both icons level even if the two labels take different
                // heights.
                Row(verticalAlignment = Alignment.Top) {
                    // This sets an opaque dark green in place of CircleButton's default red
                    // background.
                    CircleButton(
                        text = stringResource(R.string.CoreResStringsAccept),
                        backgroundColor = Color(0, 100, 20, 255),
                        icon = Icons.Filled.Call,
                        modifier = Modifier.size(100.dp),
                        onClick = { obtainEvent(CallEvent.OnAcceptCall) },
                    )
                    Spacer(Modifier.width(32.dp))
                    CircleButton(
                        text = stringResource(R.string.CoreResStringsDecline),
                        modifier = Modifier.size(100.dp),
						onClick = { obtainEvent(CallEvent.OnDeclineCall) },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun IncomingCallScreenPreview() {
    val contact = CallContact("Name", "", "+15550100", "")

    // The empty lambda drops every event, so the buttons do nothing in the preview.
    IncomingCallScreen(contact) { }
}
