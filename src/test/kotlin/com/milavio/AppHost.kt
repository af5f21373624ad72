package com.milavio

import android.app.Activity
import android.app.role.RoleManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Intents
import android.provider.ContactsContract.RawContacts
import android.view.MotionEvent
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
import com.milavio.logic.PackageLogic
import com.milavio.stubs.backend.BackendServer
import com.milavio.stubs.device.installDevice
import com.milavio.utils.UrlUtilsBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowRoleManager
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

    /** Taps the clickable element that shows [label] (itself or its nearest clickable ancestor). */
    fun tap(label: String): AppHost {
        val node = nodes().firstOrNull { n -> n.labels().any { it == label } }
            ?: nodes().firstOrNull { n -> n.labels().any { label in it } }
            ?: error("\"$label\" is not on screen; texts: ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: touch(node)
        idle()
        return this
    }

    /** A finger's press and lift on [node], for elements that read raw gestures instead of clicks (dial keys). */
    private fun touch(node: SemanticsNode) {
        fun SemanticsNode.holds(): Boolean = id == node.id && boundsInWindow == node.boundsInWindow || children.any { it.holds() }
        val view = roots().first { it.semanticsOwner.unmergedRootSemanticsNode.holds() }.view
        val (x, y) = node.boundsInWindow.center.let { it.x to it.y }
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(1)
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Plays the device's contacts editor that the app opened to add a number: the user names it [name] and saves. */
    fun saveInContactsEditor(name: String): AppHost {
        val request = shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intents.Insert.ACTION }
            ?: error("the contacts editor is not open")
        fun row(mime: String, vararg values: Pair<String, Any>) = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .withValueBackReference(Data.RAW_CONTACT_ID, 0).withValue(Data.MIMETYPE, mime)
            .apply { values.forEach { (k, v) -> withValue(k, v) } }.build()
        activity.contentResolver.applyBatch(ContactsContract.AUTHORITY, arrayListOf(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).build(),
            row(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to name),
            row(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to request.intent.getStringExtra(Intents.Insert.PHONE)!!, Phone.TYPE to Phone.TYPE_MOBILE)))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        return this
    }

    /** Long-presses the element that shows [label] (itself or its nearest long-clickable ancestor). */
    fun longPress(label: String): AppHost {
        var n: SemanticsNode? = nodes().firstOrNull { n -> n.labels().any { it == label } } ?: error("\"$label\" is not on screen; texts: ${texts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnLongClick) == null) n = n.parent
        (n?.config?.getOrNull(SemanticsActions.OnLongClick)?.action ?: error("\"$label\" is not long-clickable"))()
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

        /** Starts what the app reaches outside itself: the backend stand-in behind its `url` setting, and the device's data. */
        fun startStandIns(deviceFile: File? = null): BackendServer = BackendServer().start().also { server ->
            UrlUtilsBase.setUrl(server.baseUrl)
            installDevice(deviceFile)
            // the device's contacts editor, another app, takes the app's requests to add a contact
            val editor = ComponentName("com.android.contacts", "com.android.contacts.ContactEditorActivity")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
                addActivityIfNotPresent(editor)
                addIntentFilterForActivity(editor, IntentFilter(Intents.Insert.ACTION, RawContacts.CONTENT_TYPE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            }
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
