/*
 * Shows a color-picker dialog for a theme variant's custom color and reports the chosen color
 * through a callback. ColorPickerDialog keeps two states: currentColor, which the embedded
 * CircleColorPicker updates on each wheel change, and previousColor, the color held when the
 * dialog was first composed. CircleColorPicker keeps only an HSV copy of the color it is given; it
 * draws that color and passes changes upward, so the dialog's currentColor drives both the wheel
 * and the hex preview. The OK button reports currentColor, while Cancel and the callback passed to
 * AppDialog report previousColor.
 */
package com.milavio.style.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.godaddy.android.colorpicker.HsvColor
import com.godaddy.android.colorpicker.harmony.ColorHarmonyMode
import com.godaddy.android.colorpicker.harmony.HarmonyColorPicker
import com.milavio.core.design_system.dialogs.AppDialog
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.core.design_system.theme.ThemeVariant
import com.milavio.core.design_system.theme.customColor
import com.milavio.style.R
import com.milavio.utils.bestOnColor
import com.milavio.utils.toHexString

@Composable
fun CircleColorPicker(
    modifier: Modifier = Modifier, color: Color, onColorChange: (Color) -> Unit
) {
    // Keyed on color, so each new color from the parent rebuilds the HSV value the wheel shows. A
    // wheel change only reaches this value after the parent passes the new color back in.
    val hsvState = remember(color) { mutableStateOf(HsvColor.from(color)) }
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HarmonyColorPicker(
            Modifier.size(200.dp),
            harmonyMode = ColorHarmonyMode.NONE,
            onColorChanged = { hsv -> onColorChange(hsv.toColor()) },
            color = hsvState.value,
            showBrightnessBar = true,
        )
        // Preview swatch is a circle filled with the current color, with its hex string drawn in
        // bestOnColor(color) so the text color is chosen against that fill.
        Box(
            modifier = Modifier
                .width(200.dp)
                .clickable(onClick = {})
                .background(color, CircleShape)
                .clip(CircleShape)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(color.toHexString(), modifier = Modifier.align(Alignment.Center), color = bestOnColor(color))
        }
    }
}

@Composable
fun ColorPickerDialog(
    variant: ThemeVariant, onColorChange: (Color) -> Unit = {}
) {
    // Both states are captured once, at first composition, and are not keyed on variant.
    // previousColor is never written in this function, so it stays the starting color for Cancel
    // and for AppDialog's callback.
    val currentColor = remember { mutableStateOf(variant.customColor) }
    val previousColor = remember { mutableStateOf(variant.customColor) }

    AppDialog(
        { onColorChange(previousColor.value) }
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircleColorPicker(
                modifier = Modifier.fillMaxWidth(),
                color = currentColor.value,
                onColorChange = { currentColor.value = it }
            )
            // List order matters with the right-to-left provider below: in an RTL Row the first
            // item sits at the right edge, so OK lands rightmost and Cancel to its left.
            val buttons = listOf(
                ButtonInfo(stringResource(id = R.string.CoreResStringsOK), { onColorChange(currentColor.value) }),
                ButtonInfo(stringResource(id = R.string.CoreResStringsCancel), { onColorChange(previousColor.value) })
            )
            // Buttons are laid out right-to-left
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Each title uses contentColor when it is non-null. Otherwise critical buttons
                    // use the scheme's error color and all others use primary.
                    buttons.forEachIndexed { _, buttonInfo ->
                        val buttonColor = if (buttonInfo.isCritical) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.primary
                        }
                        TextButton(onClick = buttonInfo.onClick, modifier = Modifier) {
                            Text(
                                buttonInfo.title,
                                color = buttonInfo.contentColor ?: buttonColor,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            }
        }
    }
}
