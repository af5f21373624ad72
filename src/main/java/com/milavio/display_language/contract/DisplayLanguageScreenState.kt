/*
 * Holds the language options the screen displays, defaulting to an empty list.
 */
package com.milavio.display_language.contract

import com.milavio.core.design_system.model.OnOffItem

data class DisplayLanguageScreenState(
    val languages: List<OnOffItem> = emptyList(),
)
