/*
 * Drives the contact details screen for either a stored contact, found by id, or a bare phone
 * number. On construction it starts a loader on the IO dispatcher and a collector that re-checks
 * the block status whenever the blocked-numbers flow emits. The set*Details methods build a Ready
 * screen state from contact, permission, block and caller-id data, using getDataValues for the
 * info rows and buildTopMenu for the action bar; setCallerInfo then layers caller-id data over a
 * number screen. UI events arrive through processEvent, which emits side effects, calls system
 * activities, or launches coroutines that persist a change and then patch the state. When a
 * contact id resolves, it wins over the phone number for blocking and sharing.
 */
package com.milavio.contact_details.ui.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.contract.CallerIdInfo
import com.milavio.contact_details.contract.ContactDetailsDialogState
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState
import com.milavio.contact_details.contract.ContactDetailsSideEffect
import com.milavio.contact_details.contract.ContactDetailsState
import com.milavio.contact_details.contract.readyStateWithUpdate
import com.milavio.contact_details.data.CallInfo
import com.milavio.contact_details.menuitem.ActionItem
import com.milavio.contact_details.menuitem.DetailsItem
import com.milavio.contact_details.ui.helpers.init
import com.milavio.contact_details.ui.viewmodel.common.groupCallsByDate
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.common.present
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.caller_id.models.Caller
import com.milavio.domain.features.clipboard.ClipboardInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.contacts.models.ImApp
import com.milavio.domain.features.contacts.models.Phone
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.theme.ThemeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the Contact Details screen. Manages all business logic related to displaying
 * contact information, including basic info, call history, action menus, and dialogs.
 */
@RequiresApi(Build.VERSION_CODES.O)
class ContactDetailsViewModel(
    private val contactId: Long?,
    internal val phoneNumber: String?,
    internal val contactsInteractor: ContactsInteractor,
    internal val callerIdInteractor: CallerIdInteractor,
    internal val themeInteractor: ThemeInteractor,
    internal val callLogInteractor: CallLogInteractor,
    internal val systemActivitiesInteractor: SystemActivitiesInteractor,
    internal val blockNumberInteractor: BlockNumberInteractor,
    internal val permissionProvider: PermissionProvider,
    private val clipboardInteractor: ClipboardInteractor,
    internal val countryCodeProvider: CountryCodeProvider
) : BaseViewModel<ContactDetailsState, ContactDetailsEvent, ContactDetailsSideEffect>(ContactDetailsState(ContactDetailsScreenState.Loading)) {
    /**
     * Used by resolveContactId only when the constructor contactId is null. It is public and
     * mutable, so whatever sets it changes which id later events and block checks act on.
     */
    var fallbackContactId: Long? = null

    /**
     * Tag for the Timber debug lines written by setNumberDetails and showBlockingStatus.
     */
    private val logTag = "ContactDetailsVModelTag"

    /**
     * Both coroutines run on Dispatchers.IO within viewModelScope, so they are cancelled with the
     * ViewModel. They run independently, so a block-status update may arrive before the loader has
     * produced a Ready state.
     */
    init {
        // Property initializers run before this block, and fallbackContactId is still null here.
        // So the loader always receives the constructor contactId, and a fallback assigned later
        // is not seen by it.
        val resolvedId = resolveContactId()
        viewModelScope.launch(Dispatchers.IO) {
            ContactDetailsLoader(this@ContactDetailsViewModel, resolvedId).load(this)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a still-running onBlockedNumbersChanged when a newer emission
            // arrives. Only the latest block list then updates the menu.
            blockNumberInteractor.blockedNumbers.collectLatest {
                onBlockedNumbersChanged()
            }
        }
    }

    /**
     * With an id, a contact missing from ftsContactDetailsById ends the load and leaves the state
     * as it was. Otherwise contacts permission decides between the full view, which includes
     * contactMoreDetailsById, and the reduced one. With no id, the number view is drawn first and
     * then caller-id data is layered on, if a caller is found.
     */
    private suspend fun loadInitialDetails(resolvedId: Long?) {
        if (resolvedId != null) {
            val contact = contactsInteractor.ftsContactDetailsById(resolvedId) ?: return
            if (permissionProvider.hasContactsPermissions()) {
                setContactsDetails(
                    contact = contact,
                    additionalInfo = contactsInteractor.contactMoreDetailsById(resolvedId)
                )
            } else {
                setContactsDetailsNoPermission(contact)
            }
        } else if (phoneNumber != null) {
            setNumberDetails(phoneNumber)
            callerIdInteractor.getCallerByPhone(phoneNumber)?.let { caller ->
                setCallerInfo(caller)
            }
        }
    }

    /**
     * Ignores the emitted value and asks the interactor again for this screen's subject. The
     * contact id is checked before the phone number, matching toggleBlocking. If neither exists,
     * the state is left untouched.
     */
    private suspend fun onBlockedNumbersChanged() {
        val id = resolveContactId()
        val isBlocked = when {
            id != null -> blockNumberInteractor.isContactBlocked(id)
            phoneNumber != null -> blockNumberInteractor.isNumberBlocked(phoneNumber)
            else -> return
        }
        showBlockingStatus(isBlocked)
    }

    /**
     * Copies the whole state, so only the dialog is reset and the screen content stays as it is.
     */
    private fun clearDialog() {
        updateViewState(viewState.value.copy(dialogState = ContactDetailsDialogState.None))
    }

    /**
     * The constructor id wins. The fallback is only read when no id was passed in.
     */
    internal fun resolveContactId(): Long? {
        return contactId ?: fallbackContactId
    }

    /**
     * Builds the info rows in a fixed order: labeled phones, emails, job title and company from
     * additionalInfo, then fallbacks from the basic contact for any group that produced nothing.
     * Each flag is set inside its forEach, so an empty or null list leaves it false and the
     * fallback applies. For example, two labeled phones, no emails and an organization with only a
     * company yield Phone, Phone, Company, then the contact's plain emails. The fallback job title
     * is skipped because the company set hasDetails.
     */
    private suspend fun getDataValues(
        contact: ContactDetails,
        additionalInfo: ContactModel?,
    ): List<ContactItem> {
        val list = mutableListOf<ContactItem>()
        var hasDetails = false
        var hasPhone = false
        var hasEmail = false

        additionalInfo?.labeledPhones?.forEach { phone ->
            val isDefault = phone.isDefault
            val value = phone.value
            // Blank labels become null, so the row is shown without a subtitle rather than with an
            // empty one.
            val label = contactsInteractor.getPhoneLabel(phone).ifBlank { null }
            list.add(ContactItem.Phone(subtitle = label, value = value, isDefault = isDefault))
            hasPhone = true
        }

        additionalInfo?.emails?.forEach { email ->
            val value = email.value
            val label = contactsInteractor.getEmailLabel(email).ifBlank { null }
            list.add(
                ContactItem.Email(
                    subtitle = label,
                    value = value,
                )
            )
            hasEmail = true
        }

        // A non-blank job or company sets hasDetails, and that suppresses the contact.jobTitle
        // fallback further down. An organization whose fields are both blank does not suppress it.
        additionalInfo?.organization?.let { org ->
            if (org.jobPosition.isNotBlank()) {
                list.add(
                    ContactItem.JobTitle(
                        value = org.jobPosition,
                    )
                )
                hasDetails = true
            }

            if (org.company.isNotBlank()) {
                list.add(
                    ContactItem.Company(
                        value = org.company
                    )
                )
                hasDetails = true
            }
        }

        // The fallback phones carry no label and no default flag. This is the only phone source
        // when additionalInfo is null, as in the no-permission view.
        if (!hasPhone) {
            contact.getPhones().forEach { phone ->
                list.add(
                    ContactItem.Phone(
                        value = phone,
                    )
                )
            }
        }

        if (!hasEmail) {
            contact.getEmails().forEach { email ->
                list.add(
                    ContactItem.Email(
                        value = email,
                    )
                )
            }
        }

        if (!hasDetails) {
            contact.jobTitle?.let { job ->
                list.add(
                    ContactItem.JobTitle(
                        value = job
                    )
                )
            }
        }

        return list
    }

    /**
     * With a contact, Call and Message use its first phone and Email uses its first email. Without
     * a contact, Call and Message use the ViewModel's phoneNumber, and Save carries the caller-id
     * name. Block is offered for any non-contact, but for a contact only when it has at least one
     * phone. A contact with no phones therefore gets no Call, Message or Block. WhatsApp handles
     * become extra entries; Messenger and Telegram add nothing.
     */
    private fun buildTopMenu(
        isBlocked: Boolean,
        contact: ContactModel?,
        callerIdInfo: CallerIdInfo?
    ): Set<DetailsItem> {
        val set = mutableSetOf<DetailsItem>()

        if (contact != null) {
            contact.phones.firstOrNull()?.let { phone ->
                set.add(DetailsItem.Call(value = phone))
                set.add(DetailsItem.Message(value = phone))
            }
        } else {
            // This reads the class property phoneNumber, not any parameter of a caller.
            // setNumberDetails therefore gets menu entries for the screen's number, not for its
            // own argument.
            phoneNumber?.let { phone ->
                set.add(DetailsItem.Call(value = phone))
                set.add(DetailsItem.Message(value = phone))
            }
        }

        if (contact == null) {
            set.add(DetailsItem.Save(value = callerIdInfo?.name))
        } else {
            contact.emails?.firstOrNull()?.let { email ->
                set.add(DetailsItem.Email(value = email.value))
            }
        }

        if (contact == null || contact.phones.isNotEmpty()) {
            set.add(DetailsItem.Block.init(isBlocked))
        }

        contact?.instantMessengers?.forEach { app ->
            when (app.spec) {
                ImApp.WHATSAPP -> {
                    set.add(
                        DetailsItem.WhatsUp(
                            value = app.handle
                        )
                    )
                }

                ImApp.MESSENGER, ImApp.TELEGRAM -> {

                }
            }
        }

        return set
    }

    /**
     * Groups the raw call log by date using the theme context. The result is stored as
     * callHistory, whose grouped values OnCleanAllHistory later flattens back into calls.
     */
    fun updateCallHistory(callLog: List<com.milavio.domain.features.call_log.models.CallInfo>) {
        val items = groupCallsByDate(callLog, themeInteractor.context)
        updateViewState(
            viewState.value.readyStateWithUpdate(
                callHistory = items
            )
        )
    }

    /**
     * Block status is read once and passed to both the flag and buildTopMenu, so the Block item
     * and isBlocked agree. The photo prefers additionalInfo.photoUri over contact.photo. Top menu
     * entries come from additionalInfo, so a null additionalInfo gives the non-contact menu.
     * setContactsDetails is also called again from OnSetDefault to redraw after a default phone
     * changes.
     */
    internal suspend fun setContactsDetails(
        contact: ContactDetails,
        additionalInfo: ContactModel?
    ) {
        val isBlocked = blockNumberInteractor.isContactBlocked(contact.id)
        updateViewState(
            viewState.value.readyStateWithUpdate(
                title = contact.getTitle(),
                subtitle = present(contact.jobTitle),
                isFavorite = additionalInfo?.isFavourite,
                isEditable = true,
                isBlocked = isBlocked,
                contactImageUri = present(additionalInfo?.photoUri ?: contact.photo),
                phones = additionalInfo?.labeledPhones,
                basicDataValues = getDataValues(
                    contact = contact,
                    additionalInfo = additionalInfo
                ),
                notes = ContactItem.Note(value = contact.note, clickable = true),
                topMenu = buildTopMenu(
                    isBlocked = isBlocked,
                    contact = additionalInfo,
                    callerIdInfo = null
                ),
                callerIdInfo = present(null),
                otherActions = listOf(ActionItem.Share()),
                removeActions = listOf(ActionItem.RemoveContact())
            )
        )
    }

    /**
     * This is the reduced view used without contacts permission. There are no labeled phones, top
     * menu, favorite, notes or actions. Info rows come only from the basic contact, because
     * getDataValues gets a null additionalInfo and falls back for every group.
     */
    internal suspend fun setContactsDetailsNoPermission(
        contact: ContactDetails
    ) {
        val isBlocked = blockNumberInteractor.isContactBlocked(contact.id)
        updateViewState(
            viewState.value.readyStateWithUpdate(
                title = contact.getTitle(),
                subtitle = present(contact.jobTitle),
                contactImageUri = present(contact.photo),
                isEditable = true,
                isBlocked = isBlocked,
                phones = null,
                basicDataValues = getDataValues(contact = contact, additionalInfo = null),
                topMenu = null,
                isFavorite = null,
                notes = null,
                callerIdInfo = present(null),
                removeActions = listOf(),
                otherActions = listOf()
            )
        )
    }

    /**
     * Shows the number itself as the title with no info rows and editing off. isHidden is true
     * only for an empty string. Search and share actions are built from the parameter, while the
     * top menu's Call and Message come from the property phoneNumber.
     */
    internal suspend fun setNumberDetails(phoneNumber: String) {
        val isBlocked = blockNumberInteractor.isNumberBlocked(phoneNumber)

        Timber.tag(logTag).d("Current Blocked State : $isBlocked")

        updateViewState(
            viewState.value.readyStateWithUpdate(
                title = phoneNumber,
                basicDataValues = emptyList<ContactItem>(),
                isEditable = false,
                isBlocked = isBlocked,
                isHidden = phoneNumber.isEmpty(),
                topMenu = buildTopMenu(
                    isBlocked = isBlocked,
                    contact = null,
                    callerIdInfo = null
                ),
                notes = null,
                isFavorite = null,
                removeActions = emptyList<ActionItem>(),
                otherActions = listOf(
                    ActionItem.SearchWeb(phoneNumber),
                    ActionItem.Share(phoneNumber)
                )
            )
        )
    }

    /**
     * Swaps only the Block entry in the current Ready menu and keeps the other items. Removing it
     * first means just one Block item remains, however items compare in the set. If the screen is
     * not Ready or has no menu, list stays null, and null is what is passed as topMenu.
     */
    internal fun showBlockingStatus(blockedValue: Boolean) {
        Timber.tag(logTag).d("showBlockingStatus : $blockedValue")
        var list = (viewState.value.screenState as? ContactDetailsScreenState.Ready)?.topMenu?.toMutableSet()
        list?.removeIf { each ->
            each is DetailsItem.Block
        }
        list?.add(DetailsItem.Block.init(blockedValue))

        updateViewState(
            viewState.value.readyStateWithUpdate(
                topMenu = list,
                isBlocked = blockedValue
            )
        )
    }

    internal fun setCallerInfo(caller: Caller) {
        // Keeps the block status already on screen, defaulting to false when the state is not
        // Ready yet. The rebuilt menu then keeps a matching Block item.
        val isBlocked = (viewState.value.screenState as? ContactDetailsScreenState.Ready)?.isBlocked ?: false

        // Rebuilds the menu as a non-contact menu, so Save carries the caller's name. The search
        // query joins the name and the screen's number with a space: name "Ann" and number "+123"
        // give "Ann +123", and a null name gives "+123".
        val info = CallerIdInfo.fromDomain(caller = caller)
        updateViewState(
            viewState.value.readyStateWithUpdate(
                title = caller.name,
                subtitle = present(caller.phone),
                topMenu = buildTopMenu(
                    isBlocked = isBlocked,
                    contact = null,
                    callerIdInfo = info
                ),
                callerIdInfo = present(info),
                otherActions = listOf(
                    ActionItem.SearchWeb(
                        (caller.name?.plus(" ") ?: "") + phoneNumber
                    ),
                    ActionItem.Share(caller.name)
                )
            )
        )
    }

    private fun showDeleteConfirmation() {
        updateViewState(
            viewState.value.copy(
                dialogState = ContactDetailsDialogState.ConfirmDeletion
            )
        )
    }

    /**
     * Opens the number chooser. Choosing a number arrives later as OnMakeCall, which carries the
     * contactId and may save the number as the default.
     */
    private suspend fun showMultiplePhonesDialog(phones: List<Phone>, contactId: Long) {
        updateViewState(
            viewState.value.copy(
                dialogState = ContactDetailsDialogState.NumberChoosing(
                    contactId = contactId,
                    numbers = phones
                )
            )
        )
    }

    /**
     * A null id ends the call silently. The favorite flag in the state changes only after
     * setFavorite returns, so a failure there leaves the old flag shown.
     */
    private suspend fun handleSetFavorite(id: Long?, event: ContactDetailsEvent.OnSetFavorite) {
        val contactId = id ?: return
        contactsInteractor.setFavorite(contactId, event.isFavorite)
        updateViewState(
            viewState.value.readyStateWithUpdate(
                isFavorite = event.isFavorite
            )
        )
    }

    /**
     * Saves the note first, then shows it with clickable true. That ends the edit mode entered
     * through OnEditNote.
     */
    private suspend fun handleUpdateNote(id: Long?, event: ContactDetailsEvent.OnUpdateNote) {
        val contactId = id ?: return
        contactsInteractor.addUpdateSingleNote(contactId, event.note)
        updateViewState(
            viewState.value.readyStateWithUpdate(
                notes = ContactItem.Note(value = event.note, clickable = true)
            )
        )
    }

    private suspend fun handleImageBasedScheme(event: ContactDetailsEvent.OnSetImageBasedScheme) {
        setImageBasedScheme(event)
    }

    /**
     * Reads the current status from the interactor, not from viewState, and flips it. A resolved
     * contact id ends the method after the contact path, so the phone number is not touched. No
     * view state is written here; the screen reflects the change only when the blockedNumbers
     * collector started in init runs onBlockedNumbersChanged.
     */
    private suspend fun toggleBlocking() {
        val id = resolveContactId()
        id?.let { idNotNull ->
            if (!blockNumberInteractor.isContactBlocked(idNotNull)) {
                blockNumberInteractor.blockContactById(idNotNull)
            } else {
                blockNumberInteractor.unblockContactById(idNotNull)
            }
            return
        }

        phoneNumber?.let { phone ->
            val isCurrentlyBlocked = blockNumberInteractor.isNumberBlocked(phone)

            println("Current Blocked State : -> $isCurrentlyBlocked")

            if (isCurrentlyBlocked) {
                blockNumberInteractor.unblockNumber(phone)
            } else {
                blockNumberInteractor.blockNumber(phone)
            }
        }
    }

    /**
     * The id and Ready state are read once, before dispatch. While a note is being edited
     * (clickable false), every event except OnUpdateNote first sends ClearFocus.
     */
    override fun processEvent(event: ContactDetailsEvent) {
        val id = resolveContactId()
        val ready = viewState.value.screenState as? ContactDetailsScreenState.Ready
        if (ready?.notes?.clickable == false) {
            if (event !is ContactDetailsEvent.OnUpdateNote) {
                sendSideEffect(ContactDetailsSideEffect.ClearFocus)
            }
        }
        when (event) {
            ContactDetailsEvent.OnAskToDelete -> {
                showDeleteConfirmation()
            }

            // Runs on Dispatchers.Default. It removes the contact, dismisses the confirmation
            // dialog, waits 300 ms, then sends NavigateBack. Without an id, nothing happens.
            ContactDetailsEvent.OnDelete -> {
                id?.let { cId ->
                    viewModelScope.launch(Dispatchers.Default) {
                        contactsInteractor.removeContactById(cId)
                        clearDialog()
                        delay(300)
                        sendSideEffect(ContactDetailsSideEffect.NavigateBack)
                    }
                }
            }

            ContactDetailsEvent.OnEdit -> {
                id?.let { cId ->
                    sendSideEffect(
                        ContactDetailsSideEffect.EditContact(cId)
                    )
                }
            }

            is ContactDetailsEvent.OnTopMenuClick -> {
                when (event.item) {
                    is DetailsItem.Block -> {
                        viewModelScope.launch {
                            toggleBlocking()
                        }
                    }

                    is DetailsItem.Call -> {
                        // Opens the chooser only for a stored contact whose Ready state lists more
                        // than one labeled phone. For example, two phones open the dialog and one
                        // phone dials directly. Every other case dials the menu item's own number.
                        event.item.value?.let { phone ->
                            val s = viewState.value.screenState as? ContactDetailsScreenState.Ready
                            val list = s?.phones
                            if (id != null && list != null && list.isNotEmpty() && list.size > 1) {
                                viewModelScope.launch {
                                    showMultiplePhonesDialog(
                                        phones = list,
                                        contactId = id
                                    )
                                }
                            } else {
                                systemActivitiesInteractor.callPhone(
                                    phone = phone,
                                    analyticsContext = "contact_details_top_menu"
                                )
                            }
                        }
                    }

                    is DetailsItem.Email -> {
                        event.item.value?.let { email ->
                            systemActivitiesInteractor.sendEmail(
                                email = email
                            )
                        }
                    }

                    is DetailsItem.Message -> {
                        event.item.value?.let { phone ->
                            systemActivitiesInteractor.sendSmsMessage(
                                number = phone
                            )
                        }
                    }

                    is DetailsItem.Report -> {

                    }

                    is DetailsItem.Save -> {
                        // Needs the screen's phone number. Without one, Save does nothing; the
                        // name comes from the Save item, which is the caller-id name or null.
                        phoneNumber?.let { phone ->
                            sendSideEffect(
                                ContactDetailsSideEffect.AddNewContact(
                                    phone = phone,
                                    name = event.item.value
                                )
                            )
                        }
                    }

                    is DetailsItem.WhatsUp -> {
                        event.item.value?.let { phone ->
                            systemActivitiesInteractor.openWhatsApp(
                                e164Phone = phone
                            )
                        }
                    }
                }
            }

            is ContactDetailsEvent.OnBasicInfoClick -> {
                when (event.item) {
                    is ContactItem.Email -> {
                        event.item.value?.let { email ->
                            systemActivitiesInteractor.sendEmail(email)
                        }
                    }

                    is ContactItem.Phone -> {
                        event.item.value?.let { phone ->
                            systemActivitiesInteractor.callPhone(
                                phone = phone,
                                analyticsContext = "contact_details_basic_info"
                            )
                        }
                    }

                    is ContactItem.JobTitle,
                    is ContactItem.Note,
                    is ContactItem.Company,
                    is ContactItem.Country,
                    null -> {
                        //NO-OP
                    }
                }
            }

            is ContactDetailsEvent.OnOtherActionClick -> {
                when (event.item) {
                    is ActionItem.RemoveContact,
                    is ActionItem.RemoveNumber -> {
                        //NO-OP
                    }

                    is ActionItem.SearchWeb -> {
                        systemActivitiesInteractor.searchWebBy(
                            query = event.item.value.orEmpty()
                        )
                    }

                    is ActionItem.Share -> {
                        // The return inside this inline let leaves processEvent, so a contact is
                        // shared as a contact and never as a vCard. Only number screens reach
                        // shareVCard, with the name held by the Share item.
                        id?.let {
                            viewModelScope.launch {
                                contactsInteractor.shareContacts(setOf(it))
                            }
                            return
                        }

                        phoneNumber?.let { number ->
                            systemActivitiesInteractor.shareVCard(
                                phone = number,
                                name = event.item.value
                            )
                        }
                    }
                }
            }

            is ContactDetailsEvent.OnSetFavorite -> {
                viewModelScope.launch {
                    handleSetFavorite(id, event)
                }
            }

            is ContactDetailsEvent.OnEditNote -> {
                // Enters note editing by marking the note not clickable with the draft text. That
                // flag is what triggers ClearFocus at the top of processEvent.
                val ready = viewState.value.screenState as? ContactDetailsScreenState.Ready ?: return
                updateViewState(
                    viewState.value.copy(
                        screenState = ready.copy(
                            notes = ContactItem.Note(
                                value = event.note,
                                clickable = false
                            )
                        )
                    )
                )
            }

            is ContactDetailsEvent.OnUpdateNote -> {
                viewModelScope.launch {
                    handleUpdateNote(id, event)
                }
            }

            is ContactDetailsEvent.OnSetImageBasedScheme -> {
                viewModelScope.launch {
                    handleImageBasedScheme(event)
                }
            }

            ContactDetailsEvent.OnMoreCallLogsClick -> {
                // The title falls back to an empty string when the screen is not Ready.
                sendSideEffect(ContactDetailsSideEffect.NavigateToDetails(
                    phone = phoneNumber,
                    contactId = id,
                    title = (viewState.value.screenState as? ContactDetailsScreenState.Ready)?.title.orEmpty()
                ))
            }

            ContactDetailsEvent.OnCleanAllHistory -> {
                val ready = viewState.value.screenState as? ContactDetailsScreenState.Ready
                // Flattens every grouped call into one list and dedupes the ids through a Set. The
                // delete is skipped when no ids remain. The call history in the state is not
                // changed here.
                ready?.callHistory?.let { items ->
                    val list = mutableListOf<CallInfo>()
                    items.forEach { each ->
                        list.addAll(each.value)
                    }
                    val ids = list.map { it.id }.toSet()
                    if (ids.isNotEmpty()) {
                        viewModelScope.launch {
                            callLogInteractor.deleteCalLogsByIds(ids)
                        }
                    }
                }

            }
            ContactDetailsEvent.OnCloseDialog -> {
                clearDialog()
            }
            is ContactDetailsEvent.OnMakeCall -> {
                // obtainEvent receives OnCloseDialog before the optional default save and before
                // the call is placed.
                obtainEvent(ContactDetailsEvent.OnCloseDialog)
                if (event.savePhoneAsDefault) {
                    contactsInteractor.savePhoneAsDefault(
                        contactId = event.contactId,
                        phone = event.number
                    )
                }
                systemActivitiesInteractor.callPhone(event.number, "multiple_phone_dialog")
            }

            ContactDetailsEvent.OnReloadDetails -> {
                // Only refreshes contacts through the interactor; no state is written here.
                viewModelScope.launch {
                    contactsInteractor.refreshContacts()
                }
            }

            ContactDetailsEvent.OnEnrichmentClick -> {
                sendSideEffect(ContactDetailsSideEffect.StartEnrichment)
            }
            is ContactDetailsEvent.OnCopyToClipBoard -> {
                clipboardInteractor.putToClipboard(event.phone)
            }
            is ContactDetailsEvent.OnSetDefault -> {
                // Without an id, this returns before saving. After saving the default, it reloads
                // both detail sources and redraws through setContactsDetails so the default marker
                // in the rows is current. If the contact is no longer found, the redraw is
                // skipped.
                val contactId = resolveContactId() ?: return
                contactsInteractor.savePhoneAsDefault(contactId, event.phone, event.default)
                viewModelScope.launch {
                    val contact = contactsInteractor.ftsContactDetailsById(contactId)
                        ?: return@launch
                    val moreDetails = contactsInteractor.contactMoreDetailsById(contactId)
                    setContactsDetails(
                        contact = contact,
                        additionalInfo = moreDetails
                    )
                }
            }
        }
    }
}
