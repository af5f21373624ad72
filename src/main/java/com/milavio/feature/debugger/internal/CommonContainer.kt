package com.milavio.feature.debugger.internal

import android.content.Context

/** Dependencies shared by every plugin container. */
class CommonContainer(val context: Context)
