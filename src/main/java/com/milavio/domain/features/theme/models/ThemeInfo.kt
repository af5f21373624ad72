package com.milavio.domain.features.theme.models

/**
 * Theme info class is used to model usable theme parameters.
 *
 * @param useDarkMode dark mode flag
 * @param useGradient gradient usage flag
 * @param imageUriBased image uri
 * @param schemeVariant scheme variant
 * @param isSpam spam flag
 */
data class ThemeInfo(
    val useDarkMode: Boolean? = null,
    val useGradient: Boolean = true,
    val imageUriBased: String? = null,
    val schemeVariant: String? = null,
    var isSpam: Boolean? = null,
)
