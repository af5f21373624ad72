/*
 * Shows the contact's top menu as one row of equally wide rounded tiles, ordered by getSortedList,
 * each with an optional icon and a title. MenuStrip lays out the row and turns a tile tap into a
 * ContactDetailsEvent.OnTopMenuClick passed to obtainEvent. TopMenuItem draws one tile and reports
 * taps with its own item, so it holds no state of its own.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.contact_details.menuitem.DetailsItem
import com.milavio.contact_details.ui.helpers.getSortedList
import com.milavio.core.design_system.model.icon

@Composable
internal fun MenuStrip(
    modifier: Modifier = Modifier,
    state: ContactDetailsScreenState.Ready,
    obtainEvent: (ContactDetailsEvent) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Every tile gets the same weight, so the row splits its width evenly after the 8dp gaps,
        // e.g. four items give 0.25 each. An empty topMenu makes this Float infinity without
        // throwing, but the loop then runs zero times and the value is never used.
        val itemWidth: Float = (1f / state.topMenu.size)
        state.topMenu.getSortedList().forEach {
            // Inside the click lambda, `it` is that lambda's own parameter, which TopMenuItem
            // fills with the same item it was given.
            TopMenuItem(
                modifier = Modifier.height(70.dp).fillMaxWidth().weight(itemWidth),
                item = it,
                onItemClick = { obtainEvent(ContactDetailsEvent.OnTopMenuClick(it)) },
            )
        }
    }
}

@Preview
@Composable
internal fun PreviewMenuStrip() {
}

/**
 * The clip comes before clickable, so the press indication stays inside the 24dp rounded corners
 * instead of showing as a rectangle.
 */
@Composable
internal fun TopMenuItem(
    modifier: Modifier = Modifier,
    item: DetailsItem,
    onItemClick: (DetailsItem) -> Unit,
) =
    Box(
        modifier =
            modifier
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLowest,
                    shape = RoundedCornerShape(24.dp),
                )
                .clip(RoundedCornerShape(24.dp))
                .clickable { onItemClick(item) },
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart alignment for this column only, centring the
        // icon and title in the 70dp tile.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val icon = item.icon
            if (icon != null) {
                // Critical items use the error colour for both the icon and the title, so the
                // whole tile reads as a warning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint =
                        if (item.isCritical) MaterialTheme.colorScheme.error
                        else MaterialTheme.colorScheme.secondary,
                )
            }
            Text(
                text = stringResource(item.titleId),
                color =
                    if (item.isCritical) MaterialTheme.colorScheme.error
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
