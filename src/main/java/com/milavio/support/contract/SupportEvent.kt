/*
 * Sealed root for support events; any subtypes must share this package and module.
 */
package com.milavio.support.contract

sealed interface SupportEvent
