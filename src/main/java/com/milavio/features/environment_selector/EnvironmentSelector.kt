/*
 * Shows three cards and, on a tap, stores the matching Environment in the PackageLogic singleton,
 * then opens the screen for the current app type. The environment is always set before navigation
 * starts, and the selector finishes itself after starting the next activity. Dialer and contacts
 * apps share one screen, while backup and merge apps each get their own.
 */
package com.milavio.features.environment_selector

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.milavio.R
import com.milavio.logic.PackageLogic
import com.milavio.ui.activities.BackupAppActivity
import com.milavio.ui.activities.ContactsAppActivity
import com.milavio.ui.activities.MergeAppActivity

class EnvironmentSelector : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_environment_selector)

        findViewById<CardView>(R.id.stage_container).setOnClickListener { selectStage(it) }
        findViewById<CardView>(R.id.lusha_container).setOnClickListener { selectLusha(it) }
        findViewById<CardView>(R.id.prod_container).setOnClickListener { selectProduction(it) }
    }

    private fun selectStage(view: View) = applyEnvironment(Environment.STAGE)

    private fun selectLusha(view: View) = applyEnvironment(Environment.LUSHA)

    private fun selectProduction(view: View) = applyEnvironment(Environment.PRODUCTION)

    /**
     * Setting the environment first means it is already stored by the time the next activity is
     * created.
     */
    private fun applyEnvironment(environment: Environment) {
        PackageLogic.getInstance().setEnvironment(environment)
        navigateToAppScreen()
    }

    private fun navigateToAppScreen() {
        // The checks run in order, so an app that reports both dialer and backup goes to
        // ContactsAppActivity; when no type matches, the exception is thrown from the click
        // handler.
        val activityToNavigate: Class<*> = with(PackageLogic.getInstance()) {
            if (isDialerApp() || isContactsApp()) ContactsAppActivity::class.java
            else if (isBackupApp()) BackupAppActivity::class.java
            else if (isMergeApp()) MergeAppActivity::class.java
            else throw IllegalArgumentException("Invalid app type")
        }

        val intent = Intent(this, activityToNavigate)
        startActivity(intent)
        // Finishing takes the selector off the back stack, so pressing back from the app screen
        // does not return here.
        finish()
    }
}
