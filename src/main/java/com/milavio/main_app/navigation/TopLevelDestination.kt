/*
 * Defines the fixed set of bottom-bar tabs as singleton objects of a sealed class, each giving a
 * title string resource, icon drawables and the two route classes that StandardBottomBar and the
 * navigation helpers work with. Defaults keep the objects short: selectedIcon falls back to icon
 * and baseRoute falls back to route. Because the class is sealed, a new object also needs a
 * matching branch in StandardBottomBar's when.
 */
package com.milavio.main_app.navigation

import com.milavio.core.design_system.model.TopLevelDestinationInt
import com.milavio.favorite.navigation.FavoriteRoute
import com.milavio.favorite.navigation.FavoritesBaseRoute
import com.milavio.lookup.navigation.LookupBaseRoute
import com.milavio.lookup.navigation.LookupRoute
import com.milavio.main_app.R
import com.milavio.more.navigation.MoreBaseRoute
import com.milavio.more.navigation.MoreRoute
import com.milavio.protect.navigation.ProtectBaseRoute
import com.milavio.protect.navigation.ProtectRoute
import com.milavio.recent.navigation.RecentBaseRoute
import com.milavio.recent.navigation.RecentRoute
import kotlin.reflect.KClass

/**
 * badgeCount is a var on singleton objects, so a change made through one reference is seen
 * everywhere that tab is used.
 */
sealed class TopLevelDestination(
    override val title: Int,
    override val icon: Int,
    override val selectedIcon: Int = icon,
    override val route: KClass<*>,
    override val baseRoute: KClass<*> = route,
    override var badgeCount: Int = 0
) : TopLevelDestinationInt {

    object Favorite : TopLevelDestination(
        title = R.string.CoreResStringsContacts,
        icon = R.drawable.ic_contact,
        route = FavoriteRoute::class,
        baseRoute = FavoritesBaseRoute::class
    )

    object Lookup : TopLevelDestination(
        title = R.string.CoreResStringsLookup,
        icon = R.drawable.ic_dialpad,
        route = LookupRoute::class,
        baseRoute = LookupBaseRoute::class
    )

    object More : TopLevelDestination(
        title = R.string.CoreResStringsMore,
        icon = R.drawable.ic_more,
        route = MoreRoute::class,
        baseRoute = MoreBaseRoute::class
    )

    /**
     * Protect is the only tab with a separate selectedIcon; every other tab shows the same
     * drawable whether selected or not.
     */
    object Protect : TopLevelDestination(
        title = R.string.CoreResStringsProtect,
        icon = R.drawable.ic_protect_outline,
        selectedIcon = R.drawable.ic_protect_filled,
        route = ProtectRoute::class,
        baseRoute = ProtectBaseRoute::class
    )

    object Recent : TopLevelDestination(
        title = R.string.CoreResStringsRecent,
        icon = R.drawable.ic_phone,
        route = RecentRoute::class,
        baseRoute = RecentBaseRoute::class
    )
}
