/*
 * Drives the permission disclaimer screen by keeping its description text in step with the
 * interactor's missing-permission stream and reacting to three user events. Granting sends a side
 * effect carrying the mandatory permissions for the UI layer to request. Accepting opens a
 * missing-permissions dialog when mandatory permissions are returned, and closing resets the
 * dialog. Every change goes through updateViewState with a copy of the current viewState.
 */
package com.milavio.missing_permissions.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.permissions.PermissionInteractor
import com.milavio.domain.features.permissions.model.PermissionCategory
import com.milavio.domain.features.permissions.model.PermissionInfo
import com.milavio.missing_permissions.contract.disclaimer.DisclaimerDialogState
import com.milavio.missing_permissions.contract.disclaimer.DisclaimerEvent
import com.milavio.missing_permissions.contract.disclaimer.DisclaimerSideEffect
import com.milavio.missing_permissions.contract.disclaimer.DisclaimerState
import kotlinx.coroutines.launch

class DisclaimerViewModel(
    private val permissionInteractor: PermissionInteractor
) : BaseViewModel<DisclaimerState, DisclaimerEvent, DisclaimerSideEffect>(DisclaimerState()) {
    override fun processEvent(event: DisclaimerEvent) {
        when (event) {
            DisclaimerEvent.OnGrantPermission -> requestNextPermission()
            DisclaimerEvent.OnCloseDialog -> closeDialog()
            DisclaimerEvent.OnPermissionsAccepted -> {
                val permissionState = mandatoryPermissions()
                // The mandatory list is fetched again on each accept; an empty result leaves
                // dialogState unchanged, so no dialog appears.
                if (permissionState.isNotEmpty())
                    showMissingPermissionsDialog()

            }
        }
    }

    init {
        // Lists the categories of mandatory permissions that are still missing, one entry per category
        viewModelScope.launch {
            // Collects for the ViewModel's lifetime; for example, mandatory entries CONTACTS,
            // CONTACTS, PHONE give "Contacts, Phone", because distinctBy keeps the first entry per
            // category and joinToString separates with ", ".
            permissionInteractor.missingPermissions.collect { missing ->
                val categories = missing.filter { it.isMandatory }
                    .distinctBy { it.category }
                    .joinToString { categoryLabel(it) }

                // Only screenState.description is replaced; dialogState and the other fields carry
                // over from the current value.
                updateViewState(
                    viewState.value.copy(
                        screenState = viewState.value.screenState.copy(
                            description = categories
                        )
                    )
                )
            }
        }
    }

    /**
     * An exhaustive when expression over the enum, so a new PermissionCategory entry needs a label
     * here to compile.
     */
    private fun categoryLabel(info: PermissionInfo) = when (info.category) {
        PermissionCategory.CONTACTS -> "Contacts"
        PermissionCategory.PHONE -> "Phone"
        PermissionCategory.MISSED_CALLS_NOTIFICATION -> "Missed Call Notifications"
        PermissionCategory.NOTIFICATION -> "Notifications"
        PermissionCategory.DISPLAY -> "Display over other apps"
    }

    private fun mandatoryPermissions() = permissionInteractor.getAppMandatoryPermissions()

    private fun showMissingPermissionsDialog() {
        updateViewState(
            viewState.value.copy(dialogState = DisclaimerDialogState.PermissionsAreMissing("Dialer", true))
        )
    }

    private fun requestNextPermission() {
        sendSideEffect(DisclaimerSideEffect.GrantPermission(mandatoryPermissions()))
    }

    private fun closeDialog() {
        updateViewState(
            viewState.value.copy(dialogState = DisclaimerDialogState.None)
        )
    }
}
