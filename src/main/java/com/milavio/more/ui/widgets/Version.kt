/*
 * Renders a version label as one centered Text with 16dp padding, the theme's onSurfaceVariant
 * color at half opacity and the labelLarge style.
 */
package com.milavio.more.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.milavio.more.R

@Composable
fun Version(modifier: Modifier = Modifier, version: String) {
    // The localized prefix comes first and a single space is inserted before the caller's version
    // string.
    Text(
        text = stringResource(R.string.CoreResStringsMoreVersion) + " $version",
        modifier = modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}
