/*
 * Shows a call summary popup as a system overlay window after a call ends, is missed, or in other
 * modes, and hosts Compose content without an activity. show() picks the view model's mode from
 * the call type, builds a ComposeView, adds this layout to the WindowManager and slides the
 * content in. Back presses, outside touches, the auto-dismiss timer and view-model side effects
 * all go through dismiss(). dismiss() animates the content out and then removes the window, or
 * removes it at once when the content is no longer attached. The dismissing flag and isShown keep
 * these paths from running twice.
 */
package com.milavio.caller_id_popup.call_summary

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.milavio.caller_id_popup.call_summary.contract.CallSummaryEvent
import com.milavio.caller_id_popup.call_summary.contract.CallSummarySideEffect
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.lifacycle.ComposeLifecycleOwner
import com.milavio.domain.features.notifications.NotificationsInteractor
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.theme.ThemeInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin supplies the dependencies lazily, so each is resolved on its first use.
 */
class CallSummaryView(context: Context) : FrameLayout(context), KoinComponent {

    private val permissionProvider by inject<PermissionProvider>()
    private val notificationsInteractor by inject<NotificationsInteractor>()
    private val appRepository by inject<AppRepository>()
    internal val callSummaryViewModel by inject<CallSummaryViewModel>()
    private val themeInteractor by inject<ThemeInteractor>()

    private var layoutParams: WindowManager.LayoutParams? = null
    private var mainView: ComposeView? = null
    private var windowManager: WindowManager? = null
    /**
     * Set while the exit animation runs, so repeated dismiss calls in that time return early.
     */
    private var dismissing = false
    private var handler: Handler? = null
    /**
     * Records why the popup closed: "back_click", "outside_click", or "auto_dismiss_" followed by
     * the screen state.
     */
    private var dismissReason: String? = null
    private var mode: Int = MODE_ENDED_CALL

    /**
     * A ComposeView looks up its lifecycle and saved-state owners from the view tree, and an
     * overlay has no activity to supply them. State is restored with null before ON_CREATE. The
     * owner is then moved to RESUMED, because collectAsStateWithLifecycle only collects while the
     * owner is at least STARTED.
     */
    init {
        val composeLifecycleOwner = ComposeLifecycleOwner()
        composeLifecycleOwner.performRestore(null)
        composeLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        composeLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
        composeLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        setViewTreeLifecycleOwner(composeLifecycleOwner)
        setViewTreeSavedStateRegistryOwner(composeLifecycleOwner)
    }

    /**
     * Overlay windows must use TYPE_APPLICATION_OVERLAY from API 26. Older versions use
     * TYPE_PHONE.
     */
    private val viewLayoutParamType: Int
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
        }

    private fun cancelAutoDismissTimer() {
        handler?.removeCallbacksAndMessages(null)
    }

    private fun ignoreBackAction() {
        //empty
    }

    /**
     * FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it.
     * FLAG_WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE. The lock-screen and
     * screen-on flags let the popup appear over a locked or dark screen.
     */
    private fun createLayoutParams() {
        @Suppress("DEPRECATION")
        val windowFlags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON

        layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            viewLayoutParamType,
            windowFlags,
            PixelFormat.TRANSLUCENT
        )
        layoutParams?.gravity = Gravity.BOTTOM
    }

    private fun isViewAttached(): Boolean {
        return ViewCompat.isAttachedToWindow(this)
    }

    private fun isMainViewAttached(): Boolean {
        return mainView?.let { ViewCompat.isAttachedToWindow(it) } == true
    }

    /**
     * Always returns false, so the back-key and outside-touch handlers always take their dismiss
     * branch.
     */
    @Suppress("SameReturnValue")
    private fun isDismissBlocked(): Boolean {
        return false
    }

    /**
     * The coordinates are relative to this view. For example, y = -5 or x = measuredWidth + 1
     * counts as outside.
     */
    private fun isOutsideTouch(event: MotionEvent): Boolean {
        return event.x < 0 || event.y < 0 || event.x > measuredWidth || event.y > measuredHeight
    }

    /**
     * Each step is wrapped in its own runCatching, so a failure while cancelling the animation
     * does not skip the removal. windowManager is only set by show(), so this does nothing if the
     * popup was never shown.
     */
    private fun forceRemoveViews() {
        runCatching {
            mainView?.apply {
                animate().cancel()
                jumpDrawablesToCurrentState()
            }
        }
        runCatching {
            windowManager?.removeViewImmediate(this)
        }
    }

    /**
     * Returns early when the view is not shown, which avoids removing a view that is not in the
     * window.
     */
    private fun removeFromWindow() {
        if (!isShown) {
            return
        }
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(this)
    }

    /**
     * Clears the flag before removal so that a later show and dismiss cycle is not blocked.
     */
    private fun onDismissAnimationEnd() {
        dismissing = false
        removeFromWindow()
    }

    private fun updateDismissReasonFromPower() {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val screenState = if (powerManager.isInteractive) "screen_on" else "screen_off"
        dismissReason = "auto_dismiss_$screenState"
    }

    /**
     * The exit animation moves the content down 100px and fades it to 0 alpha over 150 ms, and
     * then removes the window. If either view is already detached, there is nothing to animate, so
     * the window is removed immediately.
     */
    fun dismiss() {
        if (!isShown || dismissing) {
            return
        }

        dismissing = true

        if (isViewAttached() && isMainViewAttached()) {
            mainView?.animate()
                ?.translationY(100f)
                ?.alpha(0f)
                ?.setDuration(150)
                ?.setInterpolator(AccelerateInterpolator())
                ?.withEndAction { onDismissAnimationEnd() }
                ?.start()
            return
        }
        dismissing = false
        forceRemoveViews()
    }

    /**
     * Only ACTION_UP is consumed. ACTION_DOWN of the back key still reaches super.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (isDismissBlocked()) {
                ignoreBackAction()
            } else {
                dismissReason = "back_click"
                dismiss()
            }
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE ||
            (event.action == MotionEvent.ACTION_DOWN && isOutsideTouch(event))
        ) {
            if (isDismissBlocked()) {
                ignoreBackAction()
            } else {
                dismissReason = "outside_click"
                dismiss()
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * The Handler is created once, on the looper of the thread that first calls this method. A new
     * call cancels any earlier timer, so only the latest delay fires. On expiry the reason records
     * whether the screen was on.
     */
    fun setAutoDismissTimer(delayMillis: Long) {
        if (handler == null) {
            handler = Handler()
        }

        cancelAutoDismissTimer()

        handler?.postDelayed(
            {
                updateDismissReasonFromPower()
                dismiss()
            },
            delayMillis
        )
    }

    /**
     * Off the main thread, the call is re-posted to the main looper with the default timer
     * argument. Without the draw-over-apps permission, a notification is posted and nothing is
     * shown.
     */
    fun show(fullName: String?, phoneNumber: String?, spam: Boolean = false, mode: Int, autoDismissMSeconds: Long = 0) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                showOnMainThread(fullName, phoneNumber, spam, mode)
            }
            return
        }

        if (permissionProvider.hasDrawOverAppsPermissions().not()) {
            notificationsInteractor.postDrawOverPermissionNotification()
            return
        }

        // A repeat call while the popup is shown still stores the mode and cancels a pending
        // timer. It then returns without sending events or adding a second view.
        this.mode = mode

        cancelAutoDismissTimer()

        if (isShown) return

        // Ended and missed calls show the rate screen when the repository asks for it. Otherwise
        // the summary is shown, with null names or numbers turned into "". For example,
        // MODE_MISSED_CALL without rating sends OnSetSummaryMode(name, number, spam, false).
        if ((this.mode == MODE_ENDED_CALL || this.mode == MODE_MISSED_CALL)) {
            if (appRepository.shouldShowCallerIdRate()) {
                callSummaryViewModel.obtainEvent(CallSummaryEvent.OnSetRateMode)
            } else {
                // The flag is true only for ended calls, not for missed ones.
                callSummaryViewModel.obtainEvent(CallSummaryEvent.OnSetSummaryMode((fullName ?: ""), (phoneNumber ?: ""), spam, this.mode == MODE_ENDED_CALL))
            }
        } else {
            // Clipboard and server modes always get the summary, with the ended-call flag false.
            callSummaryViewModel.obtainEvent(CallSummaryEvent.OnSetSummaryMode((fullName ?: ""), (phoneNumber ?: ""), spam, this.mode == MODE_ENDED_CALL))
        }

        val view = ComposeView(context).apply {
            setContent {
                AppTheme(
                    themeInteractor.themeDarkMode,
                    false,
                    themeInteractor.schemeVariant,
                ) {
                    val state by callSummaryViewModel.viewState.collectAsStateWithLifecycle()

                    CallSummaryPopup(
                        state = state.screenState,
                        onEvent = callSummaryViewModel::obtainEvent,
                        onDismiss = { dismiss() }
                    )
                }
                // Keyed on the view model, so collection of side effects lasts as long as this
                // composition. ShowRecent closes the popup before it starts the activity from the
                // effect's intent.
                LaunchedEffect(callSummaryViewModel) {
                    callSummaryViewModel.viewSideEffects.collect { effect ->
                        when (effect) {
                            is CallSummarySideEffect.ShowRecent -> {
                                dismiss()
                                context.startActivity(effect.intent)
                            }
                            CallSummarySideEffect.CloseSummary -> dismiss()
                        }
                    }
                }
            }
        }

        mainView = view

        // The content starts 100px low and fully opaque, and animateIn slides it up to its place.
        view.alpha = 1f
        view.translationY = 100f

        addView(view)
        createLayoutParams()

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // layoutParams has just been built by createLayoutParams, so it is not null here.
        windowManager.addView(this, layoutParams)
        this.windowManager = windowManager

        // Posted so the animation starts only after the view has been attached to the window.
        view.post {
            animateIn()
        }
    }

    private fun animateIn() {
        // Skips the animation if dismissal or removal has already detached either view.
        if (!isViewAttached() || !isMainViewAttached()) return

        mainView?.animate()
            ?.alpha(1f)
            ?.translationY(0f)
            ?.setDuration(150)
            ?.setInterpolator(DecelerateInterpolator())
            ?.setListener(null)
            ?.start()
    }

    private fun showOnMainThread(fullName: String?, phoneNumber: String?, spam: Boolean, mode: Int) {
        show(fullName, phoneNumber, spam, mode)
    }

    /**
     * Ended and missed calls take their own branch in show(). Modes 2 and 3 fall through to the
     * plain summary.
     */
    companion object {
        const val MODE_ENDED_CALL = 0
        const val MODE_MISSED_CALL = 1
        const val MODE_CLIPBOARD = 2
        const val MODE_EXISTS_IN_SEVER = 3
    }
}
