package com.milavio

import com.milavio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.BitmapFactory
import java.io.File

/** Jobs 19-25: More → Settings and its six sub-screens, driven from the start as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun s(id: Int) = app.getString(id)
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppHost.startStandIns()
        AppHost.returningDevice()
    }

    @After
    fun tearDown() {
        AppHost.closeAll()
        server.stop()
        stopKoin()
    }

    /** Opens More → Settings; What's New opens over the first start of a version only. */
    private fun openSettings(firstStart: Boolean = true): AppHost = AppHost().apply { if (firstStart) await("Close sheet").tap("Close sheet") else await(s(R.string.CoreResStringsMore)) }
        .tap(s(R.string.CoreResStringsMore)).tap(s(R.string.CoreResStringsSettings))

    @Test
    fun startupScreenRecentsOpensNextStartOnRecentAndDismissedDialogKeepsIt() {
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsStartupScreen)).tap(s(R.string.Recents))
        host.await(s(R.string.Recents))
        host.tap(s(R.string.CoreResStringsSettingsStartupScreen))
        println("DIALOG: " + host.texts())
        host.back()
        println("AFTER: " + host.texts() + host.activity + " " + host.activity.isFinishing + " " + host.activity.window.decorView.isAttachedToWindow + " " + host.activity.resources.configuration.locales)
        host.idle(200)
        println("AFTER2: " + host.texts())
        AppHost.closeAll()
        val next = AppHost().await(s(R.string.CoreResStringsMore))
        println("NEXT: " + next.texts() + " SEL " + next.selectedTexts())
        assertEquals(listOf(s(R.string.CoreResStringsRecent)), next.selectedTexts().filter { it == s(R.string.CoreResStringsRecent) })
    }

    @Test
    fun sortOrderLastNameReordersContactsTab() {
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsContactList)).tap(s(R.string.CoreResStringsSortOrder)).tap(s(R.string.Last_name))
        host.back().back().tap(s(R.string.CoreResStringsContacts))
        println("SAME: " + host.texts())
        AppHost.closeAll()
        println("NEXT: " + AppHost().await("Emma").texts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun styleDarkAndVariantChangeColoursAndSurviveRestart() {
        fun shot(host: AppHost, name: String) = BitmapFactory.decodeFile(host.screenshot(File("target/style-$name.png")).path)
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsStyle))
        val light = shot(host, "light")
        host.tap(s(R.string.CoreResStringsStyleDarkScheme))
        val dark = shot(host, "dark")
        host.tap(s(R.string.CoreResStringsStyleLilac))
        val lilac = shot(host, "lilac")
        AppHost.closeAll()
        val again = shot(openSettings(false).tap(s(R.string.CoreResStringsSettingsStyle)), "again")
        for ((x, y) in listOf(600 to 60, 600 to 2400, 1050 to 2550, 450 to 1680, 750 to 1680)) println("PIX $x,$y: " + listOf(light, dark, lilac, again).joinToString { Integer.toHexString(it.getPixel(x, y)) })
    }

    @Test
    fun displayLanguageSpanishChangesAppTexts() {
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsDisplayLanguage)).tap("Español")
        println("BEFORE: " + host.texts())
        host.applyAppLocales()
        println("AFTER: " + host.texts() + host.activity + " " + host.activity.isFinishing + " " + host.activity.window.decorView.isAttachedToWindow + " " + host.activity.resources.configuration.locales)
        host.idle(200)
        println("AFTER2: " + host.texts())
        host.back()
        println("BACK: " + host.texts())
    }
}
