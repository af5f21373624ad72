/*
 * Single-method contract for initializing something with the app's Application instance.
 */
package com.milavio.utils

import android.app.Application

interface DebuggerInitializer {
    fun initialize(application: Application)
}
