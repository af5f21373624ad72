/*
 * Wraps SettingsRepository so that getters read storage on every access and setters write through
 * to it. A StateFlow publishes a SettingsState snapshot built from the repository. Only the two
 * suspend setters rebuild and emit that snapshot after writing. The other setters change storage
 * without touching the flow.
 */
package com.milavio.domain.features.settings

import com.milavio.domain.features.settings.models.SettingsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsInteractor(private val settingsRepository: SettingsRepository) {

    // State
    private fun buildState(): SettingsState {
        return SettingsState(
            isCallerIdEnabled = settingsRepository.getShowUnknownCallers()
        )
    }

    /**
     * Seeded from the repository when the interactor is built, so it shows stored values as of
     * construction until updateSetting runs.
     */
    private val stateFlow = MutableStateFlow(buildState())
    val settingsState: StateFlow<SettingsState> = stateFlow.asStateFlow()

    // Settings
    val callerIdCopyClipboard: Boolean
        get() = settingsRepository.getCallerIdCopyClipboard()
    val showFrequentlyUsed: Boolean
        get() = settingsRepository.getShowFrequentlyUsed()
    val showUnknownCallers: Boolean
        get() = settingsRepository.getShowUnknownCallers()
    val showCallerDetailsWhenFinish: Boolean
        get() = settingsRepository.getShowCallerDetailsWhenFinish()

    // Actions
    fun setShowFrequentlyUsed(newValue: Boolean) {
        settingsRepository.setShowFrequentlyUsed(newValue)
    }

    suspend fun setShowCallerDetailsWhenFinish(newValue: Boolean) {
        settingsRepository.setShowCallerDetailsWhenFinish(newValue)
        updateSetting()
    }

    fun setCallerIdCopyClipboard(newValue: Boolean) {
        settingsRepository.setCallerIdCopyClipboard(newValue)
    }

    suspend fun setShowUnknownCallers(newValue: Boolean) {
        settingsRepository.setShowUnknownCallers(newValue)
        updateSetting()
    }

    /**
     * Rebuilds the snapshot from storage. MutableStateFlow drops a value equal to the current one,
     * and SettingsState is a data class. Collectors therefore see a change only when
     * isCallerIdEnabled actually differs, not after every call.
     */
    suspend fun updateSetting() {
        stateFlow.emit(buildState())
    }
}
