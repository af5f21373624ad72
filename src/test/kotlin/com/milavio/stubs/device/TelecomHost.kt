// Stand-in for Telecom under Robolectric (it has no Telecom service): binds the dialer's InCallService, hands it calls and answers its commands.
package com.milavio.stubs.device

import android.Manifest
import android.app.role.RoleManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.provider.CallLog.Calls
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.CallScreeningService
import android.telecom.DisconnectCause
import android.telecom.InCallAdapter
import android.telecom.InCallService
import android.telecom.ParcelableCall
import android.telecom.TelecomManager
import com.android.internal.telecom.IInCallAdapter
import com.android.internal.telecom.IInCallService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInCallAdapter
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Binds the app's InCallService as Telecom does for the holder of the dialer role (the service found by its action,
 * guarded by BIND_INCALL_SERVICE, with the in-call UI meta-data) and plays the network's side of its calls (call-1,
 * call-2, … in the order they ring): answering one makes it active and puts the active one on hold, as Telecom does;
 * rejecting or hanging up disconnects it and writes it into the call log, DTMF digits are recorded in [digits].
 */
class TelecomHost {
    private val app = RuntimeEnvironment.getApplication()
    val service: InCallService
    private val binder: IInCallService
    private val calls = linkedMapOf<String, ParcelableCall>()
    /** The state of each call by its id; an ended call stays DISCONNECTED. */
    val states: Map<String, Int> get() = calls.mapValues { it.value.state }
    val digits = StringBuilder()
    var muted = false
        private set
    /** The audio route the app last asked for (Robolectric's InCallAdapter keeps it). */
    val route: Int get() = Shadow.extract<ShadowInCallAdapter>(
        ReflectionHelpers.getField<InCallAdapter>(ReflectionHelpers.getField(service, "mPhone"), "mInCallAdapter")).audioRoute

    init {
        check(app.getSystemService(RoleManager::class.java)!!.isRoleHeld(RoleManager.ROLE_DIALER)) { "the app is not the dialer" }
        val intent = Intent(InCallService.SERVICE_INTERFACE).setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).single().serviceInfo
        check(info.permission == Manifest.permission.BIND_INCALL_SERVICE && info.metaData.getBoolean(TelecomManager.METADATA_IN_CALL_SERVICE_UI))
        @Suppress("UNCHECKED_CAST")
        service = Robolectric.buildService(Class.forName(info.name) as Class<InCallService>, intent.setClassName(app, info.name)).create().get()
        binder = IInCallService.Stub.asInterface(service.onBind(intent))
        binder.setInCallAdapter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, m, args ->
            when (m.name) {
                "answerCall", "unholdCall" -> activate(args[0] as String)
                "holdCall" -> update(args[0] as String, Call.STATE_HOLDING) {}
                "rejectCall", "disconnectCall" -> hangUp(DisconnectCause.LOCAL, args[0] as String)
                "playDtmfTone" -> digits.append(args[1] as Char)
                "mute" -> { muted = args[0] as Boolean; reportAudio() }
                "setAudioRoute" -> reportAudio()
                "asBinder" -> return@newProxyInstance Binder()
            }
            null
        } as IInCallAdapter)
    }

    /** An incoming call from [number] (blank: a hidden number) starts ringing; returns its id. */
    fun ring(number: String): String {
        val call = incoming("call-${calls.size + 1}", number)
        calls[call.id] = call
        binder.addCall(call)
        return call.id
    }

    /** The call [id] (by default the last one that has not ended) ends: [cause] LOCAL when the app asked, REMOTE when the other side hung up. */
    fun hangUp(cause: Int = DisconnectCause.REMOTE, id: String = calls.values.last { it.state != Call.STATE_DISCONNECTED }.id) {
        update(id, Call.STATE_DISCONNECTED) { setDisconnectCause(DisconnectCause(cause)) }
        log(calls.getValue(id), cause)
    }

    /** Telecom writes each ended call into the device's call log: answered, rejected by the user, or missed (new). */
    private fun log(call: ParcelableCall, cause: Int) {
        val connected = call.connectTimeMillis
        val type = when { connected > 0 -> Calls.INCOMING_TYPE; cause == DisconnectCause.LOCAL -> Calls.REJECTED_TYPE; else -> Calls.MISSED_TYPE }
        app.contentResolver.insert(Calls.CONTENT_URI, ContentValues().apply {
            put(Calls.NUMBER, call.handle.schemeSpecificPart); put(Calls.TYPE, type); put(Calls.NEW, if (type == Calls.MISSED_TYPE) 1 else 0)
            put(Calls.DATE, System.currentTimeMillis()); put(Calls.DURATION, if (connected > 0) (System.currentTimeMillis() - connected) / 1000 else 0)
        })
    }

    /** Reports the audio state as Telecom does once it has switched: the mute state and the [route] the device has (earpiece for wired-or-earpiece). */
    private fun reportAudio() {
        binder.onCallAudioStateChanged(CallAudioState(muted, route and ROUTES, ROUTES))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The call [id] becomes active; the one active before is put on hold first. */
    private fun activate(id: String) {
        calls.values.filter { it.id != id && it.state == Call.STATE_ACTIVE }.forEach { update(it.id, Call.STATE_HOLDING) {} }
        update(id, Call.STATE_ACTIVE) { if (calls.getValue(id).connectTimeMillis == 0L) setConnectTimeMillis(System.currentTimeMillis()) }
    }

    private fun update(id: String, state: Int, change: ParcelableCall.ParcelableCallBuilder.() -> Unit) {
        val call = ParcelableCall.ParcelableCallBuilder.fromParcelableCall(calls.getValue(id)).setState(state).apply(change).createParcelableCall()
        calls[id] = call
        binder.updateCall(call)
    }

    companion object {
        private const val ROUTES = CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER

        private fun incoming(id: String, number: String) = ParcelableCall.ParcelableCallBuilder().setId(id).setState(Call.STATE_RINGING)
            .setHandle(Uri.fromParts("tel", number, null)).setCallDirection(Call.Details.DIRECTION_INCOMING)
            .setHandlePresentation(if (number.isBlank()) TelecomManager.PRESENTATION_RESTRICTED else TelecomManager.PRESENTATION_ALLOWED)
            .setCapabilities(Call.Details.CAPABILITY_MUTE or Call.Details.CAPABILITY_HOLD or Call.Details.CAPABILITY_SUPPORT_HOLD)
            .setSupportedAudioRoutes(ROUTES)
            .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList()).createParcelableCall()

        /**
         * Telecom first hands a ringing call from [number] to the holder of the call-screening role, when the app is it
         * (its service found by its action, guarded by BIND_SCREENING_SERVICE); true when the app disallowed the call.
         */
        fun screen(number: String): Boolean {
            val app = RuntimeEnvironment.getApplication()
            if (!app.getSystemService(RoleManager::class.java)!!.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) return false
            val intent = Intent(CallScreeningService.SERVICE_INTERFACE).setPackage(app.packageName)
            val info = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo
            check(info.permission == Manifest.permission.BIND_SCREENING_SERVICE)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(info.name) as Class<CallScreeningService>, intent.setClassName(app, info.name)).create().get()
            service.onScreenCall(Call.Details.createFromParcelableCall(incoming("screened", number)))
            repeat(400) { // the app answers once its lookups are done
                shadowOf(service).lastRespondToCallInput.takeIf { it.isPresent }?.let { return it.get().callResponse.disallowCall }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(5)
            }
            error("the call screening service did not answer")
        }
    }
}
