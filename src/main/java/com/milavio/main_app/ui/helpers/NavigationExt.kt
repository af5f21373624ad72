package com.milavio.main_app.ui.helpers

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import kotlin.reflect.KClass

/**
 * NavController.getReadableBackStack():
 * Trích xuất back stack trong bộ nhớ của NavController dùng Reflection.
 *
 * @receiver NavController cần lấy dữ liệu backstack
 * @return List<String> chứa tên route (hoặc display name) của các entry trong backstack
 */
fun NavController.getReadableBackStack(): List<String> {
    return try {
        // NavController keeps its back stack in NavControllerImpl; currentBackStack exposes it.
        val backStack = currentBackStack.value
        
        backStack
            .filterIsInstance<NavBackStackEntry>()
            .map { entry ->
                entry.destination.route ?: entry.destination.displayName
            }
    } catch (e: Exception) {
        // Trả về list rỗng nếu xảy ra lỗi
        e.printStackTrace()
        emptyList()
    }
}

/**
 * NavDestination?.isRouteInHierarchy(route: KClass<*>): Kiểm tra route có nằm trong hierarchy của destination
 *
 * @receiver Destination cần kiểm tra (vd: navController.currentDestination), có thể null
 * @param route Loại class Route
 * @return True nếu một destination trong hierarchy có route này
 */
fun NavDestination?.isRouteInHierarchy(route: KClass<*>): Boolean {
    // hierarchy walks from the destination up through its parent graphs, so a screen nested in a
    // tab's graph still matches. A null receiver gives false.
    return this?.hierarchy?.any {
        it.hasRoute(route)
    } ?: false
}
