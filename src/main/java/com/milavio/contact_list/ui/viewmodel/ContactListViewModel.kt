/*
 * Reads the contact list settings from SettingsRepository, turns them into screen state, and
 * writes the user's choices back. The state holds top rows with subtitles, bottom switch rows and
 * a dialog state. refreshState rebuilds both row lists from the repository, so each write here is
 * followed by a refresh. Choosing a display or sort order opens a ChooseValueFrom dialog, and the
 * repository receives the picked option's index in that dialog's list. The accounts row changes no
 * state and only emits a side effect carrying the repository's intent.
 */
package com.milavio.contact_list.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.contact_list.contract.ContactListEvent
import com.milavio.contact_list.contract.ContactListItem
import com.milavio.contact_list.contract.ContactListSideEffect
import com.milavio.contact_list.contract.ContactListState
import com.milavio.contact_list.contract.ContactListSwitchItem
import com.milavio.contact_list.contract.ContactsListDialogState
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.domain.features.settings.SettingsRepository
import kotlinx.coroutines.launch

class ContactListViewModel(
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<ContactListState, ContactListEvent, ContactListSideEffect>(
    ContactListState()
) {

    /**
     * Loads the rows once, inside viewModelScope, when the view model is created.
     */
    init {
        viewModelScope.launch {
            refreshState()
        }
    }

    /**
     * Each switch's selected flag is read fresh from the repository for every entry in allItems.
     */
    private fun buildSwitchItems(): List<ContactListSwitchItem> =
        ContactListSwitchItem.allItems.map { item ->
            when (item) {
                is ContactListSwitchItem.ShowFrequentlyUsedContacts ->
                    item.copy(selected = settingsRepository.getFrequentlyUsedContacts())

                is ContactListSwitchItem.ShowOnlyContactsWithPhones ->
                    item.copy(selected = settingsRepository.getOnlyContactsWithPhones())
            }
        }

    /**
     * Each repository pair is destructured as (order, selected). List position matters because the
     * chosen item's index is later sent back to setDisplayOrder.
     */
    private fun buildDisplayOrderItems(): List<OnOffItem> =
        settingsRepository.getDisplayOrder().map { (order, selected) ->
            OnOffItem(selected = selected, value = order)
        }

    private fun buildSortOrderItems(): List<OnOffItem> =
        settingsRepository.getSortOrder().map { (order, selected) ->
            OnOffItem(selected = selected, value = order)
        }

    /**
     * Each entry of allItems gets its subtitle from the repository, and the when covers all three
     * subtypes.
     */
    private fun buildListItems(): List<ContactListItem> =
        ContactListItem.allItems.map { item ->
            when (item) {
                is ContactListItem.ContactsDoDisplay ->
                    item.copy(value = settingsRepository.getContactsToDisplaySubtitle())

                is ContactListItem.DisplayOrder ->
                    item.copy(value = settingsRepository.getDisplayOrderSubtitle())

                is ContactListItem.SortOrder ->
                    item.copy(value = settingsRepository.getSortOrderSubtitle())
            }
        }

    /**
     * Keeps dialogState and the other fields as they are, and replaces only topItems and
     * bottomItems.
     */
    private fun refreshState() {
        updateViewState(
            viewState.value.copy(
                screenState = viewState.value.screenState.copy(
                    topItems = buildListItems(),
                    bottomItems = buildSwitchItems(),
                )
            )
        )
    }

    override fun processEvent(event: ContactListEvent) {
        when (event) {
            ContactListEvent.OnCloseDialog -> {
                updateViewState(
                    viewState.value.copy(dialogState = ContactsListDialogState.None)
                )
            }

            is ContactListEvent.OnItemHasChosen -> {
                // If no ChooseValueFrom dialog is currently open, the choice is ignored.
                val dialog =
                    viewState.value.dialogState as? ContactsListDialogState.ChooseValueFrom
                dialog?.let {
                    // indexOf compares by equality, so an item that is not in the dialog's list
                    // gives -1, and that -1 is what the setter receives.
                    val index = it.items.indexOf(event.item)
                    when (event.type) {
                        is ContactListItem.DisplayOrder -> settingsRepository.setDisplayOrder(index)
                        is ContactListItem.SortOrder -> settingsRepository.setSortOrder(index)
                        else -> Unit
                    }
                    // Subtitles are rebuilt after saving, but the dialog stays open until an
                    // OnCloseDialog event arrives.
                    viewModelScope.launch { refreshState() }
                }
            }

            is ContactListEvent.OnTopItemClick -> {
                when (event.item) {
                    is ContactListItem.ContactsDoDisplay -> {
                        // No state changes here; navigation is left to whatever handles the side
                        // effect.
                        sendSideEffect(
                            ContactListSideEffect.NavigateToAllContactsSettings(
                                settingsRepository.getAccountsIntent()
                            )
                        )
                    }

                    is ContactListItem.DisplayOrder -> {
                        updateViewState(
                            viewState.value.copy(
                                dialogState = ContactsListDialogState.ChooseValueFrom(
                                    items = buildDisplayOrderItems(),
                                    item = event.item,
                                )
                            )
                        )
                    }

                    is ContactListItem.SortOrder -> {
                        updateViewState(
                            viewState.value.copy(
                                dialogState = ContactsListDialogState.ChooseValueFrom(
                                    items = buildSortOrderItems(),
                                    item = event.item,
                                )
                            )
                        )
                    }
                }
            }

            is ContactListEvent.OnBottomItemClick -> {
                when (event.item) {
                    is ContactListSwitchItem.ShowFrequentlyUsedContacts -> {
                        settingsRepository.setFrequentlyUsedContacts(event.selected)
                    }

                    is ContactListSwitchItem.ShowOnlyContactsWithPhones -> {
                        settingsRepository.setOnlyContactWithPhones(event.selected)
                    }
                }
                // This refresh runs synchronously, unlike the launched refresh after a dialog
                // choice, so the switch rows show the new value as soon as the event is processed.
                refreshState()
            }
        }
    }
}
