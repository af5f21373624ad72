package com.milavio

import android.graphics.BitmapFactory
import android.provider.Settings
import android.view.View
import com.milavio.model.local.repositories.FtsContactsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** More → Settings and its six sub-screens, driven from the start as a user would on a returning device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest : AppTest() {
    private fun s(id: Int) = app.getString(id)

    /** Starts the app and opens More → Settings; What's New opens over the first start of a version only. */
    private fun openSettings(firstStart: Boolean = true): AppHost = AppHost()
        .apply { if (firstStart) await("Close sheet").tap("Close sheet") else await(s(R.string.CoreResStringsMore)) }
        .tap(s(R.string.CoreResStringsMore)).tap(s(R.string.CoreResStringsSettings))

    @Test
    fun eachSubScreenOpensFromSettingsAndBackAndMissedCallsOpensNotificationAccess() {
        val host = openSettings()
        mapOf(R.string.CoreResStringsSettingsDisplayLanguage to "Español", R.string.CoreResStringsSettingsStyle to s(R.string.CoreResStringsStyleLilac),
            R.string.CoreResStringsSettingsCallerId to s(R.string.CoreResStringsShowUnknownCallers),
            R.string.CoreResStringsSettingsContactList to s(R.string.CoreResStringsSortOrder),
            R.string.CoreResStringsSettingsDialer to s(R.string.CoreResStringsToneOnKeypress),
            R.string.CoreResStringsSettingsNotifications to s(R.string.CoreResStringsMissedCallsNotifications)
        ).forEach { (item, shown) ->
            host.tap(s(item)).await(shown)
            assertFalse(s(R.string.CoreResStringsSettingsStartupScreen) in host.texts())
            host.back().await(s(R.string.CoreResStringsSettingsStartupScreen))
        }
        host.tap(s(R.string.CoreResStringsSettingsNotifications)).tap(s(R.string.CoreResStringsMissedCallsNotifications))
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(host.activity).nextStartedActivity?.action)
    }

    @Test
    fun startupScreenRecentsOpensNextStartOnRecentAndDismissedDialogKeepsIt() {
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsStartupScreen)).tap(s(R.string.Recents))
        assertFalse(s(R.string.Favorites) in host.texts()) // a choice closes the dialog
        host.tap(s(R.string.CoreResStringsSettingsStartupScreen)).await(s(R.string.Last_used_screen)).back() // dismissed
        assertFalse(s(R.string.Last_used_screen) in host.texts())
        assertTrue(s(R.string.Recents) in host.texts())
        AppHost.closeAll()
        val next = AppHost().await(s(R.string.CoreResStringsMore))
        assertTrue(s(R.string.CoreResStringsRecent) in next.selectedTexts())
    }

    @Test
    fun displayLanguageSpanishThenArabicRightToLeftThenEnglishChangeAppTexts() {
        val host = openSettings().await("Startup screen").tap("Display language").tap("Español").applyAppLocales().back()
        host.await("Pantalla de inicio")
        assertTrue(host.texts().containsAll(listOf("Ajustes", "Estilo", "Contactos", "Más")))
        assertFalse("Startup screen" in host.texts())
        host.tap("Idioma").tap("العربية").applyAppLocales().back().await("شاشة البدء")
        assertTrue(host.texts().containsAll(listOf("الإعدادات", "النمط", "جهات الاتصال", "المزيد")))
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.activity.window.decorView.layoutDirection)
        host.tap("اللغة").tap("English").applyAppLocales().back().await("Startup screen")
        assertTrue(host.texts().containsAll(listOf("Settings", "Contacts", "More")))
        assertEquals(View.LAYOUT_DIRECTION_LTR, host.activity.window.decorView.layoutDirection)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun styleDarkAndLilacChangeColoursAndSurviveRestart() {
        fun AppHost.background() = BitmapFactory.decodeFile(screenshot(File("target/settings-style.png")).path).getPixel(600, 60)
        fun Int.luminance() = (this shr 16 and 0xff) + (this shr 8 and 0xff) + (this and 0xff)
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsStyle))
        val light = host.background()
        val dark = host.tap(s(R.string.CoreResStringsStyleDarkScheme)).background()
        val lilac = host.tap(s(R.string.CoreResStringsStyleLilac)).background()
        assertTrue(dark.luminance() < light.luminance() / 2)
        assertNotEquals(dark, lilac)
        AppHost.closeAll()
        assertEquals(lilac, openSettings(firstStart = false).tap(s(R.string.CoreResStringsSettingsStyle)).background())
    }

    @Test
    fun callerIdAndDialerSwitchesAreKeptAndUnknownCallersOffTurnsCallerDetailsOff() {
        val unknown = s(R.string.CoreResStringsShowUnknownCallers)
        val details = s(R.string.CoreResStringsShowCallerDetailsAfterCall)
        val vibrate = s(R.string.CoreResStringsVibrateOnKeypress)
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsCallerId))
        assertTrue(host.isOn(unknown) && host.isOn(details))
        host.toggle(unknown).back().tap(s(R.string.CoreResStringsSettingsCallerId))
        assertFalse(host.isOn(unknown) || host.isOn(details))
        host.back().tap(s(R.string.CoreResStringsSettingsDialer))
        val vibrating = host.isOn(vibrate)
        host.toggle(vibrate).back().tap(s(R.string.CoreResStringsSettingsDialer))
        assertEquals(!vibrating, host.isOn(vibrate))
    }

    @Test
    fun dialerT9LanguageIsKeptOnNextStartAndKeysTheContactsSearch() {
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsDialer)).tap(s(R.string.CoreResStringsT9Language)).tap("Russian")
        assertTrue("Russian" in host.texts() && "English" !in host.texts())
        AppHost.closeAll()
        val next = openSettings(firstStart = false).tap(s(R.string.CoreResStringsSettingsDialer)).await(s(R.string.CoreResStringsMissedCallsNotifications))
        assertTrue("Russian" in next.texts())
        // the contacts search's index finds Emma by name, but no longer by her keys in English, 3662
        val found = { query: String -> FtsContactsRepository(app).getFtsContactsList(query).orEmpty().any { it.name == "Emma Carter" } }
        assertTrue(found("Emma") && !found("3662"))
    }

    @Test
    fun sortOrderByLastNameReordersContactsTab() {
        val host = openSettings().tap(s(R.string.CoreResStringsSettingsContactList))
            .tap(s(R.string.CoreResStringsSortOrder)).tap(s(R.string.Last_name))
        host.await(s(R.string.Last_name)).back().back().tap(s(R.string.CoreResStringsContacts))
        host.controller.pause().stop().restart().start().resume() // the user leaves the app and comes back
        host.await("Sophia Martinez")
        val texts = host.texts()
        assertTrue(texts.indexOf("Liam Brooks") < texts.indexOf("Emma Carter"))
    }
}
