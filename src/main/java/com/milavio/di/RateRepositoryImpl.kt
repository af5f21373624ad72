/*
 * Adapts the rate repository interface to the shared RateLogic instance, passing each call
 * straight through. It adds the constructor's context where a dialog needs one. Any state behind
 * these calls lives in RateLogic.
 */
package com.milavio.di

import android.app.Activity
import android.content.Context
import com.milavio.domain.features.rate.RateRepository
import com.milavio.logic.RateLogic

class RateRepositoryImpl(private val context: Context) : RateRepository {

    /**
     * The instance is fetched once at construction, so every call reaches the same object.
     */
    private val rateLogic: RateLogic = RateLogic.getInstance()

    override fun saveValuesOnLoveDialogAppear() {
        rateLogic.saveValuesOnLoveDialogAppear()
    }

    override fun showLoveDialog(details: String, toolCompleted: String) {
        rateLogic.showLoveDialog(context, details, toolCompleted)
    }

    override fun showFaceDialog() {
        rateLogic.showFaceDialog(context)
    }

    override fun stopShowingRateDialogs() {
        rateLogic.stopShowingRateDialogs()
    }

    override fun resetUserActionCount() {
        rateLogic.resetUserActionCount()
    }

    override fun increaseUserActions() {
        rateLogic.increaseUserActions()
    }

    /**
     * This uses the activity passed in, not the stored context.
     */
    override fun checkShowRateDialog(context: Activity) {
        rateLogic.checkShowRateDialog(context)
    }

    override fun canShowLoveDialog() {
        rateLogic.canShowLoveDialog()
    }
}
