/*
 * Shows an incoming-caller popup as a system overlay window that floats above other apps, with
 * Compose content hosted in a FrameLayout added straight to the WindowManager. show() first checks
 * the draw-over-apps permission and posts a notification instead when it is missing. Otherwise it
 * builds the ComposeView, adds this root as a window whose vertical offset comes from preferences,
 * and then fades and slides the content in. Dragging moves the window vertically, and the final
 * offset is saved back on release. dismiss() animates the content out and then removes the window,
 * with a dismissing flag that keeps a second dismissal from starting another animation.
 */
package com.milavio.caller_id_popup.incoming_caller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.compose.ui.platform.ComposeView
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.lifacycle.ComposeLifecycleOwner
import com.milavio.domain.features.notifications.NotificationsInteractor
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.theme.ThemeInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IncomingCallerView(
    context: Context
) : FrameLayout(context), KoinComponent {

    /**
     * Translation values are in pixels. Entry starts from translationX 100 (set in show) and runs
     * 250 ms back to 0 at full opacity, and exit runs 150 ms to -100 while fading out, so the
     * content arrives from the right and leaves to the left.
     */
    private companion object {
        private const val ANIMATION_IN_DURATION = 250L
        private const val ANIMATION_OUT_DURATION = 150L
        private const val TRANSLATION_X_VALUE_IN = 0f
        private const val TRANSLATION_X_VALUE_OUT = -100f
        private const val ALPHA_VALUE_IN = 1f
        private const val ALPHA_VALUE_OUT = 0f
    }

    /**
     * Each dependency is resolved through Koin on first access, not when the view is constructed.
     */
    private val permissionProvider: PermissionProvider by inject()
    private val themeInteractor: ThemeInteractor by inject()
    private val appRepository: AppRepository by inject()
    private val preferencesInteractor: PreferencesInteractor by inject()
    private val notificationsInteractor: NotificationsInteractor by inject()

    /**
     * A new ComposeView is assigned on every show; because it is lateinit, isMainViewAttached and
     * removeViews check isInitialized before touching it.
     */
    private lateinit var mainView: ComposeView
    /**
     * Stays null until show adds the window, so the drag updates and removeViews do nothing before
     * that.
     */
    private var windowManager: WindowManager? = null
    /**
     * Built by createLayoutParams during show; the !! reads in onTouchEvent assume show has
     * already run.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    private var handler: Handler? = null
    /**
     * True from the start of the exit animation until its end action runs.
     */
    private var dismissing = false
    /**
     * The raw screen Y of the finger at ACTION_DOWN, paired with the window offset captured in
     * startYPosition at the same moment.
     */
    private var touchStartY = 0
    private var startYPosition = 0

    /**
     * ComposeView looks up a lifecycle owner and a saved-state owner from the view tree. A window
     * added through WindowManager has no Activity to supply them, so this root provides its own
     * and moves it to RESUMED, so Compose recomposes and lifecycle-aware collection runs.
     */
    init {
        val owner = ComposeLifecycleOwner().apply {
            performRestore(null)
            handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
        setViewTreeLifecycleOwner(owner)
        setViewTreeSavedStateRegistryOwner(owner)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // rawY is measured in screen coordinates, so it does not shift as the window moves
            // under the finger; for example, down at 800 with y 0 and then a move to 850 sets y to
            // 50.
            val y = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = y
                    // Returning true for DOWN claims the gesture, so the MOVE and UP events that
                    // follow are delivered here.
                    startYPosition = layoutParams!!.y
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaY = y - touchStartY
                    layoutParams!!.y = startYPosition + deltaY
                    windowManager?.updateViewLayout(this@IncomingCallerView, layoutParams)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    // Stored so that createLayoutParams opens the next popup at the same offset;
                    // UP then falls through to super.
                    preferencesInteractor.callerPopupYPosition = layoutParams!!.y
                }
            }
        } catch (exception: Exception) {
            // Failures, including a null layoutParams, are only logged, and the event still
            // reaches super.onTouchEvent.
            exception.printStackTrace()
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Children always receive events first; this view's onTouchEvent only sees events that
        // they do not consume.
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun show(name: String?, phone: String?, isSpam: Boolean) {
        // Off the main thread, the call is reposted to the main looper, where show runs again, so
        // all window operations happen on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                showInternal(name, phone, isSpam)
            }
        } else {
            if (!permissionProvider.hasDrawOverAppsPermissions()) {
                notificationsInteractor.postDrawOverPermissionNotification()
                return
            }

            clearCallbacks()

            // isShown is already true once the window has been added, which prevents this root
            // from being added to the WindowManager twice.
            if (this.isShown) {
                return
            }

            mainView = ComposeView(context).apply {
                // Theme values are read when the content is composed, and the popup's close
                // callback routes through dismiss.
                setContent {
                    AppTheme(
                        themeInteractor.themeDarkMode,
                        false,
                        themeInteractor.schemeVariant
                    ) {
                        IncomingCallerPopup(
                            appRepository.appName,
                            name.orEmpty(),
                            phone.orEmpty(),
                            isSpam,
                            {
                                dismiss()
                            },
                        )
                    }
                }
            }
            // Starting state for animateIn: fully transparent and shifted 100 px to the right.
            mainView.alpha = 0f
            mainView.translationX = 100f
            this.addView(mainView)

            createLayoutParams()
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            manager.addView(this, layoutParams)
            windowManager = manager

            // Posting delays the animation until after the window attach, so the attachment checks
            // in animateIn can pass.
            mainView.post {
                animateIn()
            }
        }
    }

    fun dismiss() {
        if (!isShown) {
            return
        }

        if (!dismissing) {
            dismissing = true
            // Animates only when both views are attached; otherwise it clears the flag and removes
            // the window at once, skipping the animation.
            if (isAttached() && isMainViewAttached()) {
                mainView.jumpDrawablesToCurrentState()
                mainView.animate()
                    .translationX(TRANSLATION_X_VALUE_OUT)
                    .alpha(ALPHA_VALUE_OUT)
                    .setDuration(ANIMATION_OUT_DURATION)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction { finishDismiss() }
                    .start()
            } else {
                dismissing = false
                removeViews()
            }
        }
    }

    private fun showInternal(name: String?, phone: String?, isSpam: Boolean) {
        show(name, phone, isSpam)
    }

    private fun clearCallbacks() {
        handler?.removeCallbacksAndMessages(null)
    }

    private fun finishDismiss() {
        // Runs as the exit animation's end action, and clearing the flag lets a later show/dismiss
        // cycle animate again.
        dismissing = false
        removeFromWindow()
    }

    private fun animateIn() {
        if (isAttached() && isMainViewAttached()) {
            mainView.jumpDrawablesToCurrentState()
            mainView.animate()
                .alpha(ALPHA_VALUE_IN)
                .translationX(TRANSLATION_X_VALUE_IN)
                .setDuration(ANIMATION_IN_DURATION)
                .setInterpolator(DecelerateInterpolator())
                .setListener(null)
                .start()
        }
    }

    private fun isAttached(): Boolean {
        return ViewCompat.isAttachedToWindow(this)
    }

    private fun isMainViewAttached(): Boolean {
        // Guards the lateinit field because dismiss can run before any show has assigned it.
        return this::mainView.isInitialized && ViewCompat.isAttachedToWindow(mainView)
    }

    private fun removeFromWindow() {
        // Skips removal when the view is not currently shown.
        if (!isShown) {
            return
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.removeView(this)
    }

    private fun removeViews() {
        // Cancelling the animator stops a pending end action from firing after removal, and any
        // error from either step is swallowed.
        if (this::mainView.isInitialized) {
            try {
                mainView.animate().cancel()
                mainView.jumpDrawablesToCurrentState()
            } catch (ignore: Throwable) {
            }
        }

        try {
            windowManager?.removeViewImmediate(this)
        } catch (ignore: Throwable) {
        }
    }

    private fun createLayoutParams() {
        // Full width and content height. The window is not focusable and not touch-modal, so keys
        // and outside touches go to the app underneath. The screen-on, show-when-locked and
        // turn-screen-on flags keep the popup visible over a locked or sleeping screen.
        layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            getViewLayoutParamType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            PixelFormat.TRANSLUCENT
        )
        layoutParams!!.gravity = Gravity.CENTER or Gravity.CENTER
        // With centered gravity, y is an offset from the vertical center, and positive values move
        // the window down.
        layoutParams!!.y = preferencesInteractor.callerPopupYPosition
    }

    private fun getViewLayoutParamType(): Int {
        // App overlays must use TYPE_APPLICATION_OVERLAY from API 26 on; older releases use
        // TYPE_PHONE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
    }
}
