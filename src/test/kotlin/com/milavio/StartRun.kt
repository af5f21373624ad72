package com.milavio

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app under Robolectric as Android would and plays the steps given in
 * the system property `start` (separated by ';'):
 *   returning             the first run is over (as the app records it) and its permission and role requests were allowed
 *   intent ACTION [DATA]  launch MainActivity with this action and data instead of the launcher intent
 *   tap TEXT | type TEXT | back | allow | deny
 * The backend stand-in runs on loopback with the app's `url` setting pointed at it, and the device stand-ins hold
 * stubs/data/device.json (or the file named by the system property `device`).
 * After the launch and after each step it prints the texts on screen; at the end it writes the window to target/start.png.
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
        val server = AppHost.startStandIns(System.getProperty("device")?.let(::File))
        val host = AppHost(intent)
        show(host, 0, "start")
        actions.forEachIndexed { i, step ->
            val (verb, arg) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> host.tap(arg)
                "type" -> host.type(arg)
                "back" -> host.back()
                "allow" -> host.answerRequest(true)
                "deny" -> host.answerRequest(false)
                else -> error("unknown step \"$step\"")
            }
            show(host, i + 1, step)
        }
        println("window: " + host.screenshot(File("target/start.png")).path)
        AppHost.closeAll()
        server.stop()
    }

    private fun show(host: AppHost, n: Int, step: String) {
        println("== $n: $step")
        host.texts().forEach { println("   $it") }
    }
}
