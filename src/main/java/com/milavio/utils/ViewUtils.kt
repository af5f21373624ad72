/*
 * Tints switches and checked text views with the user's primary color from SettingsLogic.
 * Unchecked states use the side-menu icon color. Both helpers build their state-to-color tables
 * with colorStateListOf.
 */
package com.milavio.utils

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.milavio.logic.SettingsLogic

fun colorStateListOf(
    vararg mapping: Pair<IntArray, Int>
): ColorStateList {
    // Pair order is kept, and ColorStateList uses the first matching state set, so the empty set
    // must come last as the catch-all.
    val (states, colors) = mapping.unzip()
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

fun SwitchCompat.setThemeColor() {
    // An alpha of 97 out of 255 gives the OFF track about 38% opacity.
    val unCheckedColor = ColorUtils.setAlphaComponent(
        ContextCompat.getColor(context, ThemeUtils.getSideMenuIconsColorResId()), 97
    )
    val checkedColor = ColorUtils.setAlphaComponent(SettingsLogic.getPrimaryColor(), 138) // 54 % opacity

    val trackTint = colorStateListOf(
        intArrayOf(android.R.attr.state_checked) to checkedColor, // ON
        intArrayOf() to unCheckedColor                            // OFF
    )

    thumbTintList = UiUtils.getCheckboxColorStateList(context)
    trackTintList = trackTint
}

fun AppCompatCheckedTextView.setThemeColor() {
    val uncheckedColor = ContextCompat.getColor(context, ThemeUtils.getSideMenuIconsColorResId())
    val tintList = colorStateListOf(
        intArrayOf(android.R.attr.state_checked) to SettingsLogic.getPrimaryColor(),
        intArrayOf() to uncheckedColor
    )
    // Only the start (left) compound drawable is tinted; the safe call skips views that have none.
    compoundDrawables.getOrNull(0)?.setTintList(tintList)
}
