/*
 * Lists four screen choices: favorites, recents, contacts and last used.
 */
package com.milavio.domain.features.screens

enum class ScreenIndexes {
    FAVORITES, RECENTS, CONTACTS, LAST_USED
}
