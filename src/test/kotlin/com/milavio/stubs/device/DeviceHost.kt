// Host side of the device stand-ins: registers the contacts and call-log providers with Robolectric and loads a device data file.
package com.milavio.stubs.device

import android.content.ContentProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Registers ContactsStandIn (com.android.contacts) and CallLogStandIn (call_log), empty, then fills them from [dataFile]. */
fun installDevice(dataFile: File? = null) {
    @Suppress("UNCHECKED_CAST")
    DeviceStandIns.providers().forEach { (authority, type) -> Robolectric.setupContentProvider(type as Class<ContentProvider>, authority) }
    DeviceStandIns.load(RuntimeEnvironment.getApplication(), dataFile ?: DeviceStandIns.defaultFile)
}
