/*
 * Shows the debugger notification while any activity is in the resumed state and hides it when
 * none are. observe() registers one lifecycle callback, and that callback drives the counter and
 * the notification calls.
 */
package com.milavio.feature.debugger.utils

import android.app.Activity
import android.app.Application

internal class ApplicationLifecycleHandler(private val application: Application) {
    private val notificationManager: DebuggerNotificationManager =
        DebuggerNotificationManager(application.applicationContext)

    /**
     * Resumes minus pauses seen so far. When the app switches from A to B, Android pauses A before
     * resuming B, so the count goes 1 to 0 (hide) and then 0 to 1 (show).
     */
    private var activeActivityCount = 0

    /**
     * Each call registers another callback on the same counter, so calling this twice makes every
     * resume count twice.
     */
    fun observe() {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activeActivityCount == 0) {
                    showNotification()
                }
                activeActivityCount++
            }

            override fun onActivityPaused(activity: Activity) {
                activeActivityCount--
                if (activeActivityCount == 0) {
                    hideNotification()
                }
            }
        })
    }

    private fun hideNotification() {
        notificationManager.hide()
    }

    private fun showNotification() {
        notificationManager.show()
    }
}
