/*
 * Connects the settings screen's domain interface to SettingsLogic. Boolean and subtitle getters
 * read its properties directly, and setters pass values to its save methods. Each choice list
 * pairs every option label with a flag that is true where the option's position or code matches
 * the stored value, so the UI gets the labels and the current selection in one list. Changing
 * either T9 language also rebuilds T9 names through FtsContactsRepository, and turning unknown
 * callers on or off also rewrites two related caller-ID flags. The constructor context supplies
 * option labels, the repository and the accounts intent.
 */
package com.milavio.di

import android.content.Context
import android.content.Intent
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.settings.models.LocalizationItem
import com.milavio.domain.features.settings.models.T9Letters
import com.milavio.logic.CallerIdLogic
import com.milavio.logic.SettingsLogic
import com.milavio.model.local.repositories.FtsContactsRepository
import com.milavio.ui.activities.ContactsToDisplayActivity
import java.util.Locale

class SettingsRepositoryImpl(private val context: Context) : SettingsRepository {

    private val settingsLogic = SettingsLogic.getInstance()

    override fun getToneOnKeyPress(): Boolean = settingsLogic.toneOnKeyPress

    override fun getVibrateOnKeyPress(): Boolean = settingsLogic.vibrateOnKeyPress

    override fun getShowCallerDetailsWhenFinish(): Boolean = settingsLogic.showCallerDetailsWhenFinish

    override fun getShowUnknownCallers(): Boolean = settingsLogic.showUnknownCallers

    override fun getCallerIdCopyClipboard(): Boolean = settingsLogic.callerIdCopyClipboard

    override fun dismissCallerIDPopup() {
        CallerIdLogic.getInstance().dismissIncomingCallerView()
    }

    override fun getNotifyOnNewDuplicates(): Boolean = settingsLogic.notifyDuplicates

    override fun getOnlyContactsWithPhones(): Boolean = settingsLogic.showOnlyContactsWithPhones

    override fun getFrequentlyUsedContacts(): Boolean = settingsLogic.showFrequentlyUsed

    /**
     * The stored value is a position in the list of options returned for this context, and the
     * list is rebuilt from resources on every call.
     */
    override fun getStartupScreen(): List<Pair<String, Boolean>> {
            var current = settingsLogic.startupScreen
            val options = settingsLogic.getShowStartupScreenItems(context)
            // A negative stored value selects the last item
            if (current < 0) {
                current = options.size - 1
            }
            // Example: with options [A, B, C] and a stored value of -1, current becomes 2, so only
            // C is paired with true. A stored value at or past the end of the list marks no
            // option.
            return options.mapIndexed { i, option -> option to (i == current) }
        }

    override fun getStartupScreenSubtitle(): String = settingsLogic.startupScreenSubtitle

    /**
     * Items are matched by language code rather than by position, so the list order may change
     * without breaking the selection. If two items share a code, both are marked.
     */
    override fun getLanguage(): List<Pair<LocalizationItem, Boolean>> {
            val currentCode = settingsLogic.getLocalizationPref()
            return settingsLogic.generateLocalizationListItems()
                .map { item -> item to (item.code == currentCode) }
        }

    override fun setLanguage(newValue: String) {
        settingsLogic.setLocalizationPref(newValue)
    }

    override fun getLanguageSubtitle(): String = settingsLogic.localizationSubtitle

    override fun getLocalizationPref(): String? = settingsLogic.getLocalizationPref()

    /**
     * The checked position is computed from the same list that is mapped here, so the flag and the
     * labels come from one read of the list.
     */
    override fun getT9Language(): List<Pair<String, Boolean>> {
            val languages = settingsLogic.primaryT9LanguagesList
            val checkedIndex = settingsLogic.getPrimaryT9CheckedItemIndex(languages)
            return languages.mapIndexed { i, lang -> lang to (i == checkedIndex) }
        }

    override fun getT9LanguageSubtitle(): String = settingsLogic.primaryT9Subtitle

    override fun getAdditionalT9Language(): List<Pair<String, Boolean>> {
            val languages = settingsLogic.secondaryT9LanguagesList
            val checkedIndex = settingsLogic.getSecondaryT9CheckedItemIndex(languages)
            return languages.mapIndexed { i, lang -> lang to (i == checkedIndex) }
        }

    override fun getAdditionalT9LanguageSubtitle(): String = settingsLogic.secondaryT9Subtitle

    /**
     * The stored sort order is used directly as a position in the list of labels; a value outside
     * the list leaves every entry false.
     */
    override fun getSortOrder(): List<Pair<String, Boolean>> {
            val current = settingsLogic.sortOrder
            val orders = settingsLogic.getSortOrderItems(context)
            return orders.mapIndexed { i, order -> order to (i == current) }
        }

    override fun getSortOrderSubtitle(): String = settingsLogic.sortOrderSubtitle

    /**
     * The display order follows the same position-based rule as the sort order.
     */
    override fun getDisplayOrder(): List<Pair<String, Boolean>> {
            val current = settingsLogic.displayOrder
            val orders = settingsLogic.getDisplayOrderItems(context)
            return orders.mapIndexed { i, order -> order to (i == current) }
        }

    override fun getDisplayOrderSubtitle(): String = settingsLogic.displayOrderSubtitle

    override fun getShowFrequentlyUsed(): Boolean = settingsLogic.showFrequentlyUsed

    override fun setSortOrder(newValue: Int) {
        settingsLogic.saveSortOrder(newValue)
    }

    override fun setDisplayOrder(newValue: Int) {
        settingsLogic.saveDisplayOrder(newValue)
    }

    override fun setShowFrequentlyUsed(newValue: Boolean) {
        settingsLogic.saveShowFrequentlyUsed(newValue)
    }

    /**
     * This setter writes the same flag as setShowFrequentlyUsed, and both
     * getFrequentlyUsedContacts and getShowFrequentlyUsed read it, so the two settings can never
     * differ.
     */
    override fun setFrequentlyUsedContacts(newValue: Boolean) {
        settingsLogic.saveShowFrequentlyUsed(newValue)
    }

    override fun getMissedCallNotificationSubtitle(): String = settingsLogic.missedCallsNotificationSubtitle

    override fun openNotificationSettings(activityContext: Context) {
        settingsLogic.startDeviceNotificationAccessSettings(activityContext)
    }

    override fun getFavoriteClick(): List<Pair<String, Boolean>> {
            val current = settingsLogic.favoriteClickAction
            val options = settingsLogic.getFavoriteClickItems(context)
            return options.mapIndexed { i, action -> action to (i == current) }
        }

    override fun getFavoriteClickSubtitle(): String = settingsLogic.favoriteClickSubtitle

    /**
     * newValue is a position in the list from getFavoriteClickItems, the same list
     * getFavoriteClick marks.
     */
    override fun setFavoriteClock(newValue: Int) {
        settingsLogic.saveFavoriteClickAction(newValue)
    }

    /**
     * The intent has no flags added, so it is up to the caller to start it from a suitable
     * context.
     */
    override fun getAccountsIntent(): Intent = Intent(context, ContactsToDisplayActivity::class.java)

    override fun getContactsToDisplaySubtitle(): String = settingsLogic.contactsToDisplaySubtitle

    override fun getContactToDisplay(): List<Pair<String, Boolean>> {
            val displayAllContacts = settingsLogic.shouldDisplayAllContacts()
            // Exactly one of the two fixed labels is true, because the second flag is the negation
            // of the first.
            return listOf("All" to displayAllContacts, "Custom" to !displayAllContacts)
        }

    /**
     * The boolean is turned into one of the two stored string values, "all_contacts" or "custom".
     */
    override fun setContactsToDisplay(alContacts: Boolean) {
        if (alContacts) {
            settingsLogic.saveContactsToDisplay("all_contacts")
        } else {
            settingsLogic.saveContactsToDisplay("custom")
        }
    }

    override fun setOnlyContactWithPhones(newValue: Boolean) {
        settingsLogic.saveShowOnlyContactsWithPhoneNumber(newValue)
    }

    override fun setT9Language(newValue: Int) {
        val languages = settingsLogic.primaryT9LanguagesList
        // newValue indexes primaryT9LanguagesList, and an index out of range throws. Using
        // Locale.ENGLISH makes the upper-casing match the enum constant names whatever the device
        // locale is.
        val lang = languages[newValue].uppercase(Locale.ENGLISH)
        // valueOf throws IllegalArgumentException when the upper-cased label names no T9Letters
        // constant.
        val newPrimary = T9Letters.valueOf(lang)
        settingsLogic.saveToPrefsPrimaryT9Language(newPrimary)
        // The secondary language may not equal the new primary one
        if (lang == settingsLogic.getFromPrefsSecondaryT9Language()) {
            settingsLogic.saveToPrefsSecondaryT9Language(T9Letters.NONE)
        }
        // The rebuild runs only after both language prefs have been written.
        FtsContactsRepository(context).updateAllT9Names()
    }

    override fun setAdditionalT9Language(newValue: Int) {
        val languages = settingsLogic.secondaryT9LanguagesList
        // Unlike setT9Language, this setter does not compare the choice against the primary
        // language.
        val lang = languages[newValue].uppercase(Locale.ENGLISH)
        settingsLogic.saveToPrefsSecondaryT9Language(T9Letters.valueOf(lang))
        FtsContactsRepository(context).updateAllT9Names()
    }

    override fun setToneOnKeyPress(newValue: Boolean) {
        settingsLogic.saveToneOnKeypress(newValue)
    }

    override fun setVibrateOnKeyPress(newValue: Boolean) {
        settingsLogic.saveVibrateOnKeypress(newValue)
    }

    override fun setNotifyOnNewDuplicates(newValue: Boolean) {
        settingsLogic.saveNotifyDuplicates(newValue)
    }

    override fun setCallerIdCopyClipboard(newValue: Boolean) {
        settingsLogic.saveCallerIdCopyClipboard(newValue)
    }

    override fun setStartupScreen(newValue: Int) {
        settingsLogic.saveStartupScreen(newValue)
    }

    override fun setShowUnknownCallers(newValue: Boolean) {
        // The old value is read before saving, so the following check can see whether the setting
        // really changed.
        val old = settingsLogic.showUnknownCallers
        settingsLogic.saveShowUnknownCallers(newValue)
        // The linked flags are rewritten only when the value flips, so saving the same value again
        // keeps the user's own choices for caller details and clipboard copy.
        if (old != newValue) {
            settingsLogic.saveShowCallerDetailsWhenFinish(newValue)
            settingsLogic.saveCallerIdCopyClipboard(newValue)
        }
    }

    override fun setShowCallerDetailsWhenFinish(newValue: Boolean) {
        settingsLogic.saveShowCallerDetailsWhenFinish(newValue)
    }
}
