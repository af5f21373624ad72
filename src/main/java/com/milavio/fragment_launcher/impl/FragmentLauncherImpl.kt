package com.milavio.fragment_launcher.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.milavio.fragment_launcher.FragmentLauncher

internal class FragmentLauncherImpl : FragmentLauncher {

    /**
     * The Class object goes in as a Serializable extra, and FragmentLauncherActivity reads both
     * extras by the same keys.
     */
    override fun launch(context: Context, fragment: Class<out Fragment>, fragmentArgs: Bundle?) {
        val intent = Intent(context, FragmentLauncherActivity::class.java)
        intent.putExtra(FragmentLauncherActivity.FRAGMENT_CLASS_KEY, fragment)
        intent.putExtra(FragmentLauncherActivity.FRAGMENT_ARGS_KEY, fragmentArgs)
        context.startActivity(intent)
    }
}
