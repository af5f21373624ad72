package com.milavio.libraries.core.single_event

/** Wraps a value that is handed out once: [contentIfNotHandled] gives it the first time, then null. */
class SingleEvent<out T>(private val content: T) {
    private var handled = false

    val contentIfNotHandled: T?
        get() = if (handled) null else content.also { handled = true }
}
