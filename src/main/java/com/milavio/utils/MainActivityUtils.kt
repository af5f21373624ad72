/*
 * Chooses the launch activity from the app type that PackageLogic reports.
 */
package com.milavio.utils

import android.content.Context
import android.content.Intent
import com.milavio.logic.PackageLogic
import com.milavio.ui.activities.BackupAppActivity
import com.milavio.ui.activities.ContactsAppActivity
import com.milavio.ui.activities.MergeAppActivity

object MainActivityUtils {
    fun getMainActivityIntent(context: Context): Intent {
        val packageLogic = PackageLogic.getInstance()
        return when {
            // The checks run in order, so a dialer or contacts build always gets
            // ContactsAppActivity. An unmatched type throws IllegalArgumentException.
            packageLogic.isDialerApp() || packageLogic.isContactsApp() -> Intent(context, ContactsAppActivity::class.java)
            packageLogic.isBackupApp() -> Intent(context, BackupAppActivity::class.java)
            packageLogic.isMergeApp() -> Intent(context, MergeAppActivity::class.java)
            else -> throw IllegalArgumentException("Invalid app type")
        }
    }
}
