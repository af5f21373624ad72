/*
 * Sealed root for one-off support effects; implementers must share this package and module.
 */
package com.milavio.support.contract

sealed interface SupportSideEffect
