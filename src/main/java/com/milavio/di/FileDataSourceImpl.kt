/*
 * Provides file-backed persistence by delegating to the static FilesUtils helpers for call logs,
 * the number-to-contact cache, the normalization cache, recent searches and favorites. Most loads
 * cast the untyped result and fall back to an empty collection when it is null or not of the
 * expected collection type. List saves copy their input into an ArrayList before passing it on,
 * while the normalization map is passed as it is. Recent searches are converted between
 * SearchRecent and SearchedContact in both directions.
 */
package com.milavio.di

import com.milavio.data.contact.SearchedContact
import com.milavio.data.favorites.ContactItem
import com.milavio.data.favorites.FavoriteRecyclerItem
import com.milavio.data.features.file_data.FileDataSource
import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.contacts.models.FastContact
import com.milavio.domain.features.file_data.SearchRecent
import com.milavio.utils.FilesUtils

class FileDataSourceImpl : FileDataSource {

    override fun saveContactsByNumbers(cache: List<FastContact>) {
        FilesUtils.saveContactByNumberCacheToFile(ArrayList(cache))
    }

    override fun loadCallLog(): List<CallInfo> {
        return (FilesUtils.loadCallLogsFromFileV2() as? List<CallInfo>)?.toCollection(ArrayList()) ?: ArrayList()
    }

    override fun saveNormalizationCache(cache: HashMap<String, String>) {
        FilesUtils.saveNormalizedCacheToFile(cache)
    }

    override fun loadRecentSearches(): List<SearchRecent> {
        val list = ((FilesUtils.loadSearchedContactsFromFile() as? List<SearchedContact>)?.toCollection(ArrayList()) ?: ArrayList())
        // Keeps only the id and displayName of each stored entry.
        return list.map { SearchRecent(it.id, it.displayName) }
    }

    override fun loadNormalizationCache(): HashMap<String, String> {
        return FilesUtils.loadNormalizedCacheFromFile() as? HashMap<String, String> ?: hashMapOf()
    }

    override fun loadContactsByNumbers(): List<FastContact> {
        return (FilesUtils.loadContactsByNumbersCacheFromFile() as? List<FastContact>)?.toCollection(ArrayList()) ?: ArrayList()
    }

    override fun loadFavoritesContacts(): List<Long> {
        // Only ContactItem entries with a non-null contact produce ids; any other
        // FavoriteRecyclerItem kinds are dropped.
        return (FilesUtils.loadFavoritesContactsFromFile()?.toCollection(ArrayList()) ?: ArrayList<FavoriteRecyclerItem>())
                .mapNotNull { (it as? ContactItem)?.contact?.id }
    }

    override fun saveCallLog(callLogs: List<CallInfo>) {
        FilesUtils.saveCallLogsToFileV2(ArrayList(callLogs))
    }

    override fun saveRecentSearches(searches: List<SearchRecent>) {
        val list = searches.map { SearchedContact(it.contactId, it.name) }
        FilesUtils.saveSearchedContactsToFile(ArrayList(list))
    }
}
