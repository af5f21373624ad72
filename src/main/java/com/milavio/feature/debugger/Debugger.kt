/*
 * Entry point for the debug tool: init builds a DebuggerInstance from the application and plugins
 * and starts an ApplicationLifecycleHandler on the application, isInitialized reports whether init
 * has run, and show opens DebuggerBottomSheetActivity from the given activity.
 */
package com.milavio.feature.debugger

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.milavio.feature.debugger.plugin.Plugin
import com.milavio.feature.debugger.ui.bottom_sheet.DebuggerBottomSheetActivity
import com.milavio.feature.debugger.utils.ApplicationLifecycleHandler

object Debugger {

    private var instance: DebuggerInstance? = null

    private fun createInstance(application: Application, plugins: List<Plugin>) {
        instance = DebuggerInstance(application, plugins)
    }

    private fun startBottomSheet(activity: Activity) {
        val intent = Intent(activity, DebuggerBottomSheetActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Calling init again replaces the stored instance and creates and observes a new
     * ApplicationLifecycleHandler.
     */
    fun init(application: Application, plugins: List<Plugin>) {
        createInstance(application, plugins)
        ApplicationLifecycleHandler(application).observe()
    }

    fun isInitialized(): Boolean {
        return instance != null
    }

    fun show(activity: Activity) {
        startBottomSheet(activity)
    }
}
