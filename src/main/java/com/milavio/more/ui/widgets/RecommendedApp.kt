/*
 * Renders a heading over a two-column grid of recommended-app tiles. RecommendedAppsList puts each
 * item into a half-width FlowRow cell and draws it with RecommendedAppItem, a rounded tile with an
 * optional circular icon and a localized title. A tap on a tile calls onItemClick with that tile's
 * item, and the list keeps no state of its own.
 */
package com.milavio.more.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.model.iconPainter
import com.milavio.more.R
import com.milavio.more.menuitems.MoreRecommendedItem

/**
 * The tile's height follows its width at a 1.3 ratio, so inside the list each tile's size comes
 * from the half-width cell it sits in.
 */
@Composable
fun RecommendedAppItem(item: MoreRecommendedItem, onClick: () -> Unit) {
    // clip comes before clickable so the touch ripple stays inside the 16dp rounded corners.
    Surface(
        modifier = Modifier
            .aspectRatio(1.3f)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() },
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        tonalElevation = 1.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val painter = item.iconPainter
            // Without a painter the icon and its bottom gap are left out, and the centered column
            // shows only the title.
            if (painter != null) {
                // The two paddings give 4dp on the top and sides and 16dp below, which separates
                // the shadowed circle from the title.
                Surface(
                    modifier = Modifier
                        .padding(4.dp)
                        .padding(bottom = 12.dp),
                    shape = CircleShape,
                    shadowElevation = 3.dp
                ) {
                    // The image is clipped to a circle and cropped, so a non-square icon fills the
                    // 32dp circle and is not letterboxed.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(32.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Text(
                text = stringResource(item.titleId),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Left
            )
        }
    }
}

/**
 * onItemClick defaults to a no-op, so a caller that only displays the list need not pass one.
 */
@Composable
fun RecommendedAppsList(items: List<MoreRecommendedItem>, onItemClick: (MoreRecommendedItem) -> Unit = { }) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.CoreResStringsMoreRecommendedApp),
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        // A limit of two items per row plus each cell's 0.5 width makes two columns, so with an
        // odd count the last tile sits alone at half width.
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 2
        ) {
            // Even indices fall in the left column and odd ones in the right, so padding goes only
            // on the inner edges. Index 0 gets 6dp at its end and index 1 gets 6dp at its start,
            // which makes a 12dp gap that matches the 12dp row spacing.
            items.forEachIndexed { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(.5f)
                        .padding(
                            start = if (index % 2 == 0) 0.dp else 6.dp,
                            end = if (index % 2 == 0) 6.dp else 0.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The lambda captures this iteration's item, so each tile reports its own
                    // item.
                    RecommendedAppItem(
                        item = item,
                        onClick = {
                            onItemClick(item)
                        }
                    )
                }
            }
        }
    }
}
