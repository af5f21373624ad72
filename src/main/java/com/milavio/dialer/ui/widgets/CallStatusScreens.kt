package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.milavio.dialer.R

/** Nothing to show while no call is known yet; CallActivity finishes when there is none. */
@Composable
fun NoCallScreen() {
    Box(modifier = Modifier.fillMaxSize())
}

/** Shown for the moment between the call's end and the call screen closing. */
@Composable
fun DisconnectedCallScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.CoreResStringsDisconnecting),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
