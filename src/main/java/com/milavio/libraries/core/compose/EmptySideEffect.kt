package com.milavio.libraries.core.compose

/**
 * A BaseSideEffect singleton with no data, usable as the SideEffect type argument.
 */
object EmptySideEffect : BaseSideEffect
