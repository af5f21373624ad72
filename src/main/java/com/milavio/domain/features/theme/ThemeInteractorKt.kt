@file:JvmName("ThemeInteractorKt")

package com.milavio.domain.features.theme

/**
 * Default theme variant.
 */
const val DEFAULT_THEME = "TURQUOISE"
