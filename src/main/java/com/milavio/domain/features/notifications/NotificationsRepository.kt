/*
 * Declares a single operation that posts the draw-over permission notification.
 */
package com.milavio.domain.features.notifications

interface NotificationsRepository {
    fun postDrawOverPermissionNotification()
}
