/*
 * Sealed side-effect type whose only case is Default.
 */
package com.milavio.favorite.contract

sealed interface FavoriteScreenSideEffect {
    data object Default: FavoriteScreenSideEffect
}
