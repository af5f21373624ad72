/*
 * Passes the draw-over permission notification request straight to NotificationsRepository and
 * adds no logic of its own.
 */
package com.milavio.di

import com.milavio.domain.features.notifications.NotificationsInteractor
import com.milavio.domain.features.notifications.NotificationsRepository

class NotificationsInteractorImpl(
    private val notificationsRepository: NotificationsRepository
) : NotificationsInteractor {
    override fun postDrawOverPermissionNotification() {
        notificationsRepository.postDrawOverPermissionNotification()
    }
}
