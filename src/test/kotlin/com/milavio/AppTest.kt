package com.milavio

import android.app.Application
import com.milavio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * A test from the start: before it the stand-ins the app reaches (on a device its user already set up, unless [returning]
 * is false), after it the app's end. [clockFrames]: frames follow the display's clock, as on a device; Robolectric's
 * default runs each requested frame at once, which never ends while onboarding's loading wheel animates.
 */
abstract class AppTest(private val returning: Boolean = true, private val clockFrames: Boolean = false) {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected lateinit var server: BackendServer

    @Before
    open fun start() = start(null)

    protected fun start(device: File?) {
        if (clockFrames) ShadowChoreographer.setPaused(true)
        server = AppHost.startStandIns(device)
        if (returning) AppHost.returningDevice()
    }

    @After
    fun end() { AppHost.closeAll(); server.stop(); stopKoin() }

    protected fun openRecent() = AppHost().await("Close sheet").tap("Close sheet").tap(app.getString(R.string.CoreResStringsRecent)).await("Olivia Nguyen")
}
