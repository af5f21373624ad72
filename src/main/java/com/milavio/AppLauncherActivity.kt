package com.milavio

import android.app.Activity
import android.content.Context
import android.content.Intent

fun Context.restartApp() {
    Intent(this, com.milavio.MainActivity::class.java).apply {
        // CLEAR_TASK works only with NEW_TASK; it wipes the existing task.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        startActivity(it)
        if (this is Activity) finish()
    }
}
