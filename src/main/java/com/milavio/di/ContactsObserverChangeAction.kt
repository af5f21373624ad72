/*
 * Turns a change notification into a reload by calling fetchContacts.
 */
package com.milavio.di

private class ContactsObserverChangeAction(private val impl: ContactsInteractorImpl) {
    suspend fun invoke() {
        impl.fetchContacts()
    }
}
