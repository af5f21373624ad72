/*
 * Sealed dialog state with one case, None, the default in FavoritesScreenState.
 */
package com.milavio.favorite.contract

sealed interface FavoritesScreenDialogState {
    data object None: FavoritesScreenDialogState
}
