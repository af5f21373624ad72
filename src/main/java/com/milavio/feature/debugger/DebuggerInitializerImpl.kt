/*
 * Implements the DebuggerInitializer contract, receiving the Application in initialize.
 */
package com.milavio.feature.debugger

import android.app.Application
import com.milavio.utils.DebuggerInitializer

class DebuggerInitializerImpl : DebuggerInitializer {
    override fun initialize(application: Application) {
    }
}
