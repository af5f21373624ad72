/*
 * Contract for gathering client data and line-number presence from an Activity, and listing SIM
 * numbers.
 */
package com.milavio.domain.features.app

import android.app.Activity
import android.content.Context

interface ClientDataRepository {
    fun getClientData(activity: Activity)
    fun logLineNumberPresence(activity: Activity)
    fun getSimNumbers(context: Context): List<String>
}
