/*
 * Renders one enrichment result as a rounded card: a header row with avatar, name, phone and a
 * check toggle, then a tinted panel that lists emails, company and job title when they are
 * present. ResultListItem passes its checked flag and callback straight down to CheckToggleButton,
 * which only reports the requested new state; the caller owns the flag and must pass the new value
 * back before the toggle changes. Each optional field is shown through DataRow, which pairs a
 * fixed-width label with a column of values.
 */
package com.milavio.enrichment.process.widgets

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.CircleButton
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.enrichment.description.R

@Composable
fun ResultListItem(
    modifier: Modifier = Modifier,
    name: String,
    phone: String,
    initials: String? = null,
    radius : Pair<Dp,Dp>,
    emails: List<String>?,
    company: String?,
    jobTitle: String?,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
) {
    // radius.first rounds both top corners and radius.second both bottom corners, so a list can
    // give its first item (16.dp, 0.dp) and its last item (0.dp, 16.dp) to form one continuous
    // rounded block.
    val shape =
        RoundedCornerShape(
            radius.first,
            radius.first,
            radius.second,
            radius.second
        )
    Surface(
        modifier = modifier,
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        Column(
            modifier =
            Modifier
                .padding(8.dp),
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The person icon is used only when name is blank and initials is null; initials
                // takes part only in that test, and in every other case icon is null and the
                // avatar gets the name.
                ContactAvatar(
                    imageSize = 40.dp,
                    textStyle = MaterialTheme.typography.titleMedium,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    backgroundColor = MaterialTheme.colorScheme.secondaryContainer,
                    modifier = Modifier.size(40.dp),
                    displayName = name,
                    icon = if (name.isBlank() && initials == null) { AppIcons.person } else null,
                )
                // weight(1f) gives this column all the width left after the 40.dp avatar and the
                // toggle, which keeps the toggle pinned to the row's end.
                Column(
                    modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                ) {
                    Text(text = name, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
                    Text(text = phone, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                CheckToggleButton(
                    checked = checked,
                    onCheckChanged = onCheckChanged,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This panel is drawn even when all three fields are skipped, and then shows only its
            // background and 8.dp padding.
            Column(
                modifier =
                Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerLow,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // A null or empty email list is skipped, and a non-empty list is shown in full
                // with one address per line.
                emails?.takeIf { it.isNotEmpty() }?.let {
                    DataRow(
                        stringResource(R.string.CoreResStringsEnrichEmails), it
                    )
                }
                // Company and job title are skipped when null, empty or whitespace-only, so " "
                // shows nothing; any other value is wrapped in a one-item list for DataRow.
                company?.takeIf { it.isNotBlank() }?.let {
                    DataRow(
                        stringResource(R.string.CoreResStringsEnrichCompany), listOf(it)
                    )
                }
                jobTitle?.takeIf { it.isNotBlank() }?.let {
                    DataRow(
                        stringResource(R.string.CoreResStringsEnrichJobTitle), listOf(it)
                    )
                }
            }
        }
    }
}

/**
 * Crossfade animates between a filled check button and an empty outlined circle whenever checked
 * changes. A tap calls onCheckChanged with the opposite value and changes nothing locally, so the
 * shown state holds until the caller passes a new checked.
 */
@Composable
private fun CheckToggleButton(
    checked: Boolean = false,
    onCheckChanged: (Boolean) -> Unit = {},
) {
    Crossfade(targetState = (checked)) {
        if (it) {
            CircleButton(
                icon = AppIcons.check,
                activeColor = MaterialTheme.colorScheme.secondaryContainer,
                containerColor = MaterialTheme.colorScheme.onSecondaryContainer,
                size = 28.dp,
            ) { onCheckChanged(false) }
        } else {
            // Both states are 28.dp, so swapping them does not shift the row. clip comes after
            // border, so the click ripple stays inside the circle.
            Box(
                modifier =
                    Modifier
                        .size(28.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            shape = CircleShape,
                        ).clip(CircleShape)
                        .clickable(onClick = { onCheckChanged(true) }),
            )
        }
    }
}

/**
 * The label is held at 80.dp, right-aligned and ends in " : ", so the colons of stacked rows line
 * up. The values fill the remaining width, one per line, and align with the top of the label.
 */
@Composable
private fun DataRow(
    label: String,
    values: List<String>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "$label : ",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.width(80.dp).padding(end = 4.dp),
            textAlign = TextAlign.Right,
        )
        Column(modifier = Modifier.weight(1f)) {
            values.forEach {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}
