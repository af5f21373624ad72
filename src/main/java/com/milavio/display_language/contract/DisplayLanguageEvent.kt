/*
 * Defines the user action of picking a display language from the list.
 */
package com.milavio.display_language.contract

import com.milavio.core.design_system.model.OnOffItem

sealed interface DisplayLanguageEvent {
    data class OnSetLanguage(val language: OnOffItem) : DisplayLanguageEvent
}
