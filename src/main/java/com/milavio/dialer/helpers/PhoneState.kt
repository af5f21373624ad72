package com.milavio.dialer.helpers

import android.telecom.Call

/**
 * What the phone holds right now: no call, one call, or an active call plus a second one.
 */
sealed class PhoneState {
    object NoCall : PhoneState()
    class SingleCall(val call: Call) : PhoneState()
    class TwoCalls(val active: Call, val onHold: Call) : PhoneState()
}
