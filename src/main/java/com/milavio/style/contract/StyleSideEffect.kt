/*
 * Sealed marker type for style side effects, declaring no members.
 */
package com.milavio.style.contract

sealed interface StyleSideEffect
