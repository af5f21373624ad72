/*
 * Renders the outgoing-call screen as layers stacked in one Box: a bottom sheet area that switches
 * between dialpad, more options or nothing, a top column with avatar and contact info, the call
 * buttons with hang-up, and an add-call sheet drawn on top of the rest. The free space above the
 * buttons is measured into buttonBlockHeightDp. That one value sizes both the top column when no
 * sheet is open and the dialpad. Every user action leaves through obtainEvent as a
 * CallScreenEvent, and ButtonsBlock sizes each call button from its measured width.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.shape.AppShapes
import com.milavio.dialer.contract.CallButtonItems
import com.milavio.dialer.contract.CallScreenEvent
import com.milavio.dialer.contract.CallState
import com.milavio.dialer.contract.CurrentSheet
import com.milavio.dialer.contract.isDialpadVisible
import com.milavio.dialer.contract.isMoreVisible
import com.milavio.res.animations.AppTransitionSpecs
import com.milavio.res.animations.VerticalSlide

@Composable
fun OutgoingCallScreen(
    padding: PaddingValues,
    state: CallState.Outgoing,
    obtainEvent: (CallScreenEvent) -> Unit,
) {
    val density = LocalDensity.current
    // Collected with lifecycle awareness, so the duration flow is only read while the lifecycle is
    // at least started.
    val durationText by state.duration.collectAsStateWithLifecycle()

    // Starts at 0.dp and is set later by onSizeChanged on the weighted Box further down, so the
    // first frame lays out with zero before remeasuring.
    var buttonBlockHeightDp by remember { mutableStateOf(0.dp) }

    val callContact = state.callContact
    val callContactName = callContact.name

    // true gives the error colour pair and false gives the tertiary pair. The else branch covers
    // any other value and falls back to the secondary container colours.
    val (avatarContentColor, avatarContainerColor) = when (callContact.isSpam) {
        true -> MaterialTheme.colorScheme.onErrorContainer to MaterialTheme.colorScheme.errorContainer
        false -> MaterialTheme.colorScheme.onTertiary to MaterialTheme.colorScheme.tertiary
        else -> MaterialTheme.colorScheme.onSecondaryContainer to MaterialTheme.colorScheme.secondaryContainer
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Keyed on currentSheet, so switching sheets slides the new content up from the bottom.
        // NONE renders a zero-height Box so the transition still has a target.
        AnimatedContent(
            targetState = state.currentSheet,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            transitionSpec = { AppTransitionSpecs.slideVertFromBottom() },
            contentAlignment = Alignment.BottomCenter,
        ) { sheet ->
            when (sheet) {
                // The dialpad gets the measured free height minus the 140.dp the top column
                // shrinks to while the dialpad shows. For example, 520.dp measured leaves 380.dp.
                CurrentSheet.DIALPAD -> Dialpad(
                    buttonBlockHeightDp - 140.dp,
                    state,
                    obtainEvent
                )

                CurrentSheet.MORE -> MoreSheet(state, obtainEvent)
                CurrentSheet.NONE -> Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .then(
                        Modifier
                            .height(
                                when {
                                    // Checked in order, so dialpad wins over add-call and add-call
                                    // wins over more if several are set. With none set the column
                                    // takes the whole measured free height. animateContentSize
                                    // animates each switch between these heights.
                                    state.isDialpadVisible -> 140.dp
                                    state.isAddCallVisible -> 160.dp
                                    state.isMoreVisible -> 330.dp
                                    else -> {
                                        buttonBlockHeightDp
                                    }
                                }
                            )
                            .align(Alignment.TopCenter)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The avatar is hidden while the dialpad or the add-call sheet is open, leaving
                // the short 140 or 160.dp column to the contact info alone.
                AnimatedVisibility(
                    visible = !state.isDialpadVisible && !state.isAddCallVisible,
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Spacer(Modifier.height(44.dp))
                        ContactAvatar(
                            modifier = Modifier
                                .size(
                                    when {
                                        // Shrinks to 140.dp while the more sheet is open so it
                                        // fits the 330.dp column. iconPadding below drops from 70
                                        // to 40 to match.
                                        !state.isMoreVisible -> 228.dp
                                        else -> 140.dp
                                    }
                                ),
                            displayName = callContactName,
                            icon = if (callContact.photoUri.isNotEmpty()) null
                            else AppIcons.personBold,
                            imageUrl = callContact.photoUri.ifEmpty { null },
                            imageSize = 228.dp,
                            backgroundColor = avatarContainerColor,
                            contentColor = avatarContentColor,
                            shape = AppShapes.getCookie16Sided().toShape(),
                            iconPadding = if (!state.isMoreVisible) 70.dp else 40.dp,
                            textStyle = MaterialTheme.typography.headlineLargeEmphasized,
                        )
                    }
                }

                // Matching weights on both spacers centre ContactInfoFull in whatever height is
                // left below the avatar.
                Spacer(modifier = Modifier.weight(1f))
                ContactInfoFull(
                    contact = callContact,
                    duration = durationText,
                    showDuration = state.isOnHold
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted Box takes all height not used by the buttons, hang-up and bottom
            // spacer. Its pixel height, converted with the current density, becomes
            // buttonBlockHeightDp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .onSizeChanged {
                        buttonBlockHeightDp = with(density) { it.height.toDp() }
                    }
            )
            ButtonsBlock(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .fillMaxWidth(),
                buttons = state.buttons,
                onButtonClick = { obtainEvent(CallScreenEvent.OnCallButtonClick(it)) }
            )
            // Hang-up sends OnEndCall directly instead of going through OnCallButtonClick like the
            // grid buttons.
            HangUpButton { obtainEvent(CallScreenEvent.OnEndCall) }
            Spacer(modifier = Modifier.height(23.dp))
        }

        // Declared last in the Box, so the add-call sheet draws over every other layer while
        // visible.
        AnimatedVisibility(
            visible = state.isAddCallVisible,
            enter = VerticalSlide.enter,
            exit = VerticalSlide.exit
        ) {
            AddCallSheet(state, obtainEvent)
        }
    }
}

/**
 * Lays out the given call buttons in one row, all the same size, computed from the row's own
 * measured width.
 */
@Composable
fun ButtonsBlock(
    modifier: Modifier = Modifier,
    buttons: List<CallButtonItems>,
    onButtonClick: (CallButtonItems) -> Unit = {},
) {
    val density = LocalDensity.current
    // Measured width in pixels. itemSize splits it into 3n−1 slots: for example, 4 buttons across
    // 1100px give 11 slots of 100px, so each button is 200px before conversion to dp. It stays 0f
    // until the first measure, so buttons start at zero size.
    var containerWidth by remember { mutableFloatStateOf(0f) }

    // Each button spans two slots, with one-slot gaps between buttons
    val itemSize: Dp =
        with(density) { ((containerWidth / (buttons.size * 2 + (buttons.size - 1))) * 2).toDp() }

    Box(
        modifier = modifier.onSizeChanged { containerWidth = it.width.toFloat() },
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceAround spreads the width left over by the fixed-size buttons evenly around them.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // A resource iconId takes precedence over iconVector when both exist.
            buttons.forEach { item ->
                val icon = item.iconId?.let { ImageVector.vectorResource(it) } ?: item.iconVector

                // An item with neither icon is not drawn, but itemSize was still computed from the
                // full buttons count.
                if (icon != null) {
                    CallFeatureButton(
                        modifier = Modifier.size(itemSize),
                        icon = icon,
                        button = item,
                        onItemClick = onButtonClick
                    )
                }
            }
        }
    }
}
