/*
 * Draws a row of two tappable statistic cards, one for a blocked count and one for an
 * unknown-identified count, each showing an icon, a label and a number. Statistics lays out the
 * row and hands each count and click callback unchanged to StatisticsBlock, which draws one card.
 * No state is kept here, so the caller supplies the counts and handles the taps.
 */
package com.milavio.protect.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.ThemePreviews
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.protect.R

/**
 * Counts are printed exactly as given, so the default of -1 shows on screen as "-1".
 */
@Suppress("FunctionName")
@Composable
fun Statistics(
    modifier: Modifier = Modifier,
    blockedCount: Int = -1,
    unknownIdentifiedCount: Int = -1,
    onBlockedHistoryClick: () -> Unit = {},
    onUnknownIdentifiedClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both blocks take weight 1f, so they split the width left after the 16dp gap: in a 360dp
        // row each gets (360 - 16) / 2 = 172dp.
        StatisticsBlock(
            modifier = Modifier.weight(1f),
            vector = AppIcons.block,
            count = blockedCount,
            title = stringResource(R.string.CoreResStringsBlockedHistory),
            onClick = onBlockedHistoryClick,
        )
        StatisticsBlock(
            modifier = Modifier.weight(1f),
            vector = ImageVector.vectorResource(R.drawable.ic_protect_search),
            count = unknownIdentifiedCount,
            title = stringResource(R.string.CoreResStringsUnknownIdentified),
            onClick = onUnknownIdentifiedClick,
        )
    }
}

@Suppress("FunctionName")
@Composable
fun StatisticsBlock(
    modifier: Modifier = Modifier,
    vector: ImageVector = AppIcons.block,
    count: Int = -2,
    title: String = "Statistics",
    onClick: () -> Unit = {},
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
    ) {
        // The height is applied before the padding, so the 16dp inset sits inside the 98dp. That
        // leaves 66dp between the top-aligned icon and count and the bottom-aligned title.
        Box(
            modifier = Modifier
                .height(98.dp)
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            // The icon has no content description because the title text beside it carries the
            // meaning.
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopStart),
            )
            Text(
                text = title,
                modifier = Modifier.align(Alignment.BottomStart),
                style = MaterialTheme.typography.labelLarge,
            )
            // The number sits at the top end, across from the icon, and is formatted with a plain
            // string template.
            Text(
                text = "$count",
                modifier = Modifier.align(Alignment.TopEnd),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }
}

@Suppress("FunctionName")
@ThemePreviews
@Composable
fun StatisticsBlockPreview() {
    AppTheme {
        // The preview uses every default, so it shows the "Statistics" title with a count of -2.
        StatisticsBlock()
    }
}
