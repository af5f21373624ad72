/*
 * Emits a change signal and launches a refresh without awaiting it. After 300 ms it either starts
 * FTS indexing or handles the missing permission.
 */
package com.milavio.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ContactsChangeTask(private val impl: ContactsInteractorImpl) {

    suspend fun run(scope: CoroutineScope) {

        impl.contactsChangeEvents.tryEmit(Unit)
        scope.async { impl.refreshContacts() }

        delay(300)

        if (impl.hasPermission) {
            // FtsActionListener measures ADD_ALL indexing time from this stamp.
            impl.lastSyncTime = System.currentTimeMillis()
            impl.ftsContactsRepository.index(impl.ftsListener)
        } else {
            impl.handleMissingPermission()
        }

    }

}
