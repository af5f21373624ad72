/*
 * One-off events: show the add-favorites screen, or open details by Long id.
 */
package com.milavio.favorite.contract.favorites

sealed interface FavoritesSideEffect {
    data object AddFavoritesScreen : FavoritesSideEffect
    data class OpenDetails(val id: Long) : FavoritesSideEffect
}
