/*
 * Defines the two item kinds: startup screen and favorite click.
 */
package com.milavio.settings.data

enum class ItemType {
    STARTUP_SCREEN,
    FAVORITE_CLICK
}
