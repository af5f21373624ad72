package com.milavio

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.fragment.app.Fragment
import com.milavio.fragment_launcher.impl.FragmentLauncherActivity
import java.io.File
import java.lang.reflect.Modifier

/** Every activity the manifest declares, started by an explicit intent as Android would, opens its screen. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest : AppTest() {
    @Test
    fun everyDeclaredActivityOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // a locked phone, where the call screen shows over the keyguard (Robolectric's keyguard refuses a null callback when unlocked)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        AppHost() // the app's own start first: it binds the services the app starts with, as Android would
        AppHost.closeAll()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val failed = declared.mapNotNull { info ->
            runCatching {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<Activity>
                val intent = Intent().setClassName(app, info.name)
                // the only extra an activity can't open without: which fragment FragmentLauncherImpl hands it
                intent.putExtra(FragmentLauncherActivity.FRAGMENT_CLASS_KEY, Fragment::class.java)
                val controller = Robolectric.buildActivity(type, intent).setup()
                shadowOf(Looper.getMainLooper()).idle()
                val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
                // the call screen closes itself when no call is in progress
                check(controller.get().isFinishing || (content?.childCount ?: 0) > 0) { "nothing on screen" }
                controller.pause().stop().destroy()
            }.exceptionOrNull()?.let { "${info.name}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
        assertEquals(emptyList<String>(), compiledActivities() - declared.map { it.name }.toSet())
    }

    /** The app's own activity classes in the build, each of which Android can only start when the manifest declares it. */
    private fun compiledActivities(): List<String> {
        val root = File(javaClass.classLoader!!.getResource("com/milavio/MainActivity.class")!!.toURI()).parentFile.parentFile.parentFile
        return root.resolve("com/milavio").walk().filter { it.name.endsWith(".class") && '$' !in it.name }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { name ->
                val type = runCatching { Class.forName(name, false, javaClass.classLoader) }.getOrNull()
                type != null && Activity::class.java.isAssignableFrom(type) && !Modifier.isAbstract(type.modifiers)
            }.toList()
            .let { found -> found.filter { name -> found.none { Class.forName(it).superclass.name == name } } } // not base classes
    }
}
