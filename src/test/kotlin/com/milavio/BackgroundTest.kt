package com.milavio

import androidx.work.WorkManager
import com.milavio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BackgroundTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppHost.startStandIns()
    }

    @After
    fun tearDown() {
        AppHost.closeAll()
        server.stop()
        stopKoin()
    }

    @Test
    fun explore() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val host = AppHost()
        repeat(5) { host.await("Continue").tap("Continue") }
        host.answerRequest(true).await("Yes").tap("Yes").await("Personalize")
        println("TEXTS " + host.texts())
        host.tap("Continue", 0)
        host.idle()
        host.runStartedServices()
        repeat(20) { host.idle() }
        println("BACKUPS " + java.net.URL(server.baseUrl + "/user/authenticated/backup").openConnection().apply { setRequestProperty("Authorization", "bearer " + com.milavio.logic.UserManager.getInstance().token) }.getInputStream().readBytes().decodeToString())
        println("TEXTS " + host.texts())
        println("WORK " + WorkManager.getInstance(app).getWorkInfosByTag("appLogWorker").get())
    }
}
