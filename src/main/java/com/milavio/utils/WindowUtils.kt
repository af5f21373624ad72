/*
 * Provides a composable that clears focus once the soft keyboard is hidden, and a window extension
 * that draws the app edge to edge behind transparent system bars. The two do not depend on each
 * other: the composable runs inside a composition, while the extension acts on a window together
 * with its activity.
 */
package com.milavio.utils

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.delay

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ClearFocusOnKeyboardHide() {
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    val isKeyboardVisible = WindowInsets.isImeVisible

    // The effect restarts each time the Compose keyboard visibility flips, then rechecks the
    // view's root insets rather than relying on that value alone.
    LaunchedEffect(isKeyboardVisible) {
        val insets = ViewCompat.getRootWindowInsets(view)
        // Without root insets the keyboard state is unknown, so focus is left alone
        val visible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true

        if (!visible) {
            // Focus is cleared 100 ms after the hidden state is seen; force = true clears it even
            // when the focused element asks to keep it.
            delay(100)
            focusManager.clearFocus(force = true)
        }
    }
}

@Suppress("DEPRECATION")
fun Window.configureWindow(activity: ComponentActivity) {
    // Content is laid out behind the status and navigation bars, and FLAG_LAYOUT_NO_LIMITS lets
    // the window extend past the screen bounds.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    activity.enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
    )
    // isNavigationBarContrastEnforced exists only from API 29; setting it false stops the system
    // adding a scrim behind the transparent navigation bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isNavigationBarContrastEnforced = false
    }
}
