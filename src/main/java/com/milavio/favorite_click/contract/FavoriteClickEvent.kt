/*
 * Declares the sealed root type for favorite click screen events.
 */
package com.milavio.favorite_click.contract

sealed interface FavoriteClickEvent
