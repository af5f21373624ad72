package com.milavio.libraries.core.compose

/**
 * A BaseEvent singleton with no data, usable as the Event type argument.
 */
object EmptyEvent : BaseEvent
