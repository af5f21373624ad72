package com.milavio

import android.app.Activity
import android.app.role.RoleManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import com.milavio.logic.PackageLogic
import com.milavio.stubs.backend.BackendServer
import com.milavio.stubs.credentials.GoogleSignInStandIn
import com.milavio.stubs.device.installDevice
import com.milavio.utils.UrlUtilsBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowRoleManager
import org.robolectric.shadows.ShadowServiceManager
import java.io.File
import java.time.Duration

/**
 * Does the Android host's part under Robolectric: launches MainActivity as the launcher would, finds what is on
 * screen through the Compose semantics tree, acts as the user (tap, type, back, answer permission and role
 * requests) and takes screenshots. SimplerApplication is created from the manifest by Robolectric itself.
 */
class AppHost(intent: Intent? = null) {
    val controller: ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent ?: launcherIntent())
    val activity: MainActivity get() = controller.get()
    private var answered: Any? = null

    init {
        bindDeclaredServices()
        controller.setup()
        open += this
        idle()
    }

    /**
     * Runs the service that the app bound at its start (Firebase Sessions' own, declared in the manifest) and hands its
     * binder to the app's connection, as Android would; Robolectric connects such binds with a null binder.
     */
    private fun bindDeclaredServices() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        val bound = shadowOf(app).allStartedServices.filter { it.component?.packageName == app.packageName }
        bound.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
            shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(intent.component, binder) }
        }
    }

    /** Lets app time pass on the main looper, and real time for the app's background threads. */
    fun idle(rounds: Int = 40) = repeat(rounds) {
        // as Compose's own test rule does: Compose's process-wide sender of state changes runs on the main looper,
        // which Robolectric clears between tests
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    /** Waits (in app time) until [text] is on screen, or fails with what is there instead. */
    fun await(text: String, rounds: Int = 300): AppHost {
        repeat(rounds) { if (texts().any { text in it }) return this; idle(4) }
        error("\"$text\" is not on screen; texts: ${texts()}")
    }

    private fun roots(): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // dialogs and bottom sheets are windows of their own
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .forEach(::walk)
        return found
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }
        // as Compose's own test rule does, lay out what was composed since the last frame before reading it
        return roots().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
    }

    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts and content descriptions on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.labels() }

    /** The texts inside selected elements (tabs, chips, radio buttons). */
    fun selectedTexts(): List<String> {
        fun SemanticsNode.all(): List<String> = labels() + children.flatMap { it.all() }
        return nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.flatMap { it.all() }
    }

    /** Taps the clickable element that shows [label] (itself or its nearest clickable ancestor); the [last] one: in the topmost window. */
    fun tap(label: String, last: Boolean = false): AppHost {
        val all = if (last) nodes().reversed() else nodes()
        val node = all.firstOrNull { n -> n.labels().any { it == label } }
            ?: all.firstOrNull { n -> n.labels().any { label in it } }
            ?: error("\"$label\" is not on screen; texts: ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val click = n?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("\"$label\" is not clickable")
        click()
        idle()
        return this
    }

    /** Taps the first clickable element after [label] in tree order (a button that shows no text of its own). */
    fun tapAfter(label: String): AppHost {
        val all = nodes()
        val at = all.indexOfLast { n -> n.labels().any { label == it } }.takeIf { it >= 0 } ?: error("\"$label\" is not on screen; texts: ${texts()}")
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
        return this
    }

    /** Flips the switch or check box in the row that shows [label]. */
    fun toggle(label: String): AppHost {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        var n: SemanticsNode? = nodes().firstOrNull { it.labels().any { l -> label in l } } ?: error("\"$label\" is not on screen; texts: ${texts()}")
        while (n != null && n.all().none { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }) n = n.parent
        n!!.all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
        return this
    }

    /** Types into the focused text field, or the first one on screen. */
    fun type(text: String): AppHost {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: fields.firstOrNull() ?: error("no text field on screen; texts: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
        return this
    }

    fun back(): AppHost {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        return this
    }

    /** Answers the newest runtime permission or role request as a user would: [allow] or deny. */
    fun answerRequest(allow: Boolean): AppHost {
        val shadow = shadowOf(activity)
        val roleRequest = shadow.nextStartedActivityForResult
        if (roleRequest != null && roleRequest.intent.action == "android.app.role.action.REQUEST_ROLE") {
            val role = roleRequest.intent.getStringExtra("android.intent.extra.ROLE_NAME")!!
            if (allow) shadowOf(activity.getSystemService(RoleManager::class.java) as RoleManager)
                .let { (it as ShadowRoleManager).addHeldRole(role) }
            shadow.receiveResult(roleRequest.intent, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        } else {
            val request = shadow.lastRequestedPermission?.takeIf { it !== answered } ?: error("no permission or role request is open")
            answered = request
            if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
            val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result }
            )
        }
        idle()
        return this
    }

    /** Draws the window (real drawing under @GraphicsMode(NATIVE)) into [file] as a PNG. */
    fun screenshot(file: File): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        private val open = mutableListOf<AppHost>()

        /**
         * Leaves every activity a test opened, as the user would, so that no frame is left pending: Compose's main
         * dispatcher outlives the test, and a frame that Robolectric drops between tests would stall the next one.
         */
        fun closeAll() {
            open.forEach { it.controller.pause().stop().destroy(); it.idle() }
            open.clear()
        }

        /**
         * Starts what the app reaches outside itself: the backend stand-in behind its `url` setting, the device's data,
         * and the sign-in stand-in where CredentialManager looks for a provider (a service's meta-data in the package)
         * when the device has no credential system service.
         */
        fun startStandIns(deviceFile: File? = null): BackendServer = BackendServer().start().also { server ->
            UrlUtilsBase.setUrl(server.baseUrl)
            // Retrofit delivers callbacks on the main thread where it finds Android's VM (by its name), as on a device
            System.getProperties().let { p -> val vm = p.getProperty("java.vm.name")
                p.setProperty("java.vm.name", "Dalvik"); Class.forName("retrofit2.Platform"); p.setProperty("java.vm.name", vm) }
            // Android creates the app's declared content providers at its start: androidx.startup's runs WorkManager's initializer
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.milavio.androidx-startup")
            installDevice(deviceFile)
            val app = RuntimeEnvironment.getApplication()
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName; name = GoogleSignInStandIn::class.java.name
                metaData = Bundle().apply { putString(GoogleSignInStandIn.META_KEY, name) }
            })
        }

        /** A device whose first run is over: the app recorded it, and the user allowed the permissions and roles it asked for. */
        fun returningDevice() {
            val app = RuntimeEnvironment.getApplication()
            PackageLogic.getInstance().setFirstRun(false)
            val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            shadowOf(app).grantPermissions(*asked.orEmpty())
            val roles = shadowOf(app.getSystemService(RoleManager::class.java)) as ShadowRoleManager
            listOf(RoleManager.ROLE_DIALER, RoleManager.ROLE_CALL_SCREENING).forEach(roles::addHeldRole)
        }

        fun launcherIntent(): Intent =
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
    }
}
