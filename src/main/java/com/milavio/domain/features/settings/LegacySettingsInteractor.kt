/*
 * Passes theme colors through from the injected ThemeProvider. Each getter reads the provider's
 * property again on every call, so callers see whatever the provider returns at that moment, with
 * no caching here.
 */
package com.milavio.domain.features.settings

import com.milavio.domain.features.preferences.PreferencesRepository

class LegacySettingsInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val themeProvider: ThemeProvider
) {

    fun getPrimaryColor() = themeProvider.primaryColor
    fun getScreenBackgroundColor() = themeProvider.screenBackgroundColor
    fun getHeadlineTextColor() = themeProvider.headlineTextColor
    fun getTitleColor() = themeProvider.titleColor
    fun getSubtitleColor() = themeProvider.subtitleColor
    fun getSubtitleExtraColor() = themeProvider.subtitleExtraColor

}
