/*
 * Lists the two contact screens: all contacts and favorites.
 */
package com.milavio.domain.features.screens

enum class LastUsedContactScreenIndexes {
    ALL_CONTACTS, FAVORITES
}
