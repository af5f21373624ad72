/*
 * Opens a fragment by its class, with an optional arguments Bundle, from a Context.
 */
package com.milavio.fragment_launcher

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

interface FragmentLauncher {

    fun launch(context: Context, fragment: Class<out Fragment>, fragmentArgs: Bundle? = null)
}
