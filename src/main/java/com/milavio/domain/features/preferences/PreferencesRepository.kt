package com.milavio.domain.features.preferences

import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.contacts.models.FastContact
import com.milavio.domain.features.file_data.SearchRecent
import java.util.HashMap

interface PreferencesRepository {
    fun getString(key: String, defValue: String? = null): String?
    fun setString(key: String, value: String)
    fun getLong(key: String, defValue: Long = 0L): Long
    fun setLong(key: String, value: Long)
    fun getInt(key: String, defValue: Int = 0): Int
    fun setInt(key: String, value: Int)
    fun getBoolean(key: String, defValue: Boolean = false): Boolean
    fun setBoolean(key: String, value: Boolean)
    fun getListOfString(key: String, defValue: List<String>? = null): List<String>?
    fun setListOfString(key: String, value: List<String>)
    fun getListOfLong(key: String, defValue: List<Long>? = null): List<Long>?
    fun setListOfLong(key: String, value: List<Long>)
    fun clear()
    fun getCallLog(): List<CallInfo>
    fun setCallLog(callLogs: List<CallInfo>)
    fun getNormalizationCache(): HashMap<String, String>
    fun setNormalizationCache(cache: HashMap<String, String>)
    fun getContactsByPhones(): List<FastContact>
    fun setContactsByPhones(cache: List<FastContact>)
    fun getRecentSearches(): List<SearchRecent>
    fun setRecentSearches(searches: List<SearchRecent>)
    fun getLegacyFavoriteOrder(): List<Long>
}
