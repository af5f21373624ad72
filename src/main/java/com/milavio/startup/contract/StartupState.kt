package com.milavio.startup.contract

/**
 * Represents the UI state for the startup screen.
 */
data object StartupState
