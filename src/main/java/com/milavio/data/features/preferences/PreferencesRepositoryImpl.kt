/*
 * Implements the preferences repository by splitting storage two ways: scalar values and simple
 * lists go to SharedPreferences under caller-supplied keys, while call logs, the normalization
 * cache, contacts by phone and recent searches pass straight through to the file data source.
 * Lists are flattened to a single string on write and split back on read. Each list getter must
 * therefore be paired with the setter that uses the same separator, or the stored string will not
 * split back into the original items.
 */
package com.milavio.data.features.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.milavio.data.features.file_data.FileDataSource
import com.milavio.domain.features.call_log.models.CallInfo
import com.milavio.domain.features.contacts.models.FastContact
import com.milavio.domain.features.file_data.SearchRecent
import com.milavio.domain.features.preferences.PreferencesRepository
import java.util.HashMap

class PreferencesRepositoryImpl(
    private val fileDataSource: FileDataSource,
    private val sharedPreferences: SharedPreferences
) : PreferencesRepository {

    override fun getString(key: String, defValue: String?) =
        sharedPreferences.getString(key, defValue)

    override fun setString(key: String, value: String) {
        // Each setter opens its own edit block, which the core-ktx extension applies
        // asynchronously, so reads see the new value at once while the disk write finishes later.
        sharedPreferences.edit {
            putString(key, value)
        }
    }

    override fun getLong(key: String, defValue: Long) =
        sharedPreferences.getLong(key, defValue)

    override fun setLong(key: String, value: Long) {
        sharedPreferences.edit {
            putLong(key, value)
        }
    }

    override fun getInt(key: String, defValue: Int) =
        sharedPreferences.getInt(key, defValue)

    override fun setInt(key: String, value: Int) {
        sharedPreferences.edit {
            putInt(key, value)
        }
    }

    override fun getBoolean(key: String, defValue: Boolean) =
        sharedPreferences.getBoolean(key, defValue)

    override fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit {
            putBoolean(key, value)
        }
    }

    /**
     * defValue is returned only when the key is absent; an empty list saved by the setter comes
     * back as a list holding one empty string, and any element containing the separator comes back
     * split.
     */
    override fun getListOfString(key: String, defValue: List<String>?): List<String>? =
        sharedPreferences
            .getString(key, null)
            ?.split("-%%-")
            ?: defValue

    override fun setListOfString(key: String, value: List<String>) {
        sharedPreferences.edit {
            putString(key, value.joinToString("-%%-"))
        }
    }

    /**
     * Saving [3, 17] stores "3,17" and reads back as [3, 17], while an empty list stores "" and
     * reads back empty because pieces that fail toLongOrNull are dropped.
     */
    override fun getListOfLong(key: String, defValue: List<Long>?): List<Long>? =
        sharedPreferences
            .getString(key, null)
            ?.split(",")
            ?.mapNotNull { it.toLongOrNull() }
            ?: defValue

    override fun setListOfLong(key: String, value: List<Long>) {
        sharedPreferences.edit {
            putString(key, value.joinToString(","))
        }
    }

    override fun clear() {
        sharedPreferences.edit { clear() }
    }

    override fun getCallLog(): List<CallInfo> =
        fileDataSource.loadCallLog()

    override fun setCallLog(callLogs: List<CallInfo>) =
        fileDataSource.saveCallLog(callLogs)

    override fun getNormalizationCache(): HashMap<String, String> =
        fileDataSource.loadNormalizationCache()

    override fun setNormalizationCache(cache: HashMap<String, String>) =
        fileDataSource.saveNormalizationCache(cache)

    override fun getContactsByPhones(): List<FastContact> =
        fileDataSource.loadContactsByNumbers()

    override fun setContactsByPhones(cache: List<FastContact>) =
        fileDataSource.saveContactsByNumbers(cache)

    override fun getRecentSearches(): List<SearchRecent> =
        fileDataSource.loadRecentSearches()

    override fun setRecentSearches(searches: List<SearchRecent>) =
        fileDataSource.saveRecentSearches(searches)

    override fun getLegacyFavoriteOrder(): List<Long> =
        emptyList()
}
