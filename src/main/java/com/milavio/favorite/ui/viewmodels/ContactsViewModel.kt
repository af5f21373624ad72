/*
 * Drives a contacts screen: it collects the contacts flow, rebuilds each display name, groups
 * contacts into letter sections and switches between a normal mode and an edit mode with a
 * selection of contact ids. The init block starts subscribeToContacts, which caches the processed
 * list in allContacts and rebuilds the current contact list on every emission. processEvent turns
 * UI events into state updates, side effects and interactor calls, and most of them read
 * allContacts or the selection held in the view state's EditMode. allContacts stays empty until
 * the flow first emits, so selecting, grouping and recent lookups see no contacts before then.
 */
package com.milavio.favorite.ui.viewmodels

import android.icu.text.Collator
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.domain.features.file_data.SearchRecent
import com.milavio.domain.features.observing.ObserverProvider
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.favorite.contract.contacts.ContactList
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsSideEffect
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.contract.contacts.DialogState
import com.milavio.favorite.contract.contacts.copyWithUpdates
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class ContactsViewModel(
    private val contactsInteractor: ContactsInteractor,
    private val blockNumberInteractor: BlockNumberInteractor,
    private val preferencesInteractor: PreferencesInteractor,
    private val settingsRepository: SettingsRepository,
    private val systemActivitiesInteractor: SystemActivitiesInteractor,
    private val themeInteractor: ThemeInteractor,
    private val observerProvider: ObserverProvider,
    initialState: ContactsState = ContactsState(ContactsMode.NormalMode())
) : BaseViewModel<ContactsState, ContactsEvent, ContactsSideEffect>(initialState) {
    /**
     * The purpose description is part of the tag, so log lines can be told apart by purpose.
     */
    private val logTag = "ContactViewModelTag_${initialState.purpose.description}"
    /**
     * Holds the last emitted contacts after phone filtering and name rebuilding; grouping,
     * selection pruning, select-all and recent lookups all read it.
     */
    private var allContacts: List<ContactDetails> = listOf()

    init {
        // collectLatest inside never completes, so this coroutine runs on IO for the whole life of
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            subscribeToContacts()
        }
    }

    /**
     * Normal mode for contacts list.
     *
     * @param searchQuery If not null, the contact list is built from the search results for it.
     */
    private fun setNormalMode(searchQuery: String?) {
        // The gradient is only touched for the Contacts purpose, and in its own coroutine, so it
        // is not ordered with the state update below.
        if (viewState.value.purpose is ContactPurpose.Contacts) {
            viewModelScope.launch {
                themeInteractor.disableGradient(false)
            }
        }

        // Replacing the mode with a fresh NormalMode drops any selection held by a previous
        // EditMode.
        updateViewState(
            viewState.value.copy(
                mode = ContactsMode.NormalMode(contactList = buildContactList(searchQuery))
            )
        )
    }

    private fun handleSearch(query: String) {
        // Searching keeps the current mode; in edit mode passing null as the selection keeps the
        // existing selected ids, pruned against allContacts.
        if (viewState.value.mode is ContactsMode.EditMode) {
            enterEditMode(null, query)
        } else {
            setNormalMode(query)
        }
    }

    private fun setSelectedIds(selected: Set<Long>) {
        // Outside edit mode this method changes nothing, so selection events are ignored in normal
        // mode.
        if (viewState.value.mode is ContactsMode.EditMode) {
            val hashSetSelected = selected.toHashSet()
            updateViewState(
                viewState.value.copy(
                    mode = when (val mode = viewState.value.mode) {
                        is ContactsMode.EditMode -> mode.copy(selected = hashSetSelected)
                        is ContactsMode.NormalMode -> mode.copy()
                    }
                )
            )

            // The favorite and blocked flags are recomputed on Default after the selection update,
            // so for a moment they can describe the previous selection.
            viewModelScope.launch(Dispatchers.Default) {
                updateSelectedItemsStatuses()
            }
        }
    }

    private suspend fun shareSelectedContacts() {
        // An empty selection shares nothing; outside edit mode the selection is always empty.
        if (getSelectedIds().isNotEmpty()) {
            contactsInteractor.shareContacts(getSelectedIds())
        }
    }

    private suspend fun subscribeToContacts() {
        // True when the first checked display-order entry is at index 0; if no entry is checked,
        // indexOfFirst gives -1 and names are built last name first.
        val isDisplayingFirstOrder = settingsRepository.getDisplayOrder().indexOfFirst {
            it.second
        } == 0

        Timber.tag(logTag).d("Subscribe To Contacts")
        // collectLatest cancels processing of an older list when a newer one arrives, so only the
        // latest emission reaches the view state.
        contactsInteractor.contactsFlow.collectLatest { contactsList ->
            Timber.tag(logTag).d("Receive Contacts : %d", contactsList.size)

            // The Block purpose always drops contacts without a phone, whatever the setting says.
            val filteredContacts = if (settingsRepository.getOnlyContactsWithPhones() ||
                viewState.value.purpose is ContactPurpose.Block
            ) {
                filterContactsWithPhones(contactsList)
            } else {
                contactsList
            }

            // Example: first "Ann", last "Lee" gives "Ann Lee" in first-name order and "Lee, Ann"
            // otherwise; parts are trimmed and blank ones dropped, so a contact with only "Lee"
            // gets "Lee" with no separator.
            allContacts = filteredContacts.map { contact ->
                val orderedNames = (
                    if (isDisplayingFirstOrder) {
                        listOf(contact.firstName, contact.lastName)
                    } else {
                        listOf(contact.lastName, contact.firstName)
                    }
                    )
                    .map { it.trim() }
                    .filter { it.isNotBlank() }

                contact.copy(
                    name = orderedNames.joinToString(
                        separator = if (isDisplayingFirstOrder) " " else ", "
                    )
                )
            }

            // The list keeps its kind: an indexed list is regrouped from allContacts, while a
            // searched list reruns its query through the interactor instead of filtering the
            // cache.
            val contactList = when (val contactList = viewState.value.mode.contactList) {
                is ContactList.Indexed -> contactList.copy(groupedContacts = groupContacts(allContacts))
                is ContactList.Searched -> contactList.copy(
                    contacts = contactsInteractor.searchContacts(contactList.searchQuery)
                )
            }

            // Both flags are computed from the selection as it stands before this update, not from
            // the pruned one set below.
            val areSelectedFavorite = areSelectedFavorites()
            val areSelectedBlocked = areSelectedBlocked()
            updateViewState(
                viewState.value.copy(
                    mode = when (val mode = viewState.value.mode) {
                        is ContactsMode.NormalMode -> mode.copy(contactList = contactList)
                        is ContactsMode.EditMode -> mode.copy(
                            contactList = contactList,
                            selected = filterExistingSelected(allContacts, getSelectedIds()),
                            areSelectedFavorite = areSelectedFavorite,
                            areSelectedBlocked = areSelectedBlocked,
                        )
                    },
                    recent = recentSearchContacts()
                )
            )
        }
    }

    private suspend fun updateSelectedItemsStatuses() {
        val areSelectedBlocked = areSelectedBlocked()
        val areSelectedFavorite = areSelectedFavorites()
        updateViewState(
            viewState.value.copy(
                mode = viewState.value.mode.copyWithUpdates(
                    areSelectedBlocked = areSelectedBlocked,
                    areSelectedFavorite = areSelectedFavorite,
                )
            )
        )
    }

    /**
     * Returns a new set with only the selected ids that match some contact in the given list; an
     * empty list yields an empty set.
     */
    private fun filterExistingSelected(
        allContacts: List<ContactDetails>,
        selected: Set<Long>
    ): HashSet<Long> {
        return selected.filter {
            allContacts.map { it.id }.toSet().contains(it)
        }.toHashSet()
    }

    private fun addRecentContactSearch(
        contactId: Long,
        doNotUseName: Boolean
    ) {
        // If the id is not in allContacts nothing is stored and the recent list is left unchanged;
        // when doNotUseName is set the name is left out of the stored entry.
        allContacts.firstOrNull {
            it.id == contactId
        }?.name?.let { name ->
            preferencesInteractor.addRecentSearch(
                SearchRecent(
                    contactId,
                    if (doNotUseName) "" else name
                )
            )
            updateViewState(viewState.value.copy(recent = recentSearchContacts()))
        }
    }

    private suspend fun areSelectedBlocked(): Boolean {
        // Outside edit mode the answer is false; in edit mode only selected contacts that have a
        // phone are checked.
        return (viewState.value.mode as? ContactsMode.EditMode)?.selected?.let {
            val filtered = allContacts
                .filter { it.phone != null }
            val allSelectedBlocked = filterExistingSelected(
                filtered, getSelectedIds()
            )

            // With no selected contact that has a phone the result is true. Example: selection {1,
            // 2} where only 1 has a phone and it is blocked gives true.
            if (allSelectedBlocked.size == 0) true
            else allSelectedBlocked.all {
                blockNumberInteractor.isContactBlocked(it)
            }
        } ?: false
    }

    private fun areSelectedFavorites(): Boolean {
        return (viewState.value.mode as? ContactsMode.EditMode)?.selected?.let {
            // Unlike the blocked check, the raw selected set goes to the interactor without
            // pruning against allContacts.
            contactsInteractor.areFavorites(it)
        } ?: false
    }

    private suspend fun blockSelectedContacts(doBlock: Boolean) {
        // Selected contacts without a phone are skipped, so blocking or unblocking only touches
        // ids that have one.
        val filtered = allContacts
            .filter { it.phone != null }

        val selected = filterExistingSelected(filtered, getSelectedIds())

        if (!doBlock) {
            blockNumberInteractor.unblockContactsByIds(selected)
        } else {
            blockNumberInteractor.blockContactsByIds(selected)
        }

        // The flags are refreshed after the interactor call so the toolbar reflects the new
        // blocked state.
        updateSelectedItemsStatuses()
    }

    private fun deselectAll() {
        // Goes through setSelectedIds, so it only clears the selection in edit mode.
        setSelectedIds(mutableSetOf())
    }

    private fun deselectContact(contactId: Long) {
        setSelectedIds(getSelectedIds().minus(contactId).toMutableSet())
    }

    private fun filterContactsWithPhones(list: List<ContactDetails>): List<ContactDetails> {
        return list.filter { it.phone != null }
    }

    private fun buildContactList(searchQuery: String?): ContactList {
        // A null query gives an indexed list of all cached contacts; otherwise a searched list,
        // and an existing searched list is copied so its other fields carry over.
        return if (searchQuery != null) {
            val contacts = contactsInteractor.searchContacts(searchQuery)

            when (val contactList = viewState.value.mode.contactList) {
                is ContactList.Indexed -> ContactList.Searched(searchQuery, contacts)
                is ContactList.Searched -> contactList.copy(
                    query = searchQuery,
                    contacts = contacts
                )
            }
        } else {
            ContactList.Indexed(groupContacts(allContacts))
        }
    }

    private fun recentSearchContacts() =
        if (viewState.value.purpose is ContactPurpose.Search) {
            preferencesInteractor.getRecentSearches()
                .mapNotNull { recentSearch ->
                    allContacts.firstOrNull {
                        it.id == recentSearch.contactId
                    }
                }
        } else {
            listOf()
        }

    private fun getSelectedIds() =
        (viewState.value.mode as? ContactsMode.EditMode)?.selected ?: mutableSetOf()

    private fun groupContacts(contacts: List<ContactDetails>): Map<Char, List<ContactDetails>> {
        // When the first checked sort-order entry is at index 0, the first name is the primary key
        // and the last name the secondary; otherwise the roles swap.
        val ascending = settingsRepository.getSortOrder().indexOfFirst { (_, checked) -> checked } == 0
        // PRIMARY strength makes the collator ignore case and accent differences, so "émile" and
        // "Emile" compare equal on that key.
        val collator = Collator.getInstance(Locale.getDefault()).apply { strength = Collator.PRIMARY }
        // Contacts without a letter section sort after all others
        val prioritySelector: (ContactDetails) -> Boolean = { c -> sectionLetterOf(ascending, c) == '#' }
        val letterSelector: (ContactDetails) -> Char = { c -> sectionLetterOf(ascending, c) }

        // Order is: '#' contacts last, then section letter, then collated primary name, then
        // collated secondary name, then the full display name as a final tiebreak; groupBy keeps
        // this order inside each section.
        val grouped = contacts
            .sortedWith(
                compareBy(prioritySelector)
                    .thenBy(letterSelector)
                    .then(Comparator { a, b -> comparePrimaryName(collator, ascending, a, b) })
                    .then(Comparator { a, b -> compareSecondaryName(collator, ascending, a, b) })
                    .thenBy { it.name }
            )
            .groupBy(letterSelector)

        // Letter sections are ordered by plain char code, not by the collator, so 'Z' comes before
        // 'Ä'.
        return grouped.toSortedMap(Comparator { a, b -> compareSectionKeys(a, b) })
    }

    /**
     * Compares only the primary name (first or last, chosen by ascending) with the collator's
     * PRIMARY strength.
     */
    private fun comparePrimaryName(
        collator: Collator,
        ascending: Boolean,
        first: ContactDetails,
        second: ContactDetails
    ): Int = collator.compare(
        primarySortName(ascending, first),
        primarySortName(ascending, second)
    )

    /**
     * Breaks ties left by the primary name using the other name part.
     */
    private fun compareSecondaryName(
        collator: Collator,
        ascending: Boolean,
        first: ContactDetails,
        second: ContactDetails
    ): Int = collator.compare(
        secondarySortName(ascending, first),
        secondarySortName(ascending, second)
    )

    // The '#' section is always placed last
    private fun compareSectionKeys(first: Char, second: Char): Int = when {
        first == '#' && second == '#' -> 0
        first == '#' -> 1
        second == '#' -> -1
        else -> first.compareTo(second)
    }

    private fun primarySortName(ascending: Boolean, contact: ContactDetails): String =
        if (ascending) contact.firstName else contact.lastName

    private fun secondarySortName(ascending: Boolean, contact: ContactDetails): String =
        if (ascending) contact.lastName else contact.firstName

    /**
     * Example: with ascending set, firstName "" and lastName "élan" gives 'É'; firstName "1abc"
     * gives '#' because '1' is not a letter; both names empty also give '#'.
     */
    private fun sectionLetterOf(ascending: Boolean, contact: ContactDetails): Char {
        val primary = if (ascending) contact.firstName else contact.lastName
        val primaryFallback = if (ascending) contact.lastName else contact.firstName
        val source = primary.ifEmpty { primaryFallback }
        val letter = source.firstOrNull()?.uppercaseChar() ?: '#'
        return if (letter.isLetter()) letter else '#'
    }

    private fun hideDialog() {
        // Only the dialog is reset; mode and selection stay as they are.
        updateViewState(viewState.value.copy(dialogState = DialogState.None))
    }

    private fun selectAll() {
        // In a searched list only the search results are selected; otherwise every cached contact
        // is.
        val list = with(viewState.value.mode.contactList) {
            if (this is ContactList.Searched) {
                contacts
            } else {
                allContacts
            }
        }
        setSelectedIds(list.map { it.id }.toMutableSet())
    }

    private fun selectContacts(vararg ids: Long) {
        // Adds the given ids to the current selection; through setSelectedIds this only has an
        // effect in edit mode.
        setSelectedIds(getSelectedIds().plus(ids.toSet()).toMutableSet())
    }

    private suspend fun setContactsFavorite(isFavorite: Boolean) {
        // Favorite state is written for the unpruned selection, then the flags are refreshed.
        contactsInteractor.setFavorite(getSelectedIds(), isFavorite)
        updateSelectedItemsStatuses()
    }

    private fun enterEditMode(selected: Set<Long>?, searchQuery: String?) {
        // A null selection keeps the current one; either way ids missing from allContacts are
        // dropped.
        val hashSetSelected = selected?.toHashSet() ?: getSelectedIds().toHashSet()

        val filteredSelected = filterExistingSelected(allContacts, hashSetSelected)

        if (viewState.value.purpose is ContactPurpose.Contacts) {
            viewModelScope.launch {
                themeInteractor.disableGradient(true)
            }
        }

        // The state update runs in a coroutine, so it happens after this method returns. Both
        // flags read the mode from before the update, so when coming from normal mode they are
        // false.
        viewModelScope.launch {
            updateViewState(
                viewState.value.copy(
                    mode = ContactsMode.EditMode(
                        contactList = buildContactList(searchQuery),
                        selected = filteredSelected,
                        areSelectedFavorite = areSelectedFavorites(),
                        areSelectedBlocked = areSelectedBlocked(),
                    )
                )
            )
        }
    }

    /**
     * Each event is handled on the caller's thread except the branches that launch coroutines;
     * side effects go out after the matching state change.
     */
    override fun processEvent(event: ContactsEvent) {
        when (event) {
            is ContactsEvent.OnSelectAll -> selectAll()
            is ContactsEvent.OnDeselectAll -> deselectAll()
            is ContactsEvent.OnSelectContact -> {
                selectContacts(event.id)
                sendSideEffect(ContactsSideEffect.SelectContact(event.id))
            }
            is ContactsEvent.OnDeselectContact -> {
                deselectContact(event.id)
                sendSideEffect(ContactsSideEffect.DeselectContact(event.id))
            }
            is ContactsEvent.OnToggleContact -> {
                // In the Choose purpose a tap resolves a phone for the contact instead of toggling
                // selection; if the contact is not found nothing is sent.
                if (viewState.value.purpose is ContactPurpose.Choose) {
                    viewModelScope.launch {
                        val contact = contactsInteractor.contactMoreDetailsById(event.id)
                            ?: return@launch
                        val labeledPhones = contact.labeledPhones

                        when {
                            // One phone is sent directly; otherwise a default labeled phone is
                            // used; otherwise all labeled phones are sent with labels resolved.
                            // With no labeled phones and a phone count other than one, nothing is
                            // sent.
                            contact.phones.size == 1 -> {
                                sendSideEffect(
                                    ContactsSideEffect.ChooseContact(
                                        event.id,
                                        phone = contact.phones.first()
                                    )
                                )
                            }
                            labeledPhones?.any {
                                it.isDefault
                            } == true -> {
                                val defaultPhone = labeledPhones.first {
                                    it.isDefault
                                }

                                sendSideEffect(
                                    ContactsSideEffect.ChooseContact(
                                        event.id,
                                        phone = defaultPhone.value
                                    )
                                )
                            }
                            labeledPhones != null -> {
                                sendSideEffect(
                                    ContactsSideEffect.ChooseContact(
                                        event.id,
                                        phones = labeledPhones.map {
                                            it.copy(label = contactsInteractor.getPhoneLabel(it))
                                        }
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Outside Choose the tap toggles the id: a selected id is removed, any other
                    // is added.
                    if (getSelectedIds().contains(event.id)) {
                        deselectContact(event.id)
                        sendSideEffect(ContactsSideEffect.DeselectContact(event.id))
                    } else {
                        selectContacts(event.id)
                        sendSideEffect(ContactsSideEffect.SelectContact(event.id))
                    }
                }
            }
            is ContactsEvent.OnEditMode ->
                if (event.cleanSearch) {
                    enterEditMode(event.ids, null)
                } else {
                    enterEditMode(event.ids, viewState.value.mode.contactList.searchQuery)
                }
            is ContactsEvent.OnNormalMode -> {
                // The Search purpose keeps its query when leaving edit mode; other purposes return
                // to the full indexed list.
                if (viewState.value.purpose is ContactPurpose.Search) {
                    setNormalMode(viewState.value.mode.contactList.searchQuery)
                } else {
                    setNormalMode(null)
                }
            }
            is ContactsEvent.OnSearch -> handleSearch(event.query)
            is ContactsEvent.OnCleanSearchRecent -> {
                // Stored recent searches are cleared first, so the recomputed recent list comes
                // out empty.
                preferencesInteractor.setRecentSearches(listOf())
                updateViewState(viewState.value.copy(recent = recentSearchContacts()))
            }
            is ContactsEvent.OnContactDetails -> {
                // Opening details records a recent search only for the Search purpose.
                if (viewState.value.purpose is ContactPurpose.Search) {
                    addRecentContactSearch(event.id, false)
                }

                sendSideEffect(ContactsSideEffect.OpenDetails(event.id))
            }
            is ContactsEvent.OnDeleteContacts -> {
                // The dialog count is the size of the unpruned selection.
                updateViewState(
                    viewState.value.copy(
                        dialogState = DialogState.DeletionState(getSelectedIds().size)
                    )
                )
            }
            is ContactsEvent.OnShareContacts -> viewModelScope.launch {
                shareSelectedContacts()
            }
            is ContactsEvent.OnBlockContacts -> {
                // Only the confirmation dialog is shown here; blocking happens on
                // OnBlockingConfirmed.
                updateViewState(
                    viewState.value.copy(
                        dialogState = DialogState.BlockState(getSelectedIds().size, event.block)
                    )
                )
            }
            is ContactsEvent.OnSetContactsFavorite -> {
                // The dialog is hidden before the work starts. Outside the Search purpose the
                // screen returns to normal mode after a 100 ms delay, while the Search purpose
                // stays in edit mode.
                hideDialog()

                viewModelScope.launch {
                    setContactsFavorite(event.isFavorite)

                    if (viewState.value.purpose !is ContactPurpose.Search) {
                        delay(100)
                        setNormalMode(null)
                    }
                }
            }
            is ContactsEvent.OnDeletionConfirmed -> {
                hideDialog()
                viewModelScope.launch {
                    // The interactor's result is only logged.
                    contactsInteractor.removeContactsByIds(getSelectedIds())
                        .also {
                            Timber.tag(logTag).d("Deleted Contacts : %d", it)
                        }

                    if (viewState.value.purpose !is ContactPurpose.Search) {
                        delay(100)
                        setNormalMode(null)
                        // The refresh is requested after the mode switch, so normal mode is set
                        // from the cached list first.
                        contactsInteractor.refreshContacts()
                    }
                }
            }
            is ContactsEvent.OnBlockingConfirmed -> {
                hideDialog()

                viewModelScope.launch {
                    blockSelectedContacts(event.block)

                    if (viewState.value.purpose !is ContactPurpose.Search) {
                        delay(100)
                        setNormalMode(null)
                    }
                }
            }
            is ContactsEvent.OnCloseDialog -> {
                hideDialog()
            }
            is ContactsEvent.OnMakeCall -> {
                if (viewState.value.purpose is ContactPurpose.Search) {
                    addRecentContactSearch(event.contactId, false)
                }

                // The number is saved as the contact's default before the call is placed.
                if (event.savePhoneAsDefault) {
                    contactsInteractor.savePhoneAsDefault(
                        contactId = event.contactId,
                        phone = event.number
                    )
                }

                // The call is placed with a fixed source tag string.
                systemActivitiesInteractor.callPhone(event.number, "contact_list")
            }
            is ContactsEvent.OnAddNewContact -> sendSideEffect(ContactsSideEffect.AddNewContact)
            is ContactsEvent.OnEnrichmentClick -> sendSideEffect(ContactsSideEffect.StartEnrichment)
            is ContactsEvent.OnMultipleNumbersCall -> {
                // Uses the same phone resolution as the Choose branch, but a single or default
                // phone is dispatched as an OnMakeCall event, and several phones without a default
                // open a NumberChoosing dialog.
                viewModelScope.launch {
                    val contactDetails = contactsInteractor.contactMoreDetailsById(event.contactId)
                        ?: return@launch
                    val labeledPhones = contactDetails.labeledPhones

                    when {
                        contactDetails.phones.size == 1 -> {
                            obtainEvent(
                                ContactsEvent.OnMakeCall(
                                    contactDetails.phones.first(),
                                    event.contactId
                                )
                            )
                        }
                        labeledPhones?.any {
                            it.isDefault
                        } == true -> {
                            val defaultPhone = labeledPhones.first {
                                it.isDefault
                            }

                            obtainEvent(
                                ContactsEvent.OnMakeCall(
                                    defaultPhone.value,
                                    event.contactId
                                )
                            )
                        }
                        labeledPhones != null -> {
                            updateViewState(
                                viewState.value.copy(
                                    dialogState = DialogState.NumberChoosing(
                                        labeledPhones.map {
                                            it.copy(label = contactsInteractor.getPhoneLabel(it))
                                        },
                                        event.contactId
                                    )
                                )
                            )
                        }
                    }
                }
            }
            is ContactsEvent.OnRefresh -> {
                viewModelScope.launch {
                    // Only requests a refresh; this branch does not touch the view state.
                    contactsInteractor.refreshContacts()
                }
            }
            is ContactsEvent.OnEnableContactsObserving -> {
                // Maps the enable flag onto pausing or resuming the observer provider.
                if (!event.enable) {
                    observerProvider.pauseObserving()
                } else {
                    observerProvider.unpauseObserving()
                }
            }
        }
    }
}
