/*
 * Serializable argument-free singleton that identifies the support destination in type-safe
 * navigation.
 */
package com.milavio.support.navigation

import kotlinx.serialization.Serializable

@Serializable
data object SupportRoute
