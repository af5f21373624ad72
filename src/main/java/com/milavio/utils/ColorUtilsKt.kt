@file:JvmName("ColorUtilsKt")

package com.milavio.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.materialkolor.ktx.toColor
import com.materialkolor.ktx.toHct
import kotlin.math.max
import kotlin.math.min

// WCAG-compliant contrast ratio: 1.0 (identical) … 21.0 (black/white)
private fun contrastRatio(first: Color, second: Color): Float {
	val l1 = first.luminance()
	val l2 = second.luminance()
	// The 0.05 offset keeps the divisor above zero for pure black. For white on black: (1 + 0.05)
	// / (0 + 0.05) = 21.
	return (max(l1, l2) + 0.05f) / (min(l1, l2) + 0.05f)
}

// Picks whichever of white/black has higher contrast against this color.
fun bestOnColor(bg: Color): Color =
	if (contrastRatio(Color.White, bg) >= contrastRatio(Color.Black, bg)) Color.White else Color.Black

// Darken in CAM16 HCT space; keeps perceptual hue/chroma, reduces only tone.
// amount 0–1 maps to 0–100 in tone units (0.15 = 15 tone steps).
fun Color.darken(amount: Float = 0.15f): Color {
	val hct = this.toHct()
	// Tone is clamped, so a tone of 10 darkened by 0.15 becomes 0, not -5.
	return hct.withTone((hct.tone - amount * 100).coerceIn(0.0, 100.0)).toColor()
}

// Renders this Color as an 8-digit ARGB hex string, e.g. "FFFF0000" for opaque red.
fun Color.toHexString(): String {
	// Channels are truncated, not rounded: 0.5 becomes 127, not 128.
	val a = (alpha * 255).toInt()
	val r = (red * 255).toInt()
	val g = (green * 255).toInt()
	val b = (blue * 255).toInt()
	return String.format("%02X%02X%02X%02X", a, r, g, b)
}
