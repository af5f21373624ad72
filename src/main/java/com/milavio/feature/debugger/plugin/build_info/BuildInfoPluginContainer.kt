/*
 * Supplies the build-info plugin's dependencies: a repository built once, on first use, from the
 * shared context, and a factory for view models that all use that repository.
 */
package com.milavio.feature.debugger.plugin.build_info

import com.milavio.feature.debugger.internal.CommonContainer
import com.milavio.feature.debugger.internal.PluginDependencyContainer
import com.milavio.feature.debugger.plugin.build_info.data.BuildInfoRepository
import com.milavio.feature.debugger.plugin.build_info.data.BuildInfoRepositoryImpl
import com.milavio.feature.debugger.plugin.build_info.ui.BuildInfoViewModel

class BuildInfoPluginContainer(
    private val container: CommonContainer
) : PluginDependencyContainer {

    private val repository: Lazy<BuildInfoRepository> = lazy {
        BuildInfoRepositoryImpl(
            context = container.context
        )
    }

    private val _repository get() = repository.value

    /**
     * Each call returns a new view model, and the first call also creates the repository.
     */
    fun createBuildInfoViewModel() = BuildInfoViewModel(
        buildInfoRepository = _repository
    )
}
