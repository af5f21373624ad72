/*
 * Describes an effect that carries the list of permission names to request.
 */
package com.milavio.missing_permissions.contract.disclaimer

sealed interface DisclaimerSideEffect {

    data class GrantPermission(val permissions: List<String>) : DisclaimerSideEffect
}
