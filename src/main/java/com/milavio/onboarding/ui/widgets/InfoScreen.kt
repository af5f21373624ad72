/*
 * Shows an onboarding carousel: a horizontal pager with one page per entry of state.screens, each
 * showing an image above a header and a description, with a page indicator, a continue button and
 * a skip button layered in one Box. The current page sets the indicator's selection and its bottom
 * offset. Reaching the last page sets a saved flag that switches the continue button from paging
 * forward to calling onContinueClick. Each header reports its line count into a state map keyed by
 * page, and the indicator reads the entry for the page on screen.
 */
package com.milavio.onboarding.ui.widgets

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AppTextButton
import com.milavio.core.design_system.component.CapsuleButton
import com.milavio.core.design_system.component.NavIndicator
import com.milavio.onboarding.R
import com.milavio.onboarding.contract.OnboardingScreenState
import kotlinx.coroutines.launch

@Composable
fun InfoScreen(
    state: OnboardingScreenState.InfoScreen,
    onContinueClick: () -> Unit,
) {
    val screens = state.screens
    // At least 1, so the pager, the indicator and the modulo arithmetic never get a count of zero.
    val screenAmount = screens.size.coerceAtLeast(1)
    val scope = rememberCoroutineScope()

    val pagerState =
        rememberPagerState(
            pageCount = { screenAmount },
        )

    val current by
        remember {
            // The pager has exactly screenAmount pages, so currentPage already lies in 0 until
            // screenAmount and the remainder equals currentPage.
            derivedStateOf { pagerState.currentPage % screenAmount }
        }

    // Only ever set to true and kept across recreation, so after the last page has been shown the
    // continue button keeps ending onboarding even if the user swipes back.
    var shouldContinue by rememberSaveable { mutableStateOf(false) }
    // With one screen this is 0, so the flag turns on at the first page; with three screens it is
    // 2.
    val lastIndex = remember(screenAmount) { (screenAmount - 1).coerceAtLeast(0) }
    val indicatorHeight = remember { mutableStateOf(INDICATOR_BASE_OFFSET_NO_LINE.dp) }

    // Maps each page index to its header's line count, filled by each page's onTextLayout; pages
    // not yet laid out have no entry.
    val lineCountMap = remember { mutableStateMapOf<Int, Int>() }

    // Runs whenever the visible page changes, whether by swipe or by button; with 3 screens,
    // landing on page 2 sets the flag.
    LaunchedEffect(current, lastIndex) {
        if (!shouldContinue && current >= lastIndex) shouldContinue = true
    }

    Box {
        // Drawn first in the Box, so the pager column and the skip button are drawn over it.
        NavIndicator(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        // Lift the indicator when the header wraps past two lines
                        bottom =
                            (
                                lineCountMap[current]?.takeIf { it > 2 }?.let {
                                    // A page with no recorded count, or with two lines or fewer,
                                    // falls back to 280 dp; three or more lines give 330 dp.
                                    INDICATOR_BASE_OFFSET_WITH_LINE
                                } ?: INDICATOR_BASE_OFFSET_NO_LINE
                            ).dp,
                    ).padding(start = 24.dp),
            count = screenAmount,
            selected = current,
        )

        Column(modifier = Modifier.fillMaxSize()) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { index ->
                val info = screens[index % screenAmount]

                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The weighted box takes the height left over after the text block and centers
                    // the image in it.
                    Box(modifier = Modifier.fillMaxHeight().weight(1f)) {
                        Box(modifier = Modifier.align(Alignment.Center)) {
                            info.image()
                        }
                    }

                    Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        Text(
                            text = stringResource(info.headerText),
                            style = MaterialTheme.typography.displaySmall,
                            color = MaterialTheme.colorScheme.onBackground,
                            onTextLayout = { result ->
                                val lines = result.lineCount
                                if (lineCountMap[index] != lines) {
                                    // Written only when the count differs, so a repeat layout with
                                    // the same count leaves the map alone; the indicator padding
                                    // reads the entry for current and moves when that count
                                    // changes.
                                    lineCountMap[index] = lines
                                }
                            },
                        )
                        Text(
                            text = stringResource(info.descriptionText),
                            style = MaterialTheme.typography.bodyLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }

            CapsuleButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                text = {
                    Text(text = stringResource(R.string.onboarding_continue))
                },
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        containerColor = MaterialTheme.colorScheme.primary,
                    ),
            ) {
                // Before the last page a tap advances one page; after it, a tap leaves onboarding.
                if (shouldContinue) {
                    onContinueClick()
                } else {
                    // The scroll animation suspends, so it runs in the remembered scope instead of
                    // inside the click lambda.
                    scope.launch {
                        animatePagerToPage(
                            pagerState = pagerState,
                            screenAmount = screenAmount,
                            targetIndex = current + 1,
                        )
                    }
                }
            }
        }

        // Drawn last so it sits above the pager at the top end; it calls onContinueClick without
        // checking shouldContinue.
        AppTextButton(
            onClick = onContinueClick,
            modifier =
                Modifier
                    .padding(
                        top = 20.dp,
                        end = 8.dp,
                    ).align(Alignment.TopEnd),
            text = {
                Text(text = stringResource(R.string.onboarding_skip))
            },
        )
    }
}

private const val INDICATOR_BASE_OFFSET_NO_LINE = 280
private const val INDICATOR_BASE_OFFSET_WITH_LINE = 330

private const val PAGER_ANIMATION_DURATION_MS = 500

// Scrolls to the target screen index within the current cycle of pages
private suspend fun animatePagerToPage(
    pagerState: PagerState,
    screenAmount: Int,
    targetIndex: Int,
) {
    // Keeps the start of the current cycle and adds the target's remainder: with 3 screens, page 1
    // and target 2 give 1 - 1 + 2 = 2, and page 2 with target 3 gives 2 - 2 + 0 = 0, which wraps
    // to the first page.
    pagerState.animateScrollToPage(
        page = pagerState.currentPage - (pagerState.currentPage % screenAmount) + (targetIndex % screenAmount),
        animationSpec =
            tween(
                durationMillis = PAGER_ANIMATION_DURATION_MS,
                easing = FastOutSlowInEasing,
            ),
    )
}
