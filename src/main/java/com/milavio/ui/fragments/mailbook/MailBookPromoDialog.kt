/*
 * Shows a non-cancelable promo dialog with a fixed popup size and a title picked from remote
 * config. Its two buttons each log an analytics event and then dismiss the dialog; "try now" also
 * calls SettingsLogic to open a store listing for a fixed package id.
 */
package com.milavio.ui.fragments.mailbook

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.milavio.R
import com.milavio.logic.RemoteConfigLogic
import com.milavio.logic.SettingsLogic
import com.milavio.utils.AnalyticsUtils

import kotlinx.android.synthetic.main.dialog_mailbook_promo.*

class MailBookPromoDialog : DialogFragment() {

    private val logTag = "MailBookPromoDialog"

    private fun openGooglePlay() {
        // activity is null when the fragment is detached, so this throws then; it runs only from a
        // click listener while the view is shown.
        SettingsLogic.getInstance().openAppInGooglePlay(activity ?: throw NullPointerException(), "io.lobsterapps.mailbook")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_mailbook_promo, container, false)
    }

    override fun onResume() {
        super.onResume()
        // These values size the dialog window as width and height, despite the variable names.
        val padding = resources.getDimensionPixelSize(R.dimen.popup_width)
        val paddingHeight = resources.getDimensionPixelSize(R.dimen.popup_height)
        // Set in onResume, when the dialog's window exists, so it replaces the layout's own size
        // on each resume.
        dialog!!.window!!.setLayout(padding, paddingHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button and outside touches do not close it; only the two buttons do.
        isCancelable = false

        val remoteConfigLogic = RemoteConfigLogic.getInstance()

        // Every config value, "find_contacts" or any other, gives the same title.
        when (remoteConfigLogic.mailbookPromoTitle) {
            "find_contacts" -> {
                titleTextView.text = getString(R.string.find_contacts_in_emails)
            }
            else -> {
                titleTextView.text = getString(R.string.find_contacts_in_emails)
            }
        }

        tryNowTextView.setOnClickListener {
            Log.d(logTag, "tryNowTextView onClick")
            // The event is logged before the store is opened and the dialog dismissed.
            AnalyticsUtils.mailbookPromoTryNowClicked(context)
            openGooglePlay()
            dismiss()
        }
        noThanksTextView.setOnClickListener {
            Log.d(logTag, "noThanksTextView onClick")
            AnalyticsUtils.mailBookPromoNoThanksClicked(context)
            dismiss()
        }
    }
}
