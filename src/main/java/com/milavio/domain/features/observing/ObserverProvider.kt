/*
 * Keeps two sets of ContentObservers, one for contacts and one for the call log, and registers or
 * unregisters each set with the context's content resolver as a group. A flag per set records
 * whether the group is registered, so repeated pause or resume calls do nothing. An observer added
 * with start = false is only stored and gets registered at the next group resume. Unpausing also
 * calls onChange(true) on every stored observer.
 */
package com.milavio.domain.features.observing

import android.content.Context
import android.database.ContentObserver
import android.provider.CallLog
import android.provider.ContactsContract

class ObserverProvider(private val context: Context) {
    private val contactObservers = mutableSetOf<ContentObserver>()
    /**
     * Set only by the group resume and pause methods; a single observer added while this is true
     * may still be unregistered.
     */
    private var contactsRegistered = false
    private val callLogObservers = mutableSetOf<ContentObserver>()
    private var callLogRegistered = false

    private fun resumeCallLogObserving() {
        // Returning early keeps observers from being registered twice with the resolver.
        if (callLogRegistered) return
        for (observer in callLogObservers) {
            context.contentResolver.registerContentObserver(
                /* uri = */ CallLog.Calls.CONTENT_URI,
                /* notifyForDescendants = */ true,
                /* observer = */ observer
            )
        }
        callLogRegistered = true
    }

    private fun resumeContactObserving() {
        if (contactsRegistered) return
        for (observer in contactObservers) {
            context.contentResolver.registerContentObserver(
                /* uri = */ ContactsContract.Contacts.CONTENT_URI,
                /* notifyForDescendants = */ true,
                /* observer = */ observer
            )
        }
        contactsRegistered = true
    }

    private fun pauseCallLogObserving() {
        if (!callLogRegistered) return
        for (observer in callLogObservers)
            context.contentResolver.unregisterContentObserver(observer)
        callLogRegistered = false
    }

    private fun pauseContactObserving() {
        if (!contactsRegistered) return
        for (observer in contactObservers)
            context.contentResolver.unregisterContentObserver(observer)
        contactsRegistered = false
    }

    fun pauseObserving() {
        pauseContactObserving()
        pauseCallLogObserving()
    }

    fun registerCalLogObserver(observer: ContentObserver, start: Boolean = true) {
        callLogObservers += observer
        // When the group is not registered, resuming registers this observer along with every
        // stored one; otherwise only the new observer needs registering.
        if (start && !callLogRegistered) {
            resumeCallLogObserving()
        } else if (start) {
            context.contentResolver.registerContentObserver(
                /* uri = */ CallLog.Calls.CONTENT_URI,
                /* notifyForDescendants = */ true,
                /* observer = */ observer
            )
        }
    }

    fun registerContactObserver(observer: ContentObserver, start: Boolean = true) {
        contactObservers += observer
        if (start && !contactsRegistered) {
            resumeContactObserving()
        } else if (start) {
            context.contentResolver.registerContentObserver(
                /* uri = */ ContactsContract.Contacts.CONTENT_URI,
                /* notifyForDescendants = */ true,
                /* observer = */ observer
            )
        }
    }

    fun unpauseObserving() {
        resumeContactObserving()
        resumeCallLogObserving()
        // notify we missed some updates during pause
        for (observer in contactObservers)
            observer.onChange(true)
        for (observer in callLogObservers)
            observer.onChange(true)
    }

    fun unregisterCallLogObserver(observer: ContentObserver) {
        // The group flag is left unchanged, so the remaining observers keep their registration.
        callLogObservers.remove(observer)
        context.contentResolver.unregisterContentObserver(observer)
    }

    fun unregisterContactObserver(observer: ContentObserver) {
        contactObservers.remove(observer)
        context.contentResolver.unregisterContentObserver(observer)
    }
}
