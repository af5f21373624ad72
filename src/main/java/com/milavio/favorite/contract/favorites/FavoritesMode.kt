/*
 * Two singleton modes for the favorites screen: normal viewing or editing.
 */
package com.milavio.favorite.contract.favorites

sealed interface FavoritesMode {
    data object NormalMode : FavoritesMode
    data object EditMode : FavoritesMode
}
