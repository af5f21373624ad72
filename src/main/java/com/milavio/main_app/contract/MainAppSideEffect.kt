/*
 * Declares two one-off side effects, neither of which carries data.
 */
package com.milavio.main_app.contract

/**
 * Side effects for MainApp.
 */
sealed interface MainAppSideEffect {
    data object StartEnrichFlow : MainAppSideEffect
    data object StartEnrichDescription : MainAppSideEffect
}
