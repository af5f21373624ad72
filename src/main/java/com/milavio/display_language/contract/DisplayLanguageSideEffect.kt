/*
 * Carries a one-time request to apply the language named by its code.
 */
package com.milavio.display_language.contract

sealed interface DisplayLanguageSideEffect {
    data class SetLanguage(val code: String) : DisplayLanguageSideEffect
}
