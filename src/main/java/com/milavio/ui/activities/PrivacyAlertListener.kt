/*
 * Handles presses from a LoginPrivacyAlertView: login type 0 opens the permissions screen, every
 * continue press dismisses the dialog, and both lateinit fields must be set first.
 */
package com.milavio.ui.activities

import androidx.appcompat.app.AlertDialog

import com.milavio.ui.views.LoginPrivacyAlertView

class PrivacyAlertListener : LoginPrivacyAlertView.LoginPrivacyAlertViewListener {

    lateinit var activity: OnBoardingActivity
    lateinit var dialog: AlertDialog

    override fun onContinueClick(loginType: Int) {
        when (loginType) {
            0 -> {
                activity.openPermissionsScreen()
            }
        }

        dialog.dismiss()
    }

    override fun onOptionClick() {

    }
}
