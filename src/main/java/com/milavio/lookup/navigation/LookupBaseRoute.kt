/*
 * Serializable route object with no arguments, used as the lookup feature's base destination.
 */
package com.milavio.lookup.navigation

import kotlinx.serialization.Serializable

@Serializable
data object LookupBaseRoute
