/*
 * Sealed screen-content states; Loading is the default in FavoritesScreenState.
 */
package com.milavio.favorite.contract

sealed interface FavoritesScreenScreenState {
    data object Loading: FavoritesScreenScreenState
    data object PermissionRequired: FavoritesScreenScreenState
    data object NoContacts: FavoritesScreenScreenState

    /**
     * Grouping both list views lets one when branch handle either.
     */
    sealed interface ListScreen: FavoritesScreenScreenState {
        data object Favorites: ListScreen
        data object Contacts: ListScreen
    }
}
