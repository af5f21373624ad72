/*
 * Immutable screen state that starts as Loading with no dialog; new states are made with copy.
 */
package com.milavio.favorite.contract

data class FavoritesScreenState(
    val screenState: FavoritesScreenScreenState = FavoritesScreenScreenState.Loading,
    val dialogState: FavoritesScreenDialogState = FavoritesScreenDialogState.None,
)
