package com.milavio.domain.common

fun <T> present(value: T): Opt<T> = Opt.Present(value)

/**
 * Typed Opt<Nothing>, so it fits any Opt<T> through covariance.
 */
val absent = Opt.Absent

// Returns the present value, or the given fallback when absent.
fun <T> Opt<T>.or(old: T): T {
    return when (this) {
        Opt.Absent -> old
        is Opt.Present -> this.value
    }
}
