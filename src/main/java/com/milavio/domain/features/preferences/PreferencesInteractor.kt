/*
 * Exposes typed accessors over PreferencesRepository, so callers handle settings, flags, counters
 * and small lists without touching the keys in PreferencesKeys. Most members pass one key straight
 * to one repository getter or setter. A few add logic: recent searches are de-duplicated and
 * capped, the favorites order falls back to a legacy source, the user is stored as JSON, and
 * screen enums are stored as ordinals. The class keeps no state of its own, so every read goes to
 * the repository.
 */
package com.milavio.domain.features.preferences

import com.milavio.domain.features.file_data.SearchRecent
import com.milavio.domain.features.preferences.PreferencesKeys.BLOCKED_NUMBERS
import com.milavio.domain.features.preferences.PreferencesKeys.BLOCK_ANONYMOUS_CALLS
import com.milavio.domain.features.preferences.PreferencesKeys.BLOCK_SPAM_CALLS
import com.milavio.domain.features.preferences.PreferencesKeys.CALLER_LOG_LAST_UPLOAD_DATE
import com.milavio.domain.features.preferences.PreferencesKeys.CALLER_LOG_PAGE_SIZE
import com.milavio.domain.features.preferences.PreferencesKeys.CALLER_POPUP_Y_POSITION
import com.milavio.domain.features.preferences.PreferencesKeys.ENRICH_BANNER_COUNT
import com.milavio.domain.features.preferences.PreferencesKeys.FAVORITES_ORDER
import com.milavio.domain.features.preferences.PreferencesKeys.HIDDEN_SUGGESTED
import com.milavio.domain.features.preferences.PreferencesKeys.IS_CALLER_LOG_DAY_COMPLETE
import com.milavio.domain.features.preferences.PreferencesKeys.IS_CALLER_LOG_MONTH_COMPLETE
import com.milavio.domain.features.preferences.PreferencesKeys.IS_CALLER_LOG_STARTED
import com.milavio.domain.features.preferences.PreferencesKeys.IS_DB_MIGRATED
import com.milavio.domain.features.preferences.PreferencesKeys.IS_ENRICH_STARTED
import com.milavio.domain.features.preferences.PreferencesKeys.LAST_USED_CONTACT_SCREEN_INDEX
import com.milavio.domain.features.preferences.PreferencesKeys.LAST_USED_SCREEN_INDEX
import com.milavio.domain.features.preferences.PreferencesKeys.LSM_OPT_IN
import com.milavio.domain.features.preferences.PreferencesKeys.LSM_TOS
import com.milavio.domain.features.preferences.PreferencesKeys.LUSHA_OPT_IN
import com.milavio.domain.features.preferences.PreferencesKeys.MISSED_CALLS_NOTIFICATION_BANNER_COUNT
import com.milavio.domain.features.preferences.PreferencesKeys.ON_TOP_BANNER_COUNT
import com.milavio.domain.features.preferences.PreferencesKeys.THEME_DARK_MODE
import com.milavio.domain.features.preferences.PreferencesKeys.THEME_GRADIENT
import com.milavio.domain.features.preferences.PreferencesKeys.THEME_VARIANT
import com.milavio.domain.features.preferences.PreferencesKeys.USER
import com.milavio.domain.features.preferences.PreferencesKeys.WHATS_NEW_AVAILABLE
import com.milavio.domain.features.preferences.PreferencesKeys.WHATS_NEW_VERSION
import com.milavio.domain.features.screens.LastUsedContactScreenIndexes
import com.milavio.domain.features.screens.LastUsedScreenIndexes
import com.milavio.domain.features.user.models.User
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class PreferencesInteractor(
    private val preferencesRepository: PreferencesRepository,
) {
    companion object {
        /**
         * Cap on stored recent searches; both writers keep only the last this many entries of the
         * list they are given.
         */
        const val MAX_SEARCH_RESULT = 5
    }

    /**
     * Reads and writes the same stored list as getRecentSearches and setRecentSearches, with the
     * same de-duplication on read and the same cap on write.
     */
    var callLog: List<SearchRecent>
        get() = preferencesRepository.getRecentSearches().distinct()
        set(searches) {
            preferencesRepository.setRecentSearches(searches.takeLast(MAX_SEARCH_RESULT))
        }

    fun getRecentSearches(): List<SearchRecent> = preferencesRepository.getRecentSearches().distinct()

    fun setRecentSearches(searches: List<SearchRecent>) =
        preferencesRepository.setRecentSearches(searches.takeLast(MAX_SEARCH_RESULT))

    fun addRecentSearch(search: SearchRecent) {
        // A mutable set from toMutableSet keeps insertion order and ignores an entry equal to one
        // already stored. Adding an existing search therefore neither duplicates nor moves it, and
        // a new one goes to the end. With five stored [a,b,c,d,e], adding f gives [a,b,c,d,e,f],
        // and the cap keeps [b,c,d,e,f].
        val recentSearches = getRecentSearches().toMutableSet()
        recentSearches.add(search)
        setRecentSearches(recentSearches.toList())
    }

    var allowOnTopBannerCount: Int
        get() = preferencesRepository.getInt(ON_TOP_BANNER_COUNT)
        set(newCount) = preferencesRepository.setInt(ON_TOP_BANNER_COUNT, newCount)

    var callerLogPageSize: Int
        get() = preferencesRepository.getInt(CALLER_LOG_PAGE_SIZE)
        set(pageSize) = preferencesRepository.setInt(CALLER_LOG_PAGE_SIZE, pageSize)

    var callerLogLastUploadDate: Long
        get() = preferencesRepository.getLong(CALLER_LOG_LAST_UPLOAD_DATE)
        set(date) = preferencesRepository.setLong(CALLER_LOG_LAST_UPLOAD_DATE, date)

    var missedCallNotificationsBannerCount: Int
        get() = preferencesRepository.getInt(MISSED_CALLS_NOTIFICATION_BANNER_COUNT)
        set(newCount) = preferencesRepository.setInt(MISSED_CALLS_NOTIFICATION_BANNER_COUNT, newCount)

    /**
     * A missing list reads as empty, so callers never see null.
     */
    fun getSuggestedHidden(): List<Long> = preferencesRepository.getListOfLong(HIDDEN_SUGGESTED) ?: emptyList()

    fun setSuggestedHidden(hiddenIds: List<Long>) = preferencesRepository.setListOfLong(HIDDEN_SUGGESTED, hiddenIds)

    fun getBlockedNumbers(): List<String> = preferencesRepository.getListOfString(BLOCKED_NUMBERS).orEmpty()

    fun setBlockedNumbers(numbers: List<String>) = preferencesRepository.setListOfString(BLOCKED_NUMBERS, numbers)

    fun getAnonymousCallBlocked(): Boolean = preferencesRepository.getBoolean(BLOCK_ANONYMOUS_CALLS, false)

    fun setAnonymousCallBlocked(block: Boolean) = preferencesRepository.setBoolean(BLOCK_ANONYMOUS_CALLS, block)

    fun getSpamBlocked(): Boolean = preferencesRepository.getBoolean(BLOCK_SPAM_CALLS, false)

    fun setSpamBlocked(block: Boolean) = preferencesRepository.setBoolean(BLOCK_SPAM_CALLS, block)

    /**
     * The legacy order is used only when no list is stored under the new key; a stored empty list
     * is returned as is and does not fall back.
     */
    fun getFavoritesOrder(): List<Long> = preferencesRepository.getListOfLong(FAVORITES_ORDER) ?: preferencesRepository.getLegacyFavoriteOrder()

    fun setFavoritesOrder(current: List<Long>) = preferencesRepository.setListOfLong(FAVORITES_ORDER, current)

    /**
     * Stored as JSON through a nullable serializer. Writing null stores the text "null", which
     * decodes back to null, and a missing or empty string also reads as null. A malformed string
     * makes decodeFromString throw.
     */
    var user: User?
        get() {
            val serializedUser = preferencesRepository.getString(USER, null)
            return if (serializedUser.isNullOrEmpty()) null else Json.Default.decodeFromString(User.serializer().nullable, serializedUser)
        }
        set(user) = preferencesRepository.setString(USER, Json.Default.encodeToString(User.serializer().nullable, user))

    fun getThemeVariant(): String? = preferencesRepository.getString(THEME_VARIANT)

    fun setThemeVariant(newThemeVariant: String) = preferencesRepository.setString(THEME_VARIANT, newThemeVariant)

    /**
     * Gradient, what's-new availability and the opt-in read by isLsmOptIn default to true when
     * nothing is stored; the other boolean flags with an explicit default use false.
     */
    fun getThemeGradient(): Boolean = preferencesRepository.getBoolean(THEME_GRADIENT, true)

    fun setThemeGradient(newThemeGradient: Boolean) = preferencesRepository.setBoolean(THEME_GRADIENT, newThemeGradient)

    fun getThemeDarkMode(): Int = preferencesRepository.getInt(THEME_DARK_MODE)

    fun setDarkMode(newDarkMode: Int) = preferencesRepository.setInt(THEME_DARK_MODE, newDarkMode)

    /**
     * Removes every value held by the repository, including the stored user and block lists, not
     * only the settings in this class.
     */
    fun clear() = preferencesRepository.clear()

    val isErichStarted: Boolean get() = preferencesRepository.getBoolean(IS_ENRICH_STARTED)

    fun setEnrichStarted(isStarted: Boolean) = preferencesRepository.setBoolean(IS_ENRICH_STARTED, isStarted)

    val isCallerLogStarted: Boolean get() = preferencesRepository.getBoolean(IS_CALLER_LOG_STARTED)

    fun setCallerLogStarted(isStarted: Boolean) = preferencesRepository.setBoolean(IS_CALLER_LOG_STARTED, isStarted)

    /**
     * The screen is stored by enum ordinal, so reordering LastUsedScreenIndexes changes what saved
     * values mean. A stored value at or beyond the entry count, such as 7 with three entries,
     * falls back to CONTACTS.
     */
    fun getCurrentScreen(): LastUsedScreenIndexes {
        val index = preferencesRepository.getInt(LAST_USED_SCREEN_INDEX)
        return if (index < LastUsedScreenIndexes.entries.size) LastUsedScreenIndexes.entries[index] else LastUsedScreenIndexes.CONTACTS
    }

    fun setCurrentScreen(current: LastUsedScreenIndexes) = preferencesRepository.setInt(LAST_USED_SCREEN_INDEX, current.ordinal)

    fun getVersionCode(): Int = preferencesRepository.getInt(WHATS_NEW_VERSION)

    fun setVersionCode(newVersion: Int) = preferencesRepository.setInt(WHATS_NEW_VERSION, newVersion)

    fun getWhatsNewAvailable(): Boolean = preferencesRepository.getBoolean(WHATS_NEW_AVAILABLE, true)

    fun setWhatsNewAvailable(newValue: Boolean) = preferencesRepository.setBoolean(WHATS_NEW_AVAILABLE, newValue)

    fun getLSMTos(): Int = preferencesRepository.getInt(LSM_TOS)

    fun setSMTos(version: Int) = preferencesRepository.setInt(LSM_TOS, version)

    fun isLsmOptIn(): Boolean = preferencesRepository.getBoolean(LSM_OPT_IN, true)

    fun setLsmOptIn(lsmOptIn: Boolean) = preferencesRepository.setBoolean(LSM_OPT_IN, lsmOptIn)

    var currentContactScreen: LastUsedContactScreenIndexes
        get() {
            val index = preferencesRepository.getInt(LAST_USED_CONTACT_SCREEN_INDEX)
            // Same ordinal scheme as getCurrentScreen: a value at or beyond the entry count falls
            // back to ALL_CONTACTS, and reordering LastUsedContactScreenIndexes remaps saved
            // choices.
            return if (index < LastUsedContactScreenIndexes.entries.size) LastUsedContactScreenIndexes.entries[index] else LastUsedContactScreenIndexes.ALL_CONTACTS
        }
        set(current) = preferencesRepository.setInt(LAST_USED_CONTACT_SCREEN_INDEX, current.ordinal)

    val isCallerLogDayUploaded: Boolean
        get() = preferencesRepository.getBoolean(IS_CALLER_LOG_DAY_COMPLETE)

    fun setCallerLogDayUploaded(isUploaded: Boolean) = preferencesRepository.setBoolean(IS_CALLER_LOG_DAY_COMPLETE, isUploaded)

    /**
     * Backed by the key IS_CALLER_LOG_MONTH_COMPLETE, so this flag and the month-complete key are
     * the same stored value.
     */
    val isCallerLogFirstStartCompleted: Boolean
        get() = preferencesRepository.getBoolean(IS_CALLER_LOG_MONTH_COMPLETE)

    fun setCallerLogFirstStartCompleted(isUploaded: Boolean) = preferencesRepository.setBoolean(IS_CALLER_LOG_MONTH_COMPLETE, isUploaded)

    var enrichBannerCount: Int
        get() = preferencesRepository.getInt(ENRICH_BANNER_COUNT)
        set(newCount) = preferencesRepository.setInt(ENRICH_BANNER_COUNT, newCount)

    var isDBMigrated: Boolean
        get() = preferencesRepository.getBoolean(IS_DB_MIGRATED)
        set(isMigrated) = preferencesRepository.setBoolean(IS_DB_MIGRATED, isMigrated)
    var callerPopupYPosition: Int
        get() = preferencesRepository.getInt(CALLER_POPUP_Y_POSITION)
        set(newYPosition) = preferencesRepository.setInt(CALLER_POPUP_Y_POSITION, newYPosition)

    /**
     * Holds an accepted version number as an Int, not a boolean, even though the key reads like an
     * opt-in flag.
     */
    fun getLushaOptIn(): Int = preferencesRepository.getInt(LUSHA_OPT_IN)

    fun setLushaOptIn(version: Int) = preferencesRepository.setInt(LUSHA_OPT_IN, version)
}
