/*
 * Renders a screen title as a left-aligned column: a large headline and, only when a subtitle is
 * given, a 16 dp gap and then the subtitle in a smaller, half-transparent label style. The
 * caller's modifier goes to the outer box, which places the column at the start edge and centres
 * it vertically.
 */
package com.milavio.core.design_system.headers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun StandardHeader(
    modifier: Modifier = Modifier,
    headerText: String,
    subText: String? = null
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = headerText,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineLarge
            )
            // A null subText emits neither the spacer nor the second text, so the headline stands
            // alone with no trailing gap.
            subText?.let {
                Spacer(modifier = Modifier.height(16.dp))
                // The subtitle colour is the surface's content colour at 50% alpha, so it follows
                // the theme instead of a fixed grey.
                Text(
                    text = it,
                    color = contentColorFor(MaterialTheme.colorScheme.surface).copy(alpha = 0.5f),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
