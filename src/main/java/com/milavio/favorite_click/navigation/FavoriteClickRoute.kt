/*
 * Serializable argument-free object used as the type-safe favorite click destination.
 */
package com.milavio.favorite_click.navigation

import kotlinx.serialization.Serializable

@Serializable
data object FavoriteClickRoute
