/*
 * Shows the DebuggerBottomSheet composable in an activity whose window draws edge to edge, and
 * closes the activity when the sheet calls back.
 */
package com.milavio.feature.debugger.ui.bottom_sheet

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.core.view.WindowCompat

internal class DebuggerBottomSheetActivity : ComponentActivity() {
    private fun configureWindow() {
        // Lets content draw under the status and navigation bars rather than being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Using the flag as both value and mask changes only that flag; it lets the window extend
        // past the screen limits.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        setContent {
            // The lambda passed to the sheet finishes this activity.
            MaterialTheme { DebuggerBottomSheet { finish() } }
        }
    }
}
