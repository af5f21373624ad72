/*
 * Posts the draw-over permission notification through the NotificationsLogic singleton, using the
 * Context supplied at construction.
 */
package com.milavio.di

import android.content.Context

import com.milavio.domain.features.notifications.NotificationsRepository
import com.milavio.logic.NotificationsLogic

class NotificationsRepositoryImpl(
    private val context: Context
) : NotificationsRepository {
    override fun postDrawOverPermissionNotification() {
        NotificationsLogic.getInstance().postDrawOverPermissionNotification(context)
    }
}
