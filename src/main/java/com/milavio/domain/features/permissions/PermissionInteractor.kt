/*
 * Exposes the permission state the app needs, branching on whether the app is the dialer. The
 * dialer mode gets its lists from PermissionProvider. The other mode needs only contacts access
 * and reports no missing or total lists. missingPermissions starts empty and changes only when
 * refreshPermissions is awaited.
 */
package com.milavio.domain.features.permissions

import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.permissions.model.PermissionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PermissionInteractor(
    private val permissionProvider: PermissionProvider,
    private val appRepository: AppRepository,
) {

    private val mutableMissingPermissions = MutableStateFlow<List<PermissionInfo>>(emptyList())
    var missingPermissions: StateFlow<List<PermissionInfo>> = mutableMissingPermissions

    /**
     * Recomputed on each read, so it reflects grants made since the last call.
     */
    private val missedPermissions: List<PermissionInfo>
        get() = when {
            appRepository.isDialer() -> permissionProvider.getAllDialerPermissions()
            else -> emptyList()
        }

    fun getAppMandatoryPermissions(): List<String> = when {
        appRepository.isDialer() -> permissionProvider.getDialerPermissions()
        else -> permissionProvider.getBackupMergePermission()
    }

    fun getMissedAppPermissionsList(): List<PermissionInfo> = missedPermissions

    fun getTotalAppPermissionsList(): List<PermissionInfo> = when {
        appRepository.isDialer() -> permissionProvider.getAllDialerPermissions(missingOnly = false)
        else -> emptyList()
    }

    suspend fun refreshPermissions() {
        mutableMissingPermissions.emit(missedPermissions)
    }
}
