/*
 * Shows a vertical list of selectable group cards in which at most the unchecked items react to
 * taps. GroupList walks the list and works out each item's position, and GroupItem turns that
 * position into corner radii through CellRadius. GroupItem draws the check state, title and
 * description of one GroupInfo. A click is passed back to the caller only if the item is not
 * already checked, and the caller's handler is expected to update the list so the new selection is
 * redrawn.
 */
package com.milavio.core.design_system.lists

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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
import com.milavio.core.design_system.R
import com.milavio.core.design_system.layout.CellRadius
import com.milavio.core.design_system.model.GroupInfo

@Composable
fun GroupItem(
    info: GroupInfo,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onItemClick: (GroupInfo) -> Unit
) {
    // The pair from CellRadius.get, picked by the position flags, shapes the top corners and
    // bottom corners separately, so a card's outline depends on where it sits in the group.
    val (topRadius, bottomRadius) = CellRadius.get(isFirst, isLast)

    Card(
        onClick = {
            if (!info.checked) {
                onItemClick(info)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        shape = RoundedCornerShape(
            topStart = topRadius,
            topEnd = topRadius,
            bottomEnd = bottomRadius,
            bottomStart = bottomRadius
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (info.checked) {
                        R.drawable.is_check_circle
                    } else {
                        R.drawable.ic_circle
                    }
                ),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(20.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(info.title, *info.titleArgs.toTypedArray()),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = stringResource(
                        info.description,
                        *info.descriptionArgs.toTypedArray()
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
fun GroupList(
    modifier: Modifier = Modifier,
    list: List<GroupInfo> = emptyList(),
    onItemClick: (GroupInfo) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .border(0.dp, Color.Transparent)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The position flags come from the index. For three items, index 0 is first, index 2
            // is last and index 1 is neither. A single item is both first and last, and an empty
            // list draws no cards.
            list.forEachIndexed { index, info ->
                GroupItem(
                    info = info,
                    isFirst = index == 0,
                    isLast = index == list.lastIndex,
                    onItemClick = onItemClick
                )
            }
        }
    }
}
