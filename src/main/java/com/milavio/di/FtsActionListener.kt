/*
 * Re-prefetches contacts on the IO dispatcher whenever an indexing action completes, but skips
 * DETAILS completions unless notifyOnContactUpdate is set. After ADD_ALL it also reports the time
 * elapsed since lastSyncTime to analytics and then restamps it.
 */
package com.milavio.di

import com.milavio.analytics.features.contact_details.contactDetailsScreenUserAction
import com.milavio.model.local.repositories.FtsContactsRepository.ACTION_TYPE
import com.milavio.model.local.repositories.FtsContactsRepository.OnActionCompletedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class FtsActionListener(private val impl: ContactsInteractorImpl) : OnActionCompletedListener {
  override fun onActionCompleted(success: Boolean, action: ACTION_TYPE) {
    impl.coroutineScope.launch(Dispatchers.IO) {
      if (action == ACTION_TYPE.DETAILS && !impl.notifyOnContactUpdate) return@launch
      Timber.tag(impl.logTag).d("Indexing Action Completed : $action")
      impl.prefetchContacts(null)
      if (action == ACTION_TYPE.ADD_ALL) {
        // Example: a stamp of 1000 and a current time of 4500 send ContactLoading:3500; the stamp
        // then moves forward, so the next ADD_ALL is measured from here.
        val millis: Long = System.currentTimeMillis() - impl.lastSyncTime
        impl.analyticsProvider.contactDetailsScreenUserAction("ContactLoading:$millis")
        impl.lastSyncTime = System.currentTimeMillis()
      }
    }
  }
}
