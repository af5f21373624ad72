/*
 * Holds the violet theme's fixed palette as internal top-level Color constants, visible only
 * inside this module. There is a set suffixed Light and a parallel set suffixed Dark, each with
 * the same 35 role names in the same order, so every Light entry has a Dark counterpart. Each
 * Color is built from a packed ARGB long whose top byte 0xFF makes every entry fully opaque.
 */
package com.milavio.core.design_system.themes.violet

import androidx.compose.ui.graphics.Color

/**
 * Entries are grouped by role, each base value followed by its on- counterpart, and the
 * surfaceContainer entries run from Lowest to Highest.
 */
internal val primaryLight = Color(0xFF693CCD)
internal val onPrimaryLight = Color(0xFFFFFFFF)
internal val primaryContainerLight = Color(0xFF8358E7)
internal val onPrimaryContainerLight = Color(0xFFFFFBFF)
internal val secondaryLight = Color(0xFF000000)
internal val onSecondaryLight = Color(0xFFFFFFFF)
internal val secondaryContainerLight = Color(0xFF1F143D)
internal val onSecondaryContainerLight = Color(0xFF897DAC)
internal val tertiaryLight = Color(0xFFA22780)
internal val onTertiaryLight = Color(0xFFFFFFFF)
internal val tertiaryContainerLight = Color(0xFFC0439B)
internal val onTertiaryContainerLight = Color(0xFFFFFBFF)
internal val errorLight = Color(0xFF9F070F)
internal val onErrorLight = Color(0xFFFFFFFF)
/**
 * errorContainer and onErrorContainer hold the same values in the Light and Dark sets, but they
 * are separate vals, so a change here does not carry over to the Dark entries.
 */
internal val errorContainerLight = Color(0xFFC22824)
internal val onErrorContainerLight = Color(0xFFFFDCD8)
/**
 * backgroundLight, surfaceLight and surfaceBrightLight share one value; each is its own val, so
 * all three must be edited to keep them matched.
 */
internal val backgroundLight = Color(0xFFFEF7FF)
internal val onBackgroundLight = Color(0xFF1D1A23)
internal val surfaceLight = Color(0xFFFEF7FF)
internal val onSurfaceLight = Color(0xFF1D1A23)
internal val surfaceVariantLight = Color(0xFFE8DFF3)
internal val onSurfaceVariantLight = Color(0xFF494454)
internal val outlineLight = Color(0xFF7A7485)
internal val outlineVariantLight = Color(0xFFCBC3D6)
internal val scrimLight = Color(0xFF000000)
internal val inverseSurfaceLight = Color(0xFF322F38)
internal val inverseOnSurfaceLight = Color(0xFFF5EEFB)
internal val inversePrimaryLight = Color(0xFFD0BCFF)
internal val surfaceDimLight = Color(0xFFDED7E4)
internal val surfaceBrightLight = Color(0xFFFEF7FF)
internal val surfaceContainerLowestLight = Color(0xFFFFFFFF)
internal val surfaceContainerLowLight = Color(0xFFF8F1FE)
internal val surfaceContainerLight = Color(0xFFF2EBF8)
internal val surfaceContainerHighLight = Color(0xFFEDE6F2)
internal val surfaceContainerHighestLight = Color(0xFFE7E0EC)
/**
 * The Dark set follows the Light order, and some values repeat Light ones crosswise; for example,
 * primaryDark equals inversePrimaryLight, and inverseSurfaceDark equals
 * surfaceContainerHighestLight.
 */
internal val primaryDark = Color(0xFFD0BCFF)
internal val onPrimaryDark = Color(0xFF3B0091)
internal val primaryContainerDark = Color(0xFF9F78FF)
internal val onPrimaryContainerDark = Color(0xFF2C006F)
internal val secondaryDark = Color(0xFFCDBFF2)
internal val onSecondaryDark = Color(0xFF342A53)
internal val secondaryContainerDark = Color(0xFF1A0F38)
internal val onSecondaryContainerDark = Color(0xFF8679A9)
internal val tertiaryDark = Color(0xFFFFAEDE)
internal val onTertiaryDark = Color(0xFF60004B)
internal val tertiaryContainerDark = Color(0xFFE360B9)
internal val onTertiaryContainerDark = Color(0xFF490038)
internal val errorDark = Color(0xFFFFB4AB)
internal val onErrorDark = Color(0xFF690005)
internal val errorContainerDark = Color(0xFFC22824)
internal val onErrorContainerDark = Color(0xFFFFDCD8)
internal val backgroundDark = Color(0xFF15121A)
internal val onBackgroundDark = Color(0xFFE7E0EC)
internal val surfaceDark = Color(0xFF15121A)
internal val onSurfaceDark = Color(0xFFE7E0EC)
internal val surfaceVariantDark = Color(0xFF494454)
internal val onSurfaceVariantDark = Color(0xFFCBC3D6)
internal val outlineDark = Color(0xFF948E9F)
internal val outlineVariantDark = Color(0xFF494454)
internal val scrimDark = Color(0xFF000000)
internal val inverseSurfaceDark = Color(0xFFE7E0EC)
internal val inverseOnSurfaceDark = Color(0xFF322F38)
internal val inversePrimaryDark = Color(0xFF6C3FCF)
/**
 * surfaceDimDark shares its value with backgroundDark and surfaceDark, so in the Dark set the dim
 * surface is no darker than the base surface.
 */
internal val surfaceDimDark = Color(0xFF15121A)
internal val surfaceBrightDark = Color(0xFF3B3841)
internal val surfaceContainerLowestDark = Color(0xFF0F0D15)
internal val surfaceContainerLowDark = Color(0xFF1D1A23)
internal val surfaceContainerDark = Color(0xFF211E27)
internal val surfaceContainerHighDark = Color(0xFF2C2832)
internal val surfaceContainerHighestDark = Color(0xFF37333D)
