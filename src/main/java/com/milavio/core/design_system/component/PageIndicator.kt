/*
 * Draws two step indicators as rows of rounded bars, each driven by one Compose transition keyed
 * on the selected index. For each position, the transition maps the current selected value to a
 * target (width ratio and color, or alpha), so changing `selected` animates every bar together.
 * NavIndicator widens the active dot, while NavIndicatorEx splits the row into equal segments
 * whose opacity marks progress.
 */
package com.milavio.core.design_system.component

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Animated dot indicator for navigation steps.
 * The active dot becomes wider and uses primary color.
 * Colors are driven by the MaterialTheme.
 */
@Composable
fun NavIndicator(
    modifier: Modifier = Modifier,
    count: Int = 3,
    selected: Int = 0
) {
    // All dots share this one transition, so a new selected value retargets every per-index
    // animation at once over the same tween.
    val transition = updateTransition(selected, "pagerDots")

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A selected value outside 0 until count matches no index, so every dot stays narrow and
        // in the outline color.
        repeat(count) { index ->
            val ratio by transition.animateFloat(
                transitionSpec = { tween(durationMillis = 500) },
                label = "ratio-$index"
            ) { cur ->
                if (index == cur) 4f else 1f
            }
            val clr by transition.animateColor(
                transitionSpec = { tween(durationMillis = 500) },
                label = "color-$index"
            ) { cur ->
                if (index == cur)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.outlineVariant
            }
            // With a fixed height of 8dp, aspectRatio gives width = 8dp × ratio, so the active dot
            // ends at 32dp and the others at 8dp.
            Box(
                modifier = Modifier
                    .height(8.dp)
                    .aspectRatio(ratio, true)
                    .background(clr, RoundedCornerShape(50))
            )
        }
    }
}

/**
 * Segmented step indicator.
 * Completed steps are fully opaque, the current one partly, the rest faint;
 * colors are provided by the theme.
 */
@Composable
fun NavIndicatorEx(
    modifier: Modifier = Modifier,
    count: Int,
    selected: Int
) {
    val transition = updateTransition(selected, "pagerSteps")

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) { index ->

            val alpha by transition.animateFloat(
                transitionSpec = { tween(durationMillis = 300) },
                label = "alpha-$index"
            ) { cur ->
                when {
                    // With selected = 2 and count = 4, indices 0 and 1 get alpha 1, index 2 gets
                    // 0.7 and index 3 gets 0.3.
                    index < cur -> 1f
                    index == cur -> 0.7f
                    else -> 0.3f
                }
            }

            // weight(1f) shares the row width equally among segments after the 4dp gaps.
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1f)
                    .background(
                        MaterialTheme.colorScheme.onPrimary.copy(alpha = alpha),
                        RoundedCornerShape(50)
                    )
            )
        }
    }
}

/**
 * Renders the defaults: three dots with the first one active.
 */
@Preview
@Composable
fun PreviewTest() {
    NavIndicator()
}
