/*
 * Screen state as a data object: one instance holding no fields.
 */
package com.milavio.favorite_click.contract

data object FavoriteClickState
