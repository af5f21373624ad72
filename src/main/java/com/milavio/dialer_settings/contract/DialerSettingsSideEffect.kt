/*
 * Only side effect the screen has: navigating to settings.
 */
package com.milavio.dialer_settings.contract

sealed interface DialerSettingsSideEffect {
    data object NavigateToSettings : DialerSettingsSideEffect
}
