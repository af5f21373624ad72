/*
 * Immutable favorites screen state whose defaults set the starting point: normal mode, empty
 * favorite and suggested lists, no dialog, suggestions enabled, and nothing loading or blocked.
 */
package com.milavio.favorite.contract.favorites

import com.milavio.domain.features.contacts.models.ContactDetails

data class FavoritesState(
    val mode: FavoritesMode = FavoritesMode.NormalMode,
    val contacts: List<ContactDetails> = emptyList(),
    val suggested: List<ContactDetailsWrapper> = emptyList(),
    val dragging: Boolean = false,
    val dialogState: DialogState = DialogState.None,
    val isSuggestedEnabled: Boolean = true,
    val areFavoritesLoading: Boolean = false,
    val areSuggestedLoading: Boolean = false,
    val areSuggestedBlocked: Boolean = false
)
