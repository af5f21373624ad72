/*
 * Declares the storage and platform operations behind the settings screens, grouped into behavior,
 * dialpad, home screen, notifications, caller ID and language. Choice settings are read as a list
 * of label and selected-flag pairs plus a subtitle string, and most are written back with an Int.
 * Toggles use Boolean getter and setter pairs. A few members reach the platform by returning an
 * Intent or by opening notification settings with a supplied Context.
 */
package com.milavio.domain.features.settings

import android.content.Context
import android.content.Intent
import com.milavio.domain.features.settings.models.LocalizationItem

interface SettingsRepository {

    // Behavior
    fun getContactToDisplay(): List<Pair<String, Boolean>>
    fun getContactsToDisplaySubtitle(): String
    fun getSortOrder(): List<Pair<String, Boolean>>
    fun getSortOrderSubtitle(): String
    fun getDisplayOrder(): List<Pair<String, Boolean>>
    fun getDisplayOrderSubtitle(): String
    fun setDisplayOrder(newValue: Int)
    /**
     * Unlike the other choice settings in this group, contacts to display is written with a
     * Boolean rather than an Int.
     */
    fun setContactsToDisplay(alContacts: Boolean)
    fun setSortOrder(newValue: Int)

    // Dialpad
    fun getVibrateOnKeyPress(): Boolean
    fun getToneOnKeyPress(): Boolean
    fun getT9Language(): List<Pair<String, Boolean>>
    fun getT9LanguageSubtitle(): String
    fun setT9Language(newValue: Int)
    fun getAdditionalT9Language(): List<Pair<String, Boolean>>
    fun getAdditionalT9LanguageSubtitle(): String
    fun setAdditionalT9Language(newValue: Int)
    fun setVibrateOnKeyPress(newValue: Boolean)
    fun setToneOnKeyPress(newValue: Boolean)

    // Home Screen
    fun getStartupScreen(): List<Pair<String, Boolean>>
    fun getStartupScreenSubtitle(): String
    fun setStartupScreen(newValue: Int)
    fun getShowFrequentlyUsed(): Boolean
    fun setShowFrequentlyUsed(newValue: Boolean)
    fun getFavoriteClick(): List<Pair<String, Boolean>>
    fun getFavoriteClickSubtitle(): String
    fun setFavoriteClock(newValue: Int)
    fun getOnlyContactsWithPhones(): Boolean
    fun setOnlyContactWithPhones(newValue: Boolean)
    fun getFrequentlyUsedContacts(): Boolean
    fun setFrequentlyUsedContacts(newValue: Boolean)

    // Notifications
    fun getNotifyOnNewDuplicates(): Boolean
    fun setNotifyOnNewDuplicates(newValue: Boolean)
    fun getMissedCallNotificationSubtitle(): String
    /**
     * Only builds and returns the Intent; launching it is left to the caller.
     */
    fun getAccountsIntent(): Intent
    fun openNotificationSettings(activityContext: Context)

    // Caller ID
    fun getShowUnknownCallers(): Boolean
    fun setShowUnknownCallers(newValue: Boolean)
    fun getShowCallerDetailsWhenFinish(): Boolean
    fun setShowCallerDetailsWhenFinish(newValue: Boolean)
    fun getCallerIdCopyClipboard(): Boolean
    fun setCallerIdCopyClipboard(newValue: Boolean)
    fun dismissCallerIDPopup()

    // Language
    fun getLocalizationPref(): String?
    fun getLanguage(): List<Pair<LocalizationItem, Boolean>>
    fun getLanguageSubtitle(): String
    /**
     * Language is written as a String, unlike the Int-written choices. The stored preference read
     * by getLocalizationPref may be null.
     */
    fun setLanguage(newValue: String)
}
