package com.milavio.startup.contract

/**
 * Represents user actions or events that can occur in the startup screen.
 */
sealed interface StartupEvent
