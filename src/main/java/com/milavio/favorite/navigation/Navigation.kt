/*
 * Registers the favorites nested graph, rooted at FavoritesBaseRoute and starting at
 * FavoriteRoute, and offers a helper that navigates to that screen. favoritesSection builds the
 * nested graph and hands it to addFavoritesDestination, which adds the Favorites composable and
 * then lets the caller append its own destinations to the same graph.
 */
package com.milavio.favorite.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.favorite.Favorites

public fun NavGraphBuilder.favoritesSection(
    onContactClick: (Long) -> Unit,
    onReplaceNawBar: (Pair<Boolean, @Composable (Modifier) -> Unit>) -> Unit,
    onEnrichmentClick: (String) -> Unit = {},
    invokeFavoritesSubGraph: (NavGraphBuilder) -> Unit,
) {
    // Navigating to FavoritesBaseRoute opens FavoriteRoute first.
    navigation<FavoritesBaseRoute>(
        startDestination = FavoriteRoute
    ) {
        addFavoritesDestination(invokeFavoritesSubGraph, onContactClick, onEnrichmentClick, onReplaceNawBar, this)
    }
}

/**
 * Goes straight to FavoriteRoute; the default options are empty, so no pop-up or single-top rule
 * applies unless the caller passes one.
 */
public fun NavController.navigateToFavorites(
    navOptions: NavOptions = navOptions { },
) {
    this.navigate(
        FavoriteRoute,
        navOptions
    )
}

private fun addFavoritesDestination(
    detailsDestination: (NavGraphBuilder) -> Unit,
    onDetailsClick: (Long) -> Unit,
    onEnrichmentClick: (String) -> Unit,
    onReplaceNawBar: (Pair<Boolean, @Composable (Modifier) -> Unit>) -> Unit,
    navGraphBuilder: NavGraphBuilder,
) {
    // onAddFavoriteClick forwards the bar replacement request from Favorites to onReplaceNawBar.
    navGraphBuilder.composable<FavoriteRoute> { favoritesEntry ->
        Favorites(
            onDetailsClick = onDetailsClick,
            onEnrichmentClick = onEnrichmentClick,
            // The shell keeps the slot nullable (null = standard bottom bar); the cast only changes
            // the declared type; a null slot passes through unchanged.
            onAddFavoriteClick = { onReplaceNawBar(it as Pair<Boolean, @Composable (Modifier) -> Unit>) }
        )
    }
    // Caller-supplied destinations are added after FavoriteRoute, so they become children of
    // FavoritesBaseRoute as well.
    detailsDestination(navGraphBuilder)
}
