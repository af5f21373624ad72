package com.milavio.features.onboarding_permissions

import com.milavio.logic.PackageLogic
import com.milavio.utils.PermissionUtils

class PermissionInteractor {
    /**
     * Steps are requested in list order, contacts first. APP_TYPE_CONTACTS and APP_TYPE_DIALER
     * also need phone-call permissions, and any other type throws when the interactor is
     * constructed.
     */
    private val pendingPermissions: MutableList<Permission> = when (PackageLogic.getInstance().getAppType()) {
        PackageLogic.APP_TYPE_CONTACTS -> mutableListOf(Permission.Contacts(), Permission.PhoneCalls())
        PackageLogic.APP_TYPE_BACKUP -> mutableListOf(Permission.Contacts())
        PackageLogic.APP_TYPE_MERGE -> mutableListOf(Permission.Contacts())
        PackageLogic.APP_TYPE_DIALER -> mutableListOf(Permission.Contacts(), Permission.PhoneCalls())
        else -> throw IllegalArgumentException("App type ${PackageLogic.getInstance().getAppType()} not supported")
    }

    /**
     * Throws NoSuchElementException once every step is granted, so check isAllPermissionsGranted
     * first.
     */
    fun getNextPermissionsRequest(): Permission = pendingPermissions.first()

    fun isAllPermissionsGranted(): Boolean = pendingPermissions.isEmpty()

    /**
     * A failed result leaves the head step in place, so the next request repeats it.
     */
    fun isRequestSuccess(result: IntArray): Boolean = PermissionUtils.verifyPermissions(result)
        .also { didAllSucceed ->
            //Check if all succeeded
            if (didAllSucceed) {
                //Remove permission from pending list (if we try another request, we will receive the next permission)
                pendingPermissions.removeAt(0)
            }
        }
}
