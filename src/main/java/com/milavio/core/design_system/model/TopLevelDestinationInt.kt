/*
 * Contract for a top-level navigation destination: title, icons, route classes and badge count.
 */
package com.milavio.core.design_system.model

import kotlin.reflect.KClass

interface TopLevelDestinationInt {
    val title: Int
    val icon: Int
    val selectedIcon: Int
    val route: KClass<*>
    val baseRoute: KClass<*>
    val badgeCount: Int
}
