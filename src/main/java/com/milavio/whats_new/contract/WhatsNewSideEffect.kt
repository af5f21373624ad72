/*
 * The what's-new screen has one side effect, Close, which carries no data.
 */
package com.milavio.whats_new.contract

sealed interface WhatsNewSideEffect {
    data object Close : WhatsNewSideEffect
}
