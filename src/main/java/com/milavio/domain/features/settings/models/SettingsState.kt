/*
 * Snapshot emitted by SettingsInteractor's flow, holding only the caller ID enabled flag.
 */
package com.milavio.domain.features.settings.models

data class SettingsState(val isCallerIdEnabled: Boolean) {
    override fun toString() = "SettingsState(isCallerIdEnabled=$isCallerIdEnabled)"

}
