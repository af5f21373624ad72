/*
 * Declares the sealed root type for favorite click one-off side effects.
 */
package com.milavio.favorite_click.contract

sealed interface FavoriteClickSideEffect
