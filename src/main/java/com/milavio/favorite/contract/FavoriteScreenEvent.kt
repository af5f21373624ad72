/*
 * Sealed set of singleton screen events, so a when over them can be exhaustive.
 */
package com.milavio.favorite.contract

sealed interface FavoriteScreenEvent {
    data object OnHideDialog: FavoriteScreenEvent
    data object OnFavorites: FavoriteScreenEvent
    data object OnWhatsNew: FavoriteScreenEvent
    data object OnContacts: FavoriteScreenEvent
    data object OnGroups: FavoriteScreenEvent
}
