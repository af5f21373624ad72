/*
 * Lists the user actions the disclaimer flow can send, each as a singleton object.
 */
package com.milavio.missing_permissions.contract.disclaimer

sealed interface DisclaimerEvent {

    data object OnGrantPermission : DisclaimerEvent

    data object OnPermissionsAccepted : DisclaimerEvent

    data object OnCloseDialog : DisclaimerEvent
}
