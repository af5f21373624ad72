/*
 * Declares paired load and save operations for cached data kept outside preferences: call log
 * entries, a string-to-string normalization map, contacts looked up by number and recent searches,
 * while favorites has only a loader.
 */
package com.milavio.data.features.file_data

import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.contacts.models.FastContact
import com.milavio.domain.features.file_data.SearchRecent
import java.util.HashMap

interface FileDataSource {

  fun loadCallLog(): List<CallInfo>
  fun saveCallLog(callLogs: List<CallInfo>)
  fun loadNormalizationCache(): HashMap<String, String>
  fun saveNormalizationCache(cache: HashMap<String, String>)
  fun loadContactsByNumbers(): List<FastContact>
  fun saveContactsByNumbers(cache: List<FastContact>)
  fun loadRecentSearches(): List<SearchRecent>
  fun saveRecentSearches(searches: List<SearchRecent>)
  fun loadFavoritesContacts(): List<Long>
}
