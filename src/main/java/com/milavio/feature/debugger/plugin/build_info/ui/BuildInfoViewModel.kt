/*
 * Holds the build-info screen's state in a StateFlow and fills it from the repository when
 * loadBuildInfo is called.
 */
package com.milavio.feature.debugger.plugin.build_info.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavio.feature.debugger.extension.safeLaunch
import com.milavio.feature.debugger.plugin.build_info.data.BuildInfoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BuildInfoViewModel(
    private val buildInfoRepository: BuildInfoRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI gets the read-only view below.
     */
    private val _state = MutableStateFlow(BuildInfoViewState())
    val state: StateFlow<BuildInfoViewState> = _state.asStateFlow()

    fun loadBuildInfo() {
        // Launched in viewModelScope, so the work is cancelled when the model is cleared. Each
        // call repeats the repository reads.
        viewModelScope.safeLaunch {
            _state.update {
                // All three fields are read inside one update, so collectors see them change
                // together.
                _state.value.copy(
                    packageName = buildInfoRepository.getPackageName(),
                    versionCode = buildInfoRepository.getVersionCode(),
                    versionName = buildInfoRepository.getVersionName()
                )
            }
        }
    }
}
