/*
 * Draws a round dialpad key with a large digit and an optional small label, and reports presses,
 * releases, taps and long presses through callbacks. The pointer handler emits Press and Release
 * interactions into one shared interaction source. The pressed state collected from that source
 * drives the ripple, a spring scale on the digit, and an effect that fires onPress and onRelease.
 * A long press while held swaps the digit and label on screen, and the swap is undone when the
 * press ends.
 */
package com.milavio.dialpad.ui.widgets

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DialpadButton(
    number: String,
    label: String?,
    dp: Dp? = null,
    onClick: (String) -> Unit = {},
    onLongClick: (String) -> Unit = {},
    onPress: (String) -> Unit = {},
    onRelease: (String) -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Without keys, remember keeps the first number and label across recompositions; only the
    // release branch below writes the current values back, and only when label is non-null.
    val primaryDigit = remember { mutableStateOf(number) }
    val secondaryDigit = remember { mutableStateOf(label) }

    // While pressed the digit grows to twice its size, and it springs back to 1 with a bounce on
    // release.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 2f else 1f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy)
    )

    // This stays false until the first press, so the effect's initial run, where isPressed is
    // false, does not fire onRelease; it is never reset afterwards.
    var wasPressed by remember { mutableStateOf(false) }

    // The effect restarts on every change of isPressed, so each press fires onPress once and each
    // later release fires onRelease once.
    LaunchedEffect(isPressed) {
        when {
            !isPressed -> {
                // Restore the original digit and label after a long press swapped them
                if (label != null) {
                    primaryDigit.value = number
                    secondaryDigit.value = label
                }
                if (wasPressed) {
                    onRelease(number)
                }
            }
            else -> {
                wasPressed = true
                onPress(number)
            }
        }
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // With dp null the key is a fixed 76.dp square with no background; otherwise it fills the
        // width, is inset by 3.dp, is dp tall and gets a pill-shaped background.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.Center)
                .then(
                    if (dp == null)
                        Modifier.size(76.dp)
                    else
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(3.dp)
                            .height(dp)
                            .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(50))
                )
                .clip(RoundedCornerShape(50))
                .indication(
                    interactionSource,
                    ripple(bounded = true, color = MaterialTheme.colorScheme.primary)
                )
                .pointerInput(Unit) {
                    // Because pointerInput is keyed on Unit, this block keeps the number, label
                    // and callbacks from the first composition.
                    detectTapGestures(
                        onLongPress = {
                            if (label != null) {
                                // Show the label as the main text while held
                                if (isPressed) {
                                    // isPressed is read through its State when the long press
                                    // fires, so the swap only happens while the press interaction
                                    // is still active.
                                    primaryDigit.value = label
                                    secondaryDigit.value = number
                                }
                                onLongClick(label)
                            }
                        },
                        onPress = {
                            val press = PressInteraction.Press(it)
                            interactionSource.emit(press)
                            try {
                                // onClick fires as soon as the finger goes down, so a long press
                                // also reports onClick before onLongClick.
                                onClick(number)
                                // awaitRelease suspends until the finger lifts or the gesture is
                                // cancelled. In either case, finally emits Release, so isPressed
                                // returns to false and the restore branch runs.
                                awaitRelease()
                            } finally {
                                interactionSource.emit(PressInteraction.Release(press))
                            }
                        })
                }
        ) {
            Text(
                text = primaryDigit.value,
                modifier = Modifier.scale(scale),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold
            )
            val secondaryText = secondaryDigit.value
            // When the label is null, only the digit is shown.
            if (secondaryText != null) {
                Text(
                    text = secondaryText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
