package com.milavio.dialer.extensions

import android.content.Context
import android.os.PowerManager

val Context.powerManager: PowerManager
    get() = getSystemService(Context.POWER_SERVICE) as PowerManager
