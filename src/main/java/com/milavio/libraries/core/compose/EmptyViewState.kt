package com.milavio.libraries.core.compose

/**
 * A BaseViewState singleton with no data, usable as the State type argument.
 */
object EmptyViewState : BaseViewState
