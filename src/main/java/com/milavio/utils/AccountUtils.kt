package com.milavio.utils

import android.accounts.AccountManager
import android.content.Context
import android.util.Patterns

object AccountUtils {
    /** The e-mail addresses among the device's account names, each once. */
    @JvmStatic
    fun getAccounts(context: Context): ArrayList<String> =
        AccountManager.get(context).accounts.map { it.name }
            .filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }.distinct().toCollection(ArrayList())
}
