/*
 * Enumerates the environments EnvironmentSelector stores through PackageLogic.setEnvironment.
 */
package com.milavio.features.environment_selector

enum class Environment {
    STAGE,
    LUSHA,
    PRODUCTION
}
