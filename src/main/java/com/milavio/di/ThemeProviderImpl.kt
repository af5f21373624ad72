/*
 * Provides theme colours as Int properties. Each getter calls SettingsLogic or ThemeUtils every
 * time it is read, so callers always see the current theme rather than a value saved when the
 * object was created.
 */
package com.milavio.di

import com.milavio.domain.features.settings.ThemeProvider
import com.milavio.logic.SettingsLogic
import com.milavio.utils.ThemeUtils

class ThemeProviderImpl : ThemeProvider {
    override val primaryColor: Int
        get() = SettingsLogic.getPrimaryColor()

    override val screenBackgroundColor: Int
        get() = ThemeUtils.getScreenBackgroundColor()

    override val headlineTextColor: Int
        get() = ThemeUtils.getHeadlineTextColor()

    override val titleColor: Int
        get() = ThemeUtils.getTitleColor()

    override val subtitleColor: Int
        get() = ThemeUtils.getSubtitleColor()

    override val subtitleExtraColor: Int
        get() = ThemeUtils.getSubtitleExtraColor()
}
