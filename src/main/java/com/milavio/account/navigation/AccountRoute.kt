/*
 * Argument-free serializable route identifying the account destination for type-safe navigation.
 */
package com.milavio.account.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AccountRoute
