/*
 * Serializable key for the nested favorites graph that wraps FavoriteRoute.
 */
package com.milavio.favorite.navigation

import kotlinx.serialization.Serializable

@Serializable
public data object FavoritesBaseRoute
