/*
 * Builds the What's New carousel: a header with a page indicator, a horizontal pager of
 * title-and-image slides taken from the view model's screen list, and a bottom button bar whose
 * layout depends on the slide position. Screen data flows from the view model's state into the
 * pager, and the pager's current page drives both the indicator and the button bar. Button taps
 * either animate the pager through animateScrollToScreen in a remembered coroutine scope or send
 * finish and theme events back to the view model. NavButton supplies the two color schemes that
 * every button in the bar uses.
 */
package com.milavio.whats_new.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.CapsuleButton
import com.milavio.core.design_system.component.NavIndicatorEx
import com.milavio.res.animations.ZoomBasic
import com.milavio.whats_new.R
import com.milavio.whats_new.contract.extended.WhatsNewExtEvent
import com.milavio.whats_new.ui.viewmodel.extended.WhatsNewExtViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.WhatsNewCarouselContent(
    modifier: Modifier = Modifier,
    model: WhatsNewExtViewModel = koinViewModel(),
) {
    // The delegated state is assigned to a plain local so the screen list is read from one
    // snapshot of the view state per recomposition.
    val viewState by model.viewState.collectAsStateWithLifecycle()
    val state = viewState
    val carouselScreens = state.screens

    // An empty screen list still gives a count of 1, so the pager, the indicator and every modulo
    // below never divide by zero.
    val screensCount = carouselScreens.size.coerceAtLeast(1)
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { screensCount },
    )

    // Because the pager has one page per screen, the modulo leaves currentPage unchanged (page 2
    // of 3 stays 2); derivedStateOf makes readers recompose only when this index changes.
    val currentIndexInScreen by remember {
        derivedStateOf { pagerState.currentPage % screensCount }
    }

    Column(
        modifier = modifier
            .padding(top = 40.dp)
            .padding(horizontal = 16.dp)
            .align(Alignment.TopCenter),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Newlines in the header string become spaces, so forced line breaks in the resource do
        // not apply here.
        Text(
            text = stringResource(R.string.CoreResStringsWhatsNewMeetNew).replace('\n', ' '),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onPrimary,
        )

        // The indicator reads the same derived index as the buttons, so it follows both swipes and
        // button taps.
        NavIndicatorEx(
            count = screensCount,
            selected = currentIndexInScreen,
        )
    }

    // Header, pager and buttons are siblings in the BoxScope, drawn in that order, so later ones
    // sit on top where they overlap; each page picks its screen by page % screensCount, which here
    // is the page index itself.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier,
    ) { page ->
        val item = carouselScreens[page % screensCount]

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 72dp top padding and 120dp minimum height reserve a title band, so short titles
            // leave the image at the same offset.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 72.dp)
                    .heightIn(min = 120.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = stringResource(item.titleRes),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                )
            }

            // The image is decorative: with a null contentDescription, accessibility services skip
            // it and the title carries the meaning.
            Image(
                painter = painterResource(item.imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    // Next and Back compute their targets from the derived index at tap time; Finish and the theme
    // choice are sent to the view model as events and do not move the pager.
    NavigationButtons(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .align(Alignment.BottomCenter),
        currentIndex = currentIndexInScreen,
        screensCount = screensCount,
        onNext = { scope.launch { animateScrollToScreen(pagerState, screensCount, currentIndexInScreen + 1) } },
        onBack = { scope.launch { animateScrollToScreen(pagerState, screensCount, currentIndexInScreen - 1) } },
        onFinish = { model.obtainEvent(WhatsNewExtEvent.OnFinish) },
        onCheeseYourStyle = { model.obtainEvent(WhatsNewExtEvent.OnSetTheme) },
    )
}

/**
 * Picks the bottom layout from the slide position: one Continue button on the first slide,
 * otherwise Back plus Next, and on the last slide Back plus Finish with an extra theme button
 * above them.
 */
@Composable
fun NavigationButtons(
    modifier: Modifier = Modifier,
    currentIndex: Int,
    screensCount: Int,
    onNext: () -> Unit = {},
    onBack: () -> Unit = {},
    onFinish: () -> Unit = {},
    onCheeseYourStyle: () -> Unit = {},
) {
    // Crossfade keys only on whether this is the first slide, so moving between later slides does
    // not crossfade; those changes are handled inside the second branch.
    Crossfade(
        modifier = modifier.fillMaxWidth(),
        targetState = currentIndex == 0,
    ) { isFirstSlide ->
        if (isFirstSlide) {
            NavButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.CoreResStringsContinue),
                highlighted = true,
                onClick = onNext,
            )
        } else {
            // With 3 screens, index 2 is last and index 1 is not.
            val isLastIndex = currentIndex == (screensCount - 1)

            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The theme button zooms in and out with ZoomBasic when the last slide is reached
                // or left, instead of appearing abruptly.
                AnimatedVisibility(
                    visible = isLastIndex,
                    enter = ZoomBasic.enter,
                    exit = ZoomBasic.exit,
                ) {
                    NavButton(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.CoreResStringsCheeseYourStyle),
                        highlighted = true,
                        onClick = onCheeseYourStyle,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    NavButton(
                        modifier = Modifier.weight(1f),
                        title = stringResource(R.string.CoreResStringsBack),
                        highlighted = false,
                        onClick = onBack,
                    )
                    // On the last slide the right button becomes a non-highlighted Finish calling
                    // onFinish; earlier it is a highlighted Next calling onNext.
                    val (title, action, highlightBackup) = when {
                        isLastIndex -> Triple(stringResource(R.string.CoreResStringsFinish), onFinish, false)
                        else -> Triple(stringResource(R.string.CoreResStringsNext), onNext, true)
                    }
                    NavButton(
                        modifier = Modifier.weight(1f),
                        title = title,
                        highlighted = highlightBackup,
                        onClick = action,
                    )
                }
            }
        }
    }
}

@Composable
fun NavButton(
    modifier: Modifier = Modifier,
    title: String,
    highlighted: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The highlighted flag swaps color roles: a surfaceContainerLow background with primary text,
    // versus a primary background with onPrimary text.
    val (bg, fg) = when {
        highlighted -> MaterialTheme.colorScheme.surfaceContainerLow to MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.primary to MaterialTheme.colorScheme.onPrimary
    }

    // fillMaxWidth is appended to the caller's modifier, so inside the Row the weight(1f) from
    // NavigationButtons sets each button's share and the button fills that share.
    CapsuleButton(
        modifier = modifier.fillMaxWidth(),
        text = {
            Text(
                text = title,
                style = MaterialTheme.typography.labelLarge,
            )
        },
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bg,
            contentColor = fg,
        ),
        onClick = onClick,
    )
}

// Scrolls to the given screen within the current cycle of the pager.
@OptIn(ExperimentalFoundationApi::class)
private suspend fun animateScrollToScreen(
    pagerState: PagerState,
    screensCount: Int,
    screenIndex: Int,
) {
    // With one page per screen, currentPage - currentPage % screensCount is 0, so the target
    // reduces to screenIndex % screensCount; with 3 screens, Next on index 1 targets 0 + 2 = 2.
    // The 500 ms FastOutSlowInEasing tween sets the slide speed.
    pagerState.animateScrollToPage(
        page = pagerState.currentPage - pagerState.currentPage % screensCount +
                screenIndex % screensCount,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing,
        ),
    )
}
