/*
 * Banner view that inflates view_mailbook_banner into itself and, on any click, asks SettingsLogic
 * to open a store listing for the same fixed package id as MailBookPromoDialog. @JvmOverloads
 * provides the constructors that XML inflation calls.
 */
package com.milavio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.milavio.R
import com.milavio.logic.SettingsLogic

class MailBookBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val logTag = "MailBookBannerView"

    init {
        // attachToRoot true makes the layout's views children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_mailbook_banner, this, true)

        setOnClickListener {
            Log.d(logTag, "OnClickListener")
            openGooglePlay()
        }
    }

    private fun openGooglePlay() {
        SettingsLogic.getInstance().openAppInGooglePlay(context ?: throw NullPointerException(), "io.lobsterapps.mailbook")
    }
}
