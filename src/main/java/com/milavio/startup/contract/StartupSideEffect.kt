package com.milavio.startup.contract

/**
 * Represents one-time side effects that can be triggered from the startup screen.
 */
sealed interface StartupSideEffect
