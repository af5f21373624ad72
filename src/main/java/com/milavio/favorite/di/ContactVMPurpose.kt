/*
 * Five fixed purposes; declaration order sets ordinals, CONTACTS 0 through SELECT 4.
 */
package com.milavio.favorite.di

enum class ContactVMPurpose { CONTACTS, FAVORITES, SEARCH, BLOCK, SELECT }
