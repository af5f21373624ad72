/*
 * Represents a value that is either Present, possibly holding null, or Absent.
 */
package com.milavio.domain.common

sealed class Opt<out T> {
    data class Present<T>(val value: T) : Opt<T>()
    object Absent : Opt<Nothing>()
}
