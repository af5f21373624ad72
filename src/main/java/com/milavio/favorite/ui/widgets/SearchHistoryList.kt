/*
 * Renders a list of recently searched contacts followed by a tappable cell that clears the
 * history. SearchHistoryList draws one SearchHistoryItem per contact and passes both click
 * callbacks straight down. Each row hands back only the contact's id, through small private
 * helpers, not the whole ContactDetails. The row and call callbacks default to no-op functions, so
 * callers can supply just the clear action. The clear cell is drawn even when items is empty.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.layout.AppCellRadius
import com.milavio.core.design_system.layout.CellShape
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.favorite.R

@Composable
fun SearchHistoryList(
    modifier: Modifier = Modifier,
    items: List<ContactDetails>,
    onCleanRecentClick: () -> Unit,
    onItemClick: (Long) -> Unit = ::ignoreItemClickId,
    onCallClick: (Long) -> Unit = ::ignoreCallClickId,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first CellShape argument is true only for index 0, and rows always pass false as the
        // second. The clear cell below passes the opposite pair, so it closes the stack of cells.
        items.forEachIndexed { index, details ->
            SearchHistoryItem(
                modifier = Modifier.fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerLowest,
                        shape = CellShape.get(index == 0, false, AppCellRadius.itemFirstLastLarge)
                    ),
                item = details,
                onItemClick = onItemClick,
                onCallClick = onCallClick
            )
            // A transparent 1dp divider draws nothing and only leaves a gap between cells. It also
            // follows the last row, which separates that row from the clear cell.
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.Transparent
            )
        }
        // clickable comes before padding, so the tap area covers the full width and the 16dp
        // vertical padding.
        Box(
            modifier = Modifier
                .clickable(onClick = onCleanRecentClick)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLowest,
                    shape = CellShape.get(false, true)
                )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the Box's TopStart contentAlignment, which centers the icon
            // and label as one group.
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the label next to it carries the
                // meaning.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_clean_history),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = stringResource(R.string.CoreResStringsClearSearchHistory),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Composable
internal fun SearchHistoryItem(
    modifier: Modifier = Modifier,
    item: ContactDetails,
    onItemClick: (Long) -> Unit,
    onCallClick: (Long) -> Unit,
) {
    // The caller's modifier, which carries the background, is applied before the padding, so the
    // background fills the padding. clickable comes after the padding, so taps inside the padding
    // do not trigger onItemClick.
    Row(
        modifier = modifier
            .padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp)
            .clickable { invokeItemClick(onItemClick, item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactAvatar(
            modifier = Modifier.size(40.dp),
            displayName = item.name,
            imageUrl = item.photo,
            imageSize = 40.dp
        )
        Spacer(modifier = Modifier.width(20.dp))
        // weight(1f) gives this column the width left over after the avatar, which pushes the call
        // button to the end of the row.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
            // When jobTitle is null, the spacer and subtitle are both skipped and the row shows
            // only the name.
            item.jobTitle?.let {
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .5f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The call button appears only if getPhones() returns at least one entry. That phone is
        // not passed on: onCallClick receives only the contact id.
        item.getPhones().firstOrNull()?.let {
            Spacer(modifier = Modifier.width(16.dp))
            IconButton(onClick = { invokeCallClick(onCallClick, item) }) {
                Icon(
                    imageVector = Icons.Default.Phone,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * Both helpers reduce a ContactDetails to its id before calling the given callback.
 */
private fun invokeItemClick(onItemClick: (Long) -> Unit, details: ContactDetails) {
    onItemClick(details.id)
}

private fun invokeCallClick(onCallClick: (Long) -> Unit, details: ContactDetails) {
    onCallClick(details.id)
}

/**
 * Used as a function reference for the default onItemClick and ignores the id it receives.
 */
private fun ignoreItemClickId(id: Long) {}

private fun ignoreCallClickId(id: Long){}
