// Host side of the device stand-ins: registers the contacts and call-log providers with Robolectric and loads a device data file.
package com.milavio.stubs.device

import android.app.role.RoleManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.IntentFilter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowRoleManager
import java.io.File

/**
 * The phone's roles as Android has them: the dialer and call-screening roles exist, and the system's
 * role-request screen answers RoleManager's request intent (the user's answer comes from AppHost.answerRequest).
 * Then registers ContactsStandIn (com.android.contacts) and CallLogStandIn (call_log), empty, then fills them from [dataFile]. */
fun installDevice(dataFile: File? = null) {
    @Suppress("UNCHECKED_CAST")
    DeviceStandIns.providers().forEach { (authority, type) -> Robolectric.setupContentProvider(type as Class<ContentProvider>, authority) }
    val app = RuntimeEnvironment.getApplication()
    val roles = shadowOf(app.getSystemService(RoleManager::class.java)) as ShadowRoleManager
    listOf(RoleManager.ROLE_DIALER, RoleManager.ROLE_CALL_SCREENING).forEach(roles::addAvailableRole)
    val requestRole = ComponentName(app.packageManager.permissionControllerPackageName, "RequestRoleActivity")
    shadowOf(app.packageManager).apply {
        addActivityIfNotPresent(requestRole)
        addIntentFilterForActivity(requestRole, IntentFilter(RoleManager.ACTION_REQUEST_ROLE).apply { addCategory("android.intent.category.DEFAULT") })
    }
    DeviceStandIns.load(app, dataFile ?: DeviceStandIns.defaultFile)
}
