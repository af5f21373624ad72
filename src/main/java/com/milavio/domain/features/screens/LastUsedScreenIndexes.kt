/*
 * Lists four screens: contacts, recent, lookup and protect.
 */
package com.milavio.domain.features.screens

enum class LastUsedScreenIndexes {
    CONTACTS, RECENT, LOOKUP, PROTECT
}
