/*
 * Defines the closed set of favorites screen events; being sealed, a when over them can cover
 * every case without an else branch.
 */
package com.milavio.favorite.contract.favorites

import org.burnoutcrew.reorderable.ItemPosition

sealed interface FavoritesEvent {
    data class OnFavoriteClick(val contactId: Long) : FavoritesEvent
    data class OnContactDetails(val contactId: Long) : FavoritesEvent
    data object OnAddFavorite : FavoritesEvent
    data class OnAddFavorites(val id: Long) : FavoritesEvent
    /**
     * Carries the reorderable library's ItemPosition values for the moved item's source and
     * target.
     */
    data class OnReorder(val from: ItemPosition, val to: ItemPosition) :
        FavoritesEvent


    /**
     * savePhoneAsDefault stays false unless the sender sets it.
     */
    data class OnMakeCall(
        val number: String,
        val contactId: Long,
        val savePhoneAsDefault: Boolean = false
    ) : FavoritesEvent

    data object OnCloseDialog : FavoritesEvent

    /**
     * contactId is nullable and defaults to null, so this event can be sent without naming a
     * contact.
     */
    data class OnToggleMode(val contactId: Long? = null) : FavoritesEvent

    data class OnRemoveFromFavorites(val id: Long) : FavoritesEvent
    data object OnStartDrag : FavoritesEvent
    data object OnStopDrag : FavoritesEvent
    data object OnEnterEditMode : FavoritesEvent
    data object OnExitEditMode : FavoritesEvent

    data class OnToggleSuggested(
        val contactId: Long,
    ) : FavoritesEvent

    data class OnToggleShowSuggested(val show: Boolean) : FavoritesEvent
}
