/*
 * Serializable destination key for the favorites screen inside its nested graph.
 */
package com.milavio.favorite.navigation

import kotlinx.serialization.Serializable

@Serializable
public data object FavoriteRoute
