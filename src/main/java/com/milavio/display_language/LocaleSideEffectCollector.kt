/*
 * Turns each SetLanguage side effect into two locale updates, one through LocaleHelper on the
 * application and one through AppCompat.
 */
package com.milavio.display_language

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.milavio.display_language.contract.DisplayLanguageSideEffect
import com.milavio.utils.LocaleHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the locale chosen through DisplayLanguageSideEffect.SetLanguage
 * to the application and to AppCompat.
 */
internal class LocaleSideEffectCollector(
    private val activity: AppCompatActivity?,
) : FlowCollector<DisplayLanguageSideEffect> {

    override suspend fun emit(value: DisplayLanguageSideEffect) {
        when (value) {
            is DisplayLanguageSideEffect.SetLanguage -> {
                // With no activity, the side effect is dropped and no locale changes.
                activity?.application?.let { app ->
                    LocaleHelper.setLocale(app, value.code)
                    // forLanguageTags parses a comma-separated tag string, so a code such as
                    // "de-DE" gives a one-entry list.
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(value.code)
                    )
                }
            }
        }
    }
}
