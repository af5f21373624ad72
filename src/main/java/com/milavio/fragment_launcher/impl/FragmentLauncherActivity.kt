/*
 * Hosts a single fragment named in its launching Intent. FragmentLauncherImpl writes the fragment
 * class under FRAGMENT_CLASS_KEY and the arguments under FRAGMENT_ARGS_KEY, and this activity
 * reads them back. It adds the fragment only on first creation.
 */
package com.milavio.fragment_launcher.impl

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.milavio.fragment_launcher.impl.R

class FragmentLauncherActivity : AppCompatActivity(R.layout.feature_fragment_launcher_impl_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed overload of getSerializableExtra is used, and older levels cast
        // the result instead. A missing class extra makes the !! throw.
        val fragmentClass = (if (SDK_INT >= TIRAMISU) {
            intent.getSerializableExtra(FRAGMENT_CLASS_KEY, Class::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra(FRAGMENT_CLASS_KEY) as? Class<*>
        })!! as Class<out Fragment>
        // This is null when the launcher passed no arguments, and the fragment is then created
        // without any.
        val args = intent.getBundleExtra(FRAGMENT_ARGS_KEY)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .apply {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, fragmentClass, args)
                commit()
            }
    }

    companion object {

        const val FRAGMENT_CLASS_KEY = "fragment_class_key"
        const val FRAGMENT_ARGS_KEY = "fragment_args_key"
    }
}
