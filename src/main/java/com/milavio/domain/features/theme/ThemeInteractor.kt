package com.milavio.domain.features.theme

import android.content.Context
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.theme.models.ThemeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Theme Interactor is a class responsible for theme info resolving.
 * It uses preference interactor and emits theme info based of user preferences.
 * It also can get image based theme and caller id based theme.
 */
class ThemeInteractor(
    val context: Context,
    val preferencesInteractor: PreferencesInteractor,
) {

    /** mutable theme info model emitter */
    private val mutableThemeFlow = MutableSharedFlow<ThemeInfo>(replay = 1)

    /** read-only view of [mutableThemeFlow] */
    private val sharedThemeFlow = mutableThemeFlow.asSharedFlow()

    /** image uri */
    private var imageUri: String? = null

    /** spam flag to indicate whether spam or not */
    private var isSpam = false

    /** caller id detected flag */
    private var isCallerIdDetected = false

    /** disable gradient */
    private var gradientDisabled = false

    init {
        // The first value is built off the main thread, and replay = 1 lets later collectors get
        // the latest ThemeInfo at once; until this emit runs, collectors receive nothing.
        CoroutineScope(Dispatchers.IO).launch {
            mutableThemeFlow.emit(buildThemeInfo())
        }
    }

    /**
     * Get theme info flow.
     */
    fun getThemeFlow(): Flow<ThemeInfo> = sharedThemeFlow

    /**
     * Get theme scheme variant.
     * Uses [DEFAULT_THEME] as default theme.
     */
    val schemeVariant: String
        get() = preferencesInteractor.getThemeVariant() ?: DEFAULT_THEME

    /**
     * Get theme dark mode: 1 is dark, 2 is light, anything else is not set.
     */
    val themeDarkMode: Boolean?
        get() = when (preferencesInteractor.getThemeDarkMode()) {
            1 -> true
            2 -> false
            else -> null
        }

    /**
     * Get theme gradient usage.
     */
    val themeGradientUsage: Boolean
        get() = preferencesInteractor.getThemeGradient() && !gradientDisabled

    /**
     * Build [ThemeInfo].
     */
    private fun buildThemeInfo() = ThemeInfo(
        useDarkMode = themeDarkMode,
        useGradient = themeGradientUsage,
        imageUriBased = imageUri,
        schemeVariant = schemeVariant,
        isSpam = isSpam
    )

    /**
     * Clear caller id theme.
     */
    suspend fun clearCallerIdTheme() {
        // All caller id state is reset together before one new ThemeInfo is emitted.
        imageUri = null
        isSpam = false
        isCallerIdDetected = false
        mutableThemeFlow.emit(buildThemeInfo())
    }

    /**
     * Disable gradient.
     */
    suspend fun disableGradient(disable: Boolean) {
        // This override is not stored, so useGradient stays false while it is set, even when the
        // saved gradient preference is true.
        gradientDisabled = disable
        mutableThemeFlow.emit(buildThemeInfo())
    }

    /**
     * Set caller id theme.
     */
    suspend fun setCallerIdTheme(isSpam: Boolean = false, isCallerIdDetected: Boolean = false) {
        // Any image-based theme is dropped, so the emitted ThemeInfo always has imageUriBased =
        // null.
        imageUri = null
        this.isSpam = isSpam
        this.isCallerIdDetected = isCallerIdDetected
        mutableThemeFlow.emit(buildThemeInfo())
    }

    /**
     * Set default theme.
     */
    suspend fun setDefaultThemeVariant() = setThemeVariant(DEFAULT_THEME)

    /**
     * Set image based theme from image URI.
     */
    suspend fun setImageBasedTheme(imageUri: String?) {
        // Passing null clears the image-based theme.
        this.imageUri = imageUri
        mutableThemeFlow.emit(buildThemeInfo())
    }

    /**
     * Set dark mode: 1 is dark, 2 is light, 0 is not set.
     */
    suspend fun setThemeDarkMode(darkMode: Boolean?) {
        // These codes must match the themeDarkMode getter: true is stored as 1, false as 2, null
        // as 0, and 0 reads back as null.
        preferencesInteractor.setDarkMode(
            when (darkMode) {
                true -> 1
                false -> 2
                null -> 0
            }
        )
        mutableThemeFlow.emit(buildThemeInfo())
    }

    /**
     * Set theme gradient based on user gradient preferences.
     */
    suspend fun setThemeGradient(useGradient: Boolean) {
        preferencesInteractor.setThemeGradient(useGradient)
        mutableThemeFlow.emit(buildThemeInfo())
    }

    /**
     * Set new theme variant and update theme flow.
     */
    suspend fun setThemeVariant(newVariant: String) {
        // The preference is written before emitting, because buildThemeInfo reads the variant back
        // from preferences.
        preferencesInteractor.setThemeVariant(newVariant)
        mutableThemeFlow.emit(buildThemeInfo())
    }
}
