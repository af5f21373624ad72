package com.milavio.domain.features.rate

import android.app.Activity

interface RateRepository {

    /**
     * Takes an Activity rather than a plain Context, so it can only be called with a live screen
     * at hand.
     */
    fun checkShowRateDialog(context: Activity)

    /** Shows thanks screen based on face for ratings */
    fun showFaceDialog()

    fun resetUserActionCount()

    /** save values when love dialog appears */
    fun saveValuesOnLoveDialogAppear()

    /** Logic for checking if show or not love or feedback dialog */
    fun showLoveDialog(details: String, toolCompleted: String)

    /** Increase user action count */
    fun increaseUserActions()

    /** Can show love dialog according to user count */
    fun canShowLoveDialog()

    /** Stop showing rate dialogs */
    fun stopShowingRateDialogs()
}
