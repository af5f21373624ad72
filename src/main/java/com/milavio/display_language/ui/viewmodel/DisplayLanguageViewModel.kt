/*
 * Holds the display language list for the screen and applies the user's choice. Languages and
 * their selected flags come from the settings repository and are mapped to on/off items in the
 * state. Their domain items are kept in a private list so that a selection can be looked up again.
 */
package com.milavio.display_language.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.display_language.contract.DisplayLanguageEvent
import com.milavio.display_language.contract.DisplayLanguageSideEffect
import com.milavio.display_language.contract.DisplayLanguageState
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.settings.models.LocalizationItem
import kotlinx.coroutines.launch

class DisplayLanguageViewModel(
  private val settingsRepository: SettingsRepository
) : BaseViewModel<DisplayLanguageState, DisplayLanguageEvent, DisplayLanguageSideEffect>(
  DisplayLanguageState()
) {
  
  private var localizationItems: MutableList<LocalizationItem> = mutableListOf()
  
  init {
    viewModelScope.launch {
      loadLanguages()
    }
  }
  
  private fun loadLanguages() {
    // The list is rebuilt on every load so that the lookup list matches the items just published
    // to the state.
    localizationItems = mutableListOf()
    val items = settingsRepository.getLanguage().map { (item, isSelected) ->
      localizationItems.add(item)
      OnOffItem(
        selected = isSelected,
        value = item.name,
        iconId = item.flagResId
      )
    }
    updateViewState(
      viewState.value.copy(screenState = viewState.value.screenState.copy(items))
    )
  }
  
  override fun processEvent(event: DisplayLanguageEvent) {
    when (event) {
      is DisplayLanguageEvent.OnSetLanguage -> {
        // Lookup is by displayed name, and the first match wins. An unmatched name saves nothing,
        // but the reload below still runs and refreshes the selected flags.
        val item = localizationItems.find { it.name == event.language.value }
        item?.code?.let {
          settingsRepository.setLanguage(it)
          sendSideEffect(DisplayLanguageSideEffect.SetLanguage(it))
        }
        loadLanguages()
      }
    }
  }
  
}
