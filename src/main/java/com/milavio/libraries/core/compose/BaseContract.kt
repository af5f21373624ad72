package com.milavio.libraries.core.compose

/** Marker of the events a [ComposeMVIViewModel] obtains. */
interface BaseEvent

/** Marker of the one-off effects a [ComposeMVIViewModel] sends to its view. */
interface BaseSideEffect

/** Marker of the state a [ComposeMVIViewModel] exposes. */
interface BaseViewState
