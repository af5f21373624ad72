package com.milavio

import android.app.Activity
import android.app.KeyguardManager
import android.app.role.RoleManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentProviderOperation
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.PixelCopy
import android.provider.ContactsContract
import android.provider.Settings
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Intents
import android.provider.ContactsContract.RawContacts
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.startup.InitializationProvider
import com.milavio.logic.PackageLogic
import com.milavio.logic.CallerIdLogic
import com.milavio.logic.SettingsLogic
import com.milavio.logic.UserManager
import com.milavio.stubs.backend.BackendServer
import com.milavio.stubs.credentials.GoogleSignInStandIn
import com.milavio.stubs.device.installDevice
import com.milavio.utils.UrlUtilsBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowRoleManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * Does the Android host's part under Robolectric: launches MainActivity as the launcher would, finds what is on
 * screen through the Compose semantics tree, acts as the user (tap, type, back, answer permission and role
 * requests) and takes screenshots. SimplerApplication is created from the manifest by Robolectric itself.
 */
class AppHost(intent: Intent? = null) {
    var controller: ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent ?: launcherIntent())
        private set
    val activity: MainActivity get() = controller.get()
    private val followed = mutableListOf<ActivityController<Activity>>()
    /** The activity whose window is read and acted on: the last one [follow]ed, else MainActivity. */
    val shown: Activity get() = followed.lastOrNull()?.get() ?: activity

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

    /** Runs the services the app started (foreground or not) as Android would: created, then given their start intent. */
    fun runStartedServices() {
        val app = RuntimeEnvironment.getApplication()
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.packageName == app.packageName }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }
        idle()
    }

    /**
     * Lets app time pass on the main looper, and real time for the app's background threads. Each frame also lays out
     * what was composed, as a device's draw pass does (Robolectric draws no window), so what that layout changes
     * (sizes measured on the first pass) is composed and laid out again before the next step reads the screen.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle(rounds: Int = 40) = repeat(rounds) {
        // as Compose's own test rule does: Compose's process-wide sender of state changes runs on the main looper,
        // which Robolectric clears between tests
        Snapshot.sendApplyNotifications()
        roots().filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    /** Waits (in app time) until [text] is on screen, or fails with what is there instead. */
    fun await(text: String, rounds: Int = 300): AppHost {
        repeat(rounds) { if (texts().any { text in it }) return this; idle(4) }
        error("\"$text\" is not on screen; texts: ${texts()}")
    }

    /** Opens [started], else the activity the app started last (from any of its components), as Android would, and reads its window from then on. */
    fun follow(started: Intent? = null): AppHost {
        val intent = started ?: generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.lastOrNull()
            ?: error("no activity was started")
        // Android lets an activity ask to dismiss an unlocked keyguard with no callback; Robolectric's keyguard only when locked
        val manager = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)!!
        val (keyguard, unlocked) = shadowOf(manager) to !manager.isKeyguardLocked
        if (unlocked) keyguard.setKeyguardLocked(true)
        @Suppress("UNCHECKED_CAST")
        followed += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        if (unlocked) keyguard.setKeyguardLocked(false)
        idle()
        return this
    }

    /**
     * After a step of the start command: closes the followed activities that finished, opens each activity of the app
     * that was started since (or hands the intent to the open one of its class, as a single-top launch does), and
     * returns the intents meant for other apps (the system's requests among them stay open for [answerRequest]).
     */
    fun openStarted(): List<Intent> {
        val app = RuntimeEnvironment.getApplication()
        followed.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); followed -= it }
        val others = mutableListOf<Intent>()
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { intent ->
            val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(app, it.name) }
            val open = (followed + controller).lastOrNull { it.get().javaClass.name == target?.className && !it.get().isFinishing }
            when {
                // a call is placed by the system's Telecom, though the dialer lists the action too
                target == null || target.packageName != app.packageName || intent.action == Intent.ACTION_CALL -> others += intent
                open != null -> open.newIntent(intent)
                // the app's restart: its finishing launcher activity started a new one, whose task replaces the old one
                target.className == MainActivity::class.java.name -> {
                    (followed.reversed() + controller).forEach { it.pause().stop().destroy() }
                    followed.clear()
                    controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
                }
                else -> follow(Intent(intent).setComponent(target))
            }
        }
        idle()
        return others
    }

    /** Every view of the windows on screen: dialogs, bottom sheets and the app's overlays drawn over other apps are windows of their own. */
    private fun views(): List<View> {
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        val overlays = WindowManagerGlobal.getInstance().windowViews
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
        return (listOf(shown.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + overlays)
            .flatMap(::walk)
    }

    private fun roots(): List<ViewRootForTest> = views().filterIsInstance<ViewRootForTest>()

    /** The texts shown by the View-based screens (the older screens and the stand-ins' screens). */
    private fun textViews(): List<TextView> = views().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(from: List<ViewRootForTest> = roots()): List<SemanticsNode> {
        fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }
        // as Compose's own test rule does, lay out what was composed since the last frame before reading it, and let the
        // main looper start what that layout composed (a newly shown list item's effects), as a device does before a touch
        return from.onEach { it.measureAndLayoutForTest() }.also { shadowOf(Looper.getMainLooper()).idle() }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
    }

    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts and content descriptions on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.labels() } + textViews().map { it.text.toString() }

    /** The texts inside selected elements (tabs, chips, radio buttons). */
    fun selectedTexts(): List<String> {
        fun SemanticsNode.all(): List<String> = labels() + children.flatMap { it.all() }
        return nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.flatMap { it.all() }
    }

    /**
     * The element that shows [label] among [all]: one that shows exactly it before one whose text holds it, and among
     * those of the first one's window, one that a finger presses (a click action, or a press shown: dial keys).
     */
    private fun find(label: String, all: List<SemanticsNode>): SemanticsNode? {
        fun SemanticsNode.pressable() = generateSequence(this) { it.parent }.any { SemanticsActions.OnClick in it.config } ||
            generateSequence(layoutInfo) { it.parentInfo }.any { l -> l.getModifierInfo().any { "Indication" in it.modifier.javaClass.simpleName } }
        val matches = all.filter { n -> n.labels().any { it == label } }.ifEmpty { all.filter { n -> n.labels().any { label in it } } }
        return matches.firstOrNull { it.root == matches[0].root && it.pressable() } ?: matches.firstOrNull()
    }

    /** Where [label] is drawn in this element's text (a link in a longer text), else its centre. */
    private fun SemanticsNode.spot(label: String): Offset {
        val at = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }?.indexOf(label) ?: -1
        if (at < 0 || SemanticsActions.GetTextLayoutResult !in config) return boundsInRoot.center
        val text = mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0]
        return positionInRoot + text.getBoundingBox(at + label.length / 2).center
    }

    /** Clicks [node] (the control [what]) as a finger does: a disabled control does nothing, and the output says so. */
    private fun click(node: SemanticsNode, what: String) =
        if (SemanticsProperties.Disabled in node.config) println("   $what is disabled: nothing happens") else node.config[SemanticsActions.OnClick].action!!()

    /**
     * Taps the clickable element that shows [label] (itself or its nearest clickable ancestor), in an open dialog first; the
     * [last] one: in the topmost window. One that reads touches is touched where [label] is drawn (a link in a longer text).
     */
    fun tap(label: String, last: Boolean = false): AppHost {
        val all = if (last) nodes().reversed() else nodes(roots().takeLast(1)) + nodes() // the topmost window (an open dialog) first
        val node = find(label, all) ?: return tapView(label)
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        if (n != null) click(n, "\"$label\"") else touch(node, node.spot(label))
        idle()
        return this
    }

    /** Taps the View that shows [label] (a TextView or its nearest clickable ancestor), on a View-based screen. */
    private fun tapView(label: String): AppHost {
        var v: View? = textViews().let { all -> all.firstOrNull { it.text.toString() == label } ?: all.firstOrNull { label in it.text.toString() } }
            ?: error("\"$label\" is not on screen; texts: ${texts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        if (v?.isEnabled == false) println("   \"$label\" is disabled: nothing happens") else (v ?: error("\"$label\" is not clickable")).performClick()
        idle()
        return this
    }

    /** A finger's press at [at] in [node]'s window, held [hold] ms, and lift, for elements that read gestures rather than clicks (dial keys, links). */
    private fun touch(node: SemanticsNode, at: Offset = node.boundsInRoot.center, hold: Long = 0) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            (node.root as ViewRootForTest).view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            idle(2)
            // Compose times a long press on a clock of real time (its UI dispatcher has no delays of its own)
            if (action == MotionEvent.ACTION_DOWN && hold > 0) Thread.sleep(hold).also { idle(hold.toInt() / 50) }
        }
    }

    /** Taps the clickable element nearest above (or [below]) the one showing [label]: an icon button known by its caption or place. */
    fun tapIconNear(label: String, below: Boolean = false): AppHost {
        val all = nodes()
        val at = (all.firstOrNull { n -> n.labels().any { it == label } } ?: error("\"$label\" is not on screen; texts: ${texts()}")).boundsInRoot
        val gap = { r: androidx.compose.ui.geometry.Rect -> if (below) r.top - at.bottom else at.top - r.bottom }
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && gap(it.boundsInRoot) >= 0 }
            .minWithOrNull(compareBy({ gap(it.boundsInRoot) }, { kotlin.math.abs(it.boundsInRoot.center.x - at.center.x) }))
            ?.let { click(it, "the button next to \"$label\"") } ?: error("no button next to \"$label\"")
        idle()
        return this
    }

    /**
     * Taps the [index]th clickable element that shows no text (an icon button), among those beside [beside] (in the
     * nearest enclosing element that holds any), or on the whole screen.
     */
    fun tapIcon(index: Int = 0, beside: String? = null): AppHost {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun icons(within: List<SemanticsNode>) = within.flatMap { it.all() }.distinct()
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.all().all { n -> n.labels().isEmpty() } }
        var scope = listOfNotNull(beside?.let { b -> nodes().firstOrNull { it.labels().contains(b) } ?: error("\"$b\" is not on screen") })
        while (scope.isNotEmpty() && icons(scope).isEmpty()) scope = listOfNotNull(scope[0].parent)
        val found = icons(scope.ifEmpty { nodes() })
        click(found.getOrNull(index) ?: error("no icon #$index; texts: ${texts()}"), "icon #$index")
        idle()
        return this
    }

    /** Drags a finger from the element showing [from] toward the one showing [to], twice as far (a slider's swipe). */
    @OptIn(ExperimentalComposeUiApi::class)
    fun swipe(from: String, to: String): AppHost {
        for (root in roots().onEach { it.measureAndLayoutForTest() }) {
            fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }
            val all = root.semanticsOwner.unmergedRootSemanticsNode.flatten()
            val a = all.firstOrNull { n -> n.labels().any { it == from } }?.boundsInRoot?.center ?: continue
            val b = all.first { n -> n.labels().any { it == to } }.boundsInRoot.center
            val t0 = SystemClock.uptimeMillis()
            (0..11).forEach { i ->
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val x = a.x + (b.x - a.x) * 2 * minOf(i, 10) / 10
                MotionEvent.obtain(t0, t0 + i * 16L, action, x, a.y, 0).also { root.view.dispatchTouchEvent(it) }.recycle()
                idle(1)
            }
            idle()
            return this
        }
        error("\"$from\" is not on screen; texts: ${texts()}")
    }

    /** Scrolls the screen's list down until [text] shows (lists compose only what is on screen). */
    fun scrollTo(text: String): AppHost {
        repeat(20) {
            if (texts().any { text in it }) return this
            nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 800f)
            idle(4)
        }
        error("\"$text\" is not on screen after scrolling; texts: ${texts()}")
    }

    /**
     * Plays the device's contacts editor that the app opened to add a number or to edit a contact: the user names it
     * [name] and saves (a new raw contact with the number, or the edited contact's name replaced in its raw contact).
     */
    fun saveInContactsEditor(name: String): AppHost {
        val request = shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action in listOf(Intents.Insert.ACTION, Intent.ACTION_EDIT) }
            ?: error("the contacts editor is not open")
        val raw = request.intent.data?.let { contact -> activity.contentResolver.query(RawContacts.CONTENT_URI, arrayOf(RawContacts._ID),
            "${RawContacts.CONTACT_ID}=?", arrayOf(contact.lastPathSegment), null)!!.use { it.moveToFirst(); it.getLong(0) } }
        fun row(mime: String, vararg values: Pair<String, Any>) = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .apply { if (raw != null) withValue(Data.RAW_CONTACT_ID, raw) else withValueBackReference(Data.RAW_CONTACT_ID, 0) }
            .withValue(Data.MIMETYPE, mime).apply { values.forEach { (k, v) -> withValue(k, v) } }.build()
        val ops = arrayListOf(raw?.let { ContentProviderOperation.newDelete(Data.CONTENT_URI)
                .withSelection("${Data.RAW_CONTACT_ID}=? AND ${Data.MIMETYPE}=?", arrayOf("$it", StructuredName.CONTENT_ITEM_TYPE)).build() }
                ?: ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).build(),
            row(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to name))
        request.intent.getStringExtra(Intents.Insert.PHONE)?.let { ops += row(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to it, Phone.TYPE to Phone.TYPE_MOBILE) }
        activity.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        return this
    }

    /** Long-presses the element that shows [label] (itself or its nearest long-clickable ancestor; else a finger holds it, as dial keys read). */
    fun longPress(label: String): AppHost {
        val node = find(label, nodes()) ?: error("\"$label\" is not on screen; texts: ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnLongClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnLongClick)?.action?.invoke() ?: touch(node, hold = node.layoutInfo.viewConfiguration.longPressTimeoutMillis + 100)
        idle()
        return this
    }

    /** The switch in the row that shows [label]. */
    private fun switchBeside(label: String): SemanticsNode {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        var n: SemanticsNode? = nodes().firstOrNull { it.labels().contains(label) } ?: error("\"$label\" is not on screen; texts: ${texts()}")
        while (n != null) n.all().firstOrNull { SemanticsProperties.ToggleableState in it.config }?.let { return it } ?: run { n = n!!.parent }
        error("no switch beside \"$label\"")
    }

    fun isOn(label: String): Boolean = switchBeside(label).config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /** Flips the switch in the row that shows [label]. */
    fun toggle(label: String): AppHost {
        click(switchBeside(label), "the switch beside \"$label\"")
        idle()
        return this
    }

    /** Taps the nearest clickable element that starts right of where [label] starts, in its row (an icon-only button beside or inside it); topmost window first. */
    fun tapBeside(label: String): AppHost {
        for (root in roots().reversed()) {
            val all = root.semanticsOwner.unmergedRootSemanticsNode.let { r -> generateSequence(listOf(r)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
            val at = all.lastOrNull { n -> n.labels().any { it == label } }?.boundsInRoot ?: continue
            click(all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left > at.left && it.boundsInRoot.center.y in at.top..at.bottom }
                .minByOrNull { it.boundsInRoot.left } ?: error("nothing clickable beside \"$label\""), "the button beside \"$label\"")
            idle()
            return this
        }
        error("\"$label\" is not on screen; texts: ${texts()}")
    }

    /** Drags a finger from the element showing [from] onto the one showing [to] and a quarter beyond, in small steps (reordering). */
    fun drag(from: String, to: String): AppHost {
        val root = roots().first()
        val all = nodes()
        fun at(label: String) = (all.firstOrNull { n -> n.labels().any { it == label } } ?: error("\"$label\" is not on screen; texts: ${texts()}")).boundsInRoot.center
        val (a, b) = at(from).let { a -> a to a + (at(to) - a) * 1.25f }
        val t0 = SystemClock.uptimeMillis()
        (0..21).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val f = minOf(i, 20) / 20f
            MotionEvent.obtain(t0, t0 + i * 16L, action, a.x + (b.x - a.x) * f, a.y + (b.y - a.y) * f, 0).also { root.view.dispatchTouchEvent(it) }.recycle()
            idle(1)
        }
        idle()
        return this
    }

    /** Taps the first clickable element after [label] in tree order (a button that shows no text of its own). */
    fun tapAfter(label: String): AppHost {
        val all = nodes()
        val at = all.indexOfLast { n -> n.labels().any { label == it } }.takeIf { it >= 0 } ?: error("\"$label\" is not on screen; texts: ${texts()}")
        click(all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }, "the button after \"$label\"")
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

    /** The address of the page in the web sheet that shows over the screen, if one does. */
    fun webPage(): String? = views().filterIsInstance<WebView>().lastOrNull()?.let { shadowOf(it).lastLoadedUrl }

    /** Presses Back: the topmost dialog takes it if one is showing, else the activity. */
    fun back(): AppHost {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.onBackPressed()
            ?: (shown as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: shown.onBackPressed()
        idle()
        return this
    }

    /**
     * Android's part when the app sets its own languages (LocaleManager, API 33+), which Robolectric leaves out: the
     * device configuration takes the app's first language and the activity restarts in it (when it changed).
     */
    fun applyAppLocales(): AppHost {
        val locales = activity.getSystemService(LocaleManager::class.java)!!.applicationLocales
        if (!locales.isEmpty && locales[0].language != Resources.getSystem().configuration.locales[0].language) RuntimeEnvironment.setQualifiers("+" + locales[0].language).also { controller.configurationChange(); controller.visible() }
        idle()
        return this
    }

    /**
     * Answers the newest runtime permission or role request, or the system settings screen the app opened for a special
     * access (notification access, display over other apps), as a user would: [allow] or deny.
     */
    fun answerRequest(allow: Boolean): AppHost {
        val shadow = shadowOf(activity)
        val asked = generateSequence { shadow.nextStartedActivityForResult }.lastOrNull { it.intent.action in REQUESTS }
            ?: error("no permission or role request is open")
        val request = asked.intent
        controller.pause() // the system's request screen is over the app until it answers
        when (request.action) {
            "android.app.role.action.REQUEST_ROLE" -> {
                val role = request.getStringExtra("android.intent.extra.ROLE_NAME")!!
                if (allow) holdRole(role)
                shadow.receiveResult(request, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            }
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS -> {
                if (allow && request.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION) ShadowSettings.setCanDrawOverlays(true)
                if (allow && request.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners", activity.packageName)
                // a settings screen gives no result; the app hears back only when it asked for one
                if (asked.requestCode >= 0) shadow.receiveResult(request, Activity.RESULT_CANCELED, null)
            }
            else -> {
                // the system's permission screen answers through the activity result the Activity asked for, which also
                // ends the Activity's open request (a new one is then asked for, not refused at once)
                val names = request.getStringArrayExtra(PERMISSION_NAMES)!!
                if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
                val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                shadow.receiveResult(request, Activity.RESULT_OK,
                    Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, IntArray(names.size) { result }))
            }
        }
        controller.resume()
        idle()
        return this
    }

    /** Writes the window (real rendering under @GraphicsMode(NATIVE)) into [file] as a PNG. */
    fun screenshot(file: File): File {
        val decor = shown.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // copied as the display shows it: a software canvas can't draw what Compose put in a RenderNode (a list's item animations)
        PixelCopy.request(shown.window, bitmap, {}, Handler(Looper.getMainLooper()))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        private val open = mutableListOf<AppHost>()
        private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
        /** What [answerRequest] answers: the system's permission and role requests and its special-access screens. */
        private val REQUESTS = listOf("android.content.pm.action.REQUEST_PERMISSIONS", "android.app.role.action.REQUEST_ROLE",
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)

        /**
         * Leaves every activity a test opened, as the user would, so that no frame is left pending: Compose's main
         * dispatcher outlives the test, and a frame that Robolectric drops between tests would stall the next one.
         */
        fun closeAll() {
            open.forEach { host -> (host.followed.reversed() + host.controller).forEach { it.pause().stop().destroy() }; host.idle() }
            open.clear()
            // the process ends: the next start's singletons read settings and user afresh, through its own Koin
            SettingsLogic.getInstance().killLogic()
            ReflectionHelpers.setStaticField(UserManager::class.java, "instance", null)
            ReflectionHelpers.setStaticField(CallerIdLogic::class.java, "instance", null)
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
            online()
            installDevice(deviceFile)
            val app = RuntimeEnvironment.getApplication()
            // the device's contacts editor, another app, takes the app's requests to add a contact and to edit one
            val editor = ComponentName("com.android.contacts", "com.android.contacts.ContactEditorActivity")
            shadowOf(app.packageManager).apply {
                addActivityIfNotPresent(editor)
                addIntentFilterForActivity(editor, IntentFilter(Intents.Insert.ACTION, RawContacts.CONTENT_TYPE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
                addIntentFilterForActivity(editor, IntentFilter(Intent.ACTION_EDIT, ContactsContract.Contacts.CONTENT_ITEM_TYPE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            }
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName; name = GoogleSignInStandIn::class.java.name
                metaData = Bundle().apply { putString(GoogleSignInStandIn.META_KEY, name) }
            })
        }

        /** The device's network is up and validated, as WorkManager's network constraint asks. */
        private fun online() {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val caps = ShadowNetworkCapabilities.newInstance()
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach(shadowOf(caps)::addCapability)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        /** A device whose first run is over: the app recorded it, and the user allowed the permissions and roles it asked for. */
        fun returningDevice() {
            val app = RuntimeEnvironment.getApplication()
            PackageLogic.getInstance().setFirstRun(false)
            val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            shadowOf(app).grantPermissions(*asked.orEmpty())
            listOf(RoleManager.ROLE_DIALER, RoleManager.ROLE_CALL_SCREENING).forEach(::holdRole)
        }

        /** The app holds [role]; the dialer role's holder is Telecom's default dialer too, as on a device. */
        private fun holdRole(role: String) {
            val app = RuntimeEnvironment.getApplication()
            (shadowOf(app.getSystemService(RoleManager::class.java)) as ShadowRoleManager).addHeldRole(role)
            if (role == RoleManager.ROLE_DIALER) shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        }

        fun launcherIntent(): Intent =
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
    }
}
