package com.milavio

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import com.milavio.stubs.device.TelecomHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The README's start command: starts the app under Robolectric as Android would and plays the steps given in
 * the system property `start` (separated by ';'; the README lists the verbs). The backend stand-in runs on loopback
 * with the app's `url` setting pointed at it, and the device stand-ins hold stubs/data/device.json (or the file named
 * by the system property `device`). After each step the services the app started run, the app's own activities it
 * started open, and what another app was asked for is printed; then the texts on screen. At the end it writes the
 * window to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartRun {
    @Test
    fun start() {
        val steps = System.getProperty("start").orEmpty().split(';').map(String::trim).filter(String::isNotEmpty)
        var intent: Intent? = null
        val actions = steps.filter { step ->
            when {
                step == "returning" -> AppHost.returningDevice()
                step.startsWith("intent ") -> step.removePrefix("intent ").trim().split(' ', limit = 2).let {
                    intent = Intent(it[0]).setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
                    if (it.size > 1) intent!!.data = Uri.parse(it[1])
                }
                else -> return@filter true
            }
            false
        }
        // frames follow the display's clock, as on a device (an animation that never ends would otherwise never return)
        ShadowChoreographer.setPaused(true)
        val server = AppHost.startStandIns(System.getProperty("device")?.let(::File))
        var host = AppHost(intent)
        val app = RuntimeEnvironment.getApplication()
        val telecom by lazy { TelecomHost() }
        println("== 0: start")
        show(host)
        actions.forEachIndexed { i, step ->
            println("== ${i + 1}: $step") // what the step itself prints (a disabled control, another app asked) follows
            val (verb, arg) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            fun shows(text: String) = host.await(text)
            fun pair() = arg.split('>').map(String::trim).also { shows(it[0]) }
            when (verb) {
                "tap" -> shows(arg).tap(arg)
                "type" -> host.type(arg)
                "back" -> host.back()
                "allow" -> host.answerRequest(true)
                "deny" -> host.answerRequest(false)
                "wait" -> shows(arg)
                "icon" -> arg.split(' ', limit = 2).let { host.tapIcon(it[0].toInt(), it.getOrNull(1)?.also(::shows)) }
                "above" -> shows(arg).tapIconNear(arg)
                "below" -> shows(arg).tapIconNear(arg, below = true)
                "beside" -> shows(arg).tapBeside(arg)
                "after" -> shows(arg).tapAfter(arg)
                "longpress" -> shows(arg).longPress(arg)
                "switch" -> shows(arg).toggle(arg)
                "swipe" -> pair().let { host.swipe(it[0], it[1]) }
                "drag" -> pair().let { host.drag(it[0], it[1]) }
                "scroll" -> host.scrollTo(arg)
                "editor" -> host.saveInContactsEditor(arg)
                "restart" -> host.controller.pause().stop().restart().start().resume().also { host.idle() }
                "relaunch" -> { AppHost.closeAll(); host = AppHost() }
                "lock" -> shadowOf(app.getSystemService(KeyguardManager::class.java)).run { setIsDeviceLocked(true); setKeyguardLocked(true) }
                "notification" -> shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                    .last { arg in it.text() }.contentIntent.send()
                "ring" -> when {
                    TelecomHost.screen(arg) -> println("   the app's call screening blocked the call")
                    app.getSystemService(RoleManager::class.java)!!.isRoleHeld(RoleManager.ROLE_DIALER) -> telecom.ring(arg)
                    else -> println("   the device's own dialer takes the call (the app is not the default dialer)")
                }
                "hangup" -> telecom.hangUp()
                else -> error("unknown step \"$step\"")
            }
            host.runStartedServices()
            host.applyAppLocales()
            host.openStarted().forEach { println("   asked another app: ${it.action} ${it.dataString.orEmpty()}".trimEnd()) }
            show(host)
        }
        println("window: " + host.screenshot(File("target/start.png")).path)
        AppHost.closeAll()
        server.stop()
    }

    private fun Notification.text() = listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).mapNotNull(extras::getCharSequence).joinToString(" ")

    private fun show(host: AppHost) {
        host.texts().forEach { println("   $it") }
        host.webPage()?.let { println("   web page: $it") }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .forEach { println("   notification: ${it.text()}") }
    }
}
