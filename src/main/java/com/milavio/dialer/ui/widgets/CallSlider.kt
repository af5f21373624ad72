package com.milavio.dialer.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.icon.AppIcons
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@ExperimentalMaterial3Api
@Composable
fun CallSlider(
    modifier: Modifier = Modifier,
    handleSize: Dp = 87.dp,
    handlePadding: Dp = 7.dp,
    acceptText: String = "Accept",
    declineText: String = "Decline",
    onAccept: () -> Unit,
    onDecline: () -> Unit,
) {
    val localDensity = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val iconColor = remember { mutableStateOf(Color.Black) }
    val handleColor = remember { mutableStateOf(Color.White) }
    val areTextsVisible = remember { mutableStateOf(true) }
    val iconAngle = remember { mutableFloatStateOf(0f) }

    // Starts at 1 so progress does not divide by zero before the first size change.
    val shoulderLength = remember { mutableFloatStateOf(1f) }

    val state = remember {
        AnchoredDraggableState(
            initialValue = Pos.Ringing,
            anchors = DraggableAnchors { zeroes(localDensity) },
            positionalThreshold = { it * 0.95f },
            velocityThreshold = { getSwipeDistance(localDensity) },
            snapAnimationSpec = tween(),
            decayAnimationSpec = FloatExponentialDecaySpec(frictionMultiplier = 2f).generateDecayAnimationSpec(),
            confirmValueChange = { true }
        )
    }

    // Keyed on Unit, so onAccept and onDecline captured at first composition are the ones invoked.
    LaunchedEffect(Unit) {
        // snapshotFlow skips repeated values, so settling twice at the same anchor calls back
        // once. The initial Ringing calls nothing.
        snapshotFlow { state.settledValue }
            .collect { position ->
                when (position) {
                    Pos.Decline -> onDecline()
                    Pos.Accept -> onAccept()
                    Pos.Ringing -> {}
                }
            }
    }


    val primary = MaterialTheme.colorScheme.primary
    val error = MaterialTheme.colorScheme.error
    val onPrimary = MaterialTheme.colorScheme.onPrimary
    val onError = MaterialTheme.colorScheme.onError

    // Theme colours captured at first composition are reused for every offset change.
    LaunchedEffect(Unit) {
        snapshotFlow { state.offset }
            .collect { position ->
                val progress = position / shoulderLength.floatValue
                handleColor.value = interpolateGreenToRed(progress, onPrimary, primary, error)
                iconColor.value = interpolateGreenToRed(progress, primary, onPrimary, onError)
                if (progress < 0) {
                    // Only a drag toward Decline turns the icon, reaching 135° at the anchor.
                    iconAngle.floatValue = interpolateAngle(0f, 135f, abs(progress))
                } else {
                    iconAngle.floatValue = 0f
                }
                // Labels show only while the handle is exactly centred.
                areTextsVisible.value = progress == 0f
            }

    }

    Box(
        modifier = modifier
            .onSizeChanged { parentSize ->
                shoulderLength.floatValue = parentSize.width / 2 - with(localDensity) { handleSize.toPx() } / 2
                state.updateAnchors(DraggableAnchors {
                    at(Pos.Decline, -shoulderLength.floatValue)
                    at(Pos.Ringing, 0f)
                    at(Pos.Accept, shoulderLength.floatValue)
                })
                // Every size change sends the handle back to centre, even if it had settled at
                // Accept or Decline.
                coroutineScope.launch {
                    state.animateTo(Pos.Ringing)
                }
            }
            .anchoredDraggable(
                state = state,
                orientation = Orientation.Horizontal
            )
            .background(
                color = MaterialTheme.colorScheme.secondaryContainer,
                shape = RoundedCornerShape(percent = 50)
            ),
        contentAlignment = Alignment.TopStart
    ) {


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AnimatedVisibility(
                visible = areTextsVisible.value,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = declineText,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Matches the circle's diameter (87 - 14 = 73dp by default), so labels sit beside it.
            Spacer(modifier = Modifier.width(handleSize - handlePadding * 2))
            AnimatedVisibility(
                visible = areTextsVisible.value,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = acceptText,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .offset { IntOffset(state.requireOffset().roundToInt(), 0) }
                .size(handleSize),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .padding(handlePadding)
                    .background(
                        color = handleColor.value,
                        shape = CircleShape
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = AppIcons.call,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(handleSize - 45.dp)
                        .rotate(iconAngle.floatValue),
                    tint = iconColor.value
                )
            }
        }
    }
}
private fun getSwipeDistance(localDensity: Density): Float {
    return with(localDensity) { 2000.dp.toPx() }
}

// Initial anchors, replaced once the slider's size is known.
private fun DraggableAnchorsConfig<Pos>.zeroes(localDensity: Density) {
    at(Pos.Decline, with(localDensity) { 0.dp.toPx() })
    at(Pos.Ringing, with(localDensity) { 0.dp.toPx() })
    at(Pos.Accept, with(localDensity) { 0.dp.toPx() })
}

private fun interpolateGreenToRed(
    rawValue: Float,
    start: Color,
    positive: Color,
    negative: Color
)
: Color {
    // The sign chooses the target colour. Zero chooses positive, but with a weight of 0 the result
    // is still start.
    val end = if (rawValue < 0) negative else positive
    // Clamped to [-1, 1] and then made positive, so -0.5 blends halfway toward the negative
    // colour.
    val value = abs(rawValue.coerceIn(-1f, 1f))
    return Color(
        red = start.red + (end.red - start.red) * value,
        green = start.green + (end.green - start.green) * value,
        blue = start.blue + (end.blue - start.blue) * value,
        alpha = 1f
    )
}

// Interpolates along the shortest arc between the two angles, result in [0, 360).
fun interpolateAngle(angle1: Float, angle2: Float, value: Float): Float {
    // Maps the difference into [-180, 180) so the shorter arc is taken, e.g. 350 to 10 gives (10 -
    // 350 + 540) % 360 - 180 = 20. This holds only while angle2 - angle1 is above -540, because
    // Kotlin % keeps the sign of a negative dividend.
    val delta = (angle2 - angle1 + 540) % 360 - 180
    val interpolatedAngle = angle1 + delta * value.coerceIn(0f, 1f)
    // Adding 360 before the modulo puts results from -360 upward into [0, 360).
    return (interpolatedAngle + 360) % 360
}
