/*
 * Drives a screen that asks the user to make the app the default and to grant its mandatory
 * permissions. The init block collects the interactor's missing-permissions flow, keeps the
 * mandatory ones and rebuilds the screen state. That state's item list is one default-app group
 * plus one group per category of the app's mandatory permissions. UI events update the state, open
 * or close a dialog, or emit side effects asking the UI to request the default role or
 * permissions. Once no mandatory permission is missing, the call-log and contacts observers start
 * and Continue is sent.
 */
package com.milavio.missing_permissions.ui.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.core.design_system.model.GroupInfo
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.app.DefaultAppRepository
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.permissions.PermissionInteractor
import com.milavio.domain.features.permissions.model.PermissionCategory
import com.milavio.domain.features.permissions.model.PermissionInfo
import com.milavio.missing_permissions.contract.screen.MissingPermissionDialogState
import com.milavio.missing_permissions.contract.screen.MissingPermissionEvent
import com.milavio.missing_permissions.contract.screen.MissingPermissionScreenState
import com.milavio.missing_permissions.contract.screen.MissingPermissionSideEffect
import com.milavio.missing_permissions.contract.screen.MissingPermissionState
import com.milavio.mising_permissions.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.O)
class MissingPermissionViewModel(
    private val permissionInteractor: PermissionInteractor,
    private val appRepository: AppRepository,
    private val defaultAppRepository: DefaultAppRepository,
    private val contactsInteractor: ContactsInteractor,
    private val callLogInteractor: CallLogInteractor,
    ) : BaseViewModel<MissingPermissionState, MissingPermissionEvent, MissingPermissionSideEffect>(initialState = MissingPermissionState()) {

    /**
     * Computed once at construction from the full permission list, so the set of category groups
     * stays fixed while permissions get granted, and only their checked flags change.
     */
    private val initialMandatoryPermissions =
        permissionInteractor.getTotalAppPermissionsList().filter { it.isMandatory }

    /**
     * Mandatory permissions still missing as of the latest flow emission; it is empty until the
     * first emission arrives and is read by the event handlers.
     */
    private var mandatoryPermissions: List<PermissionInfo> = listOf()

    init {
        viewModelScope.launch {
            permissionInteractor.missingPermissions.collect { permissions ->
                mandatoryPermissions = permissions.filter { it.isMandatory }
                // Passes true or null here, never false; null is what onAllowPermissions treats as
                // a reason to request the default role first.
                updateScreenState(isSetAsDefault = if(defaultAppRepository.isDefaultApp()) true else null)
            }
        }
    }

    /**
     * missed is keyed by permission name, so a group whose CONTACTS permissions are two, with one
     * of them a key in missed, comes out unchecked.
     */
    private fun buildPermissionGroups(
        missed: Map<String, List<PermissionInfo>>,
    ): List<GroupInfo> {
        val appName = appRepository.appName
        // The default-app group comes first and gets no id argument, while each category group
        // uses its enum ordinal as id, which OnSetPermissions maps back through
        // PermissionCategory.entries.
        val groups =
            mutableListOf(
                GroupInfo(
                    title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.CoreResStringsDefaultAppTopic1 else R.string.CoreResStringsDefaultAppTopic1Dialer,
                    description = R.string.CoreResStringsDefaultAppDescription1,
                    checked = defaultAppRepository.isDefaultApp(),
                    titleArgs = listOf<Any>(appName),
                    descriptionArgs = listOf<Any>(appName),
                ))

        initialMandatoryPermissions
            .groupBy { it.category }.forEach { (category, permissions) ->
                val (title, description) = when(category) {
                    PermissionCategory.CONTACTS -> R.string.CoreResStringsDefaultAppTopic2 to R.string.CoreResStringsDefaultAppDescription2
                    PermissionCategory.PHONE -> R.string.CoreResStringsDefaultAppTopic3 to R.string.CoreResStringsDefaultAppDescription3
                    else -> -1 to -1
                }

                groups += GroupInfo(
                    id = category.ordinal,
                    title = title,
                    description = description,
                    // checked when none of the group's permissions is still missing
                    checked = permissions.none { permission ->
                        missed[permission.name] != null
                    },
                    titleArgs = listOf(appName),
                    descriptionArgs = listOf(appName),
                )
            }

        return groups
    }

    private val appName
        get() = appRepository.appName

    /**
     * Requests the default role while isDefaultApp is null, otherwise the remaining mandatory
     * permissions; with none left, it starts observers in a separate coroutine and sends Continue
     * without waiting for them.
     */
    private fun onAllowPermissions() {
        if (viewState.value.screenState.isDefaultApp == null) {
            sendSideEffect(MissingPermissionSideEffect.SetAsDefaultDialer())
        } else {
            sendSideEffect(
                if (permissionInteractor.getAppMandatoryPermissions().isNotEmpty()) {
                    MissingPermissionSideEffect.AcceptPermissions(
                        permissions = permissionInteractor.getAppMandatoryPermissions(),
                    )
                } else {
                    viewModelScope.launch {
                        startBackgroundObservers()
                    }
                    MissingPermissionSideEffect.Continue
                },
            )
        }
    }

    override fun processEvent(event: MissingPermissionEvent) {
            when (event) {
                is MissingPermissionEvent.OnSetAsDefault -> viewModelScope.launch {
                    // A false isDefault is stored as false rather than null, so a following
                    // onAllowPermissions goes straight to the permission request.
                    updateScreenState(isSetAsDefault = event.isDefault)
                    if (event.autoContinue) {
                        // With autoContinue, the allow flow runs 300 ms after the state update.
                        delay(300)
                        onAllowPermissions()
                    }
                }

                MissingPermissionEvent.OnAllowPermissionsClick -> onAllowPermissions()
                is MissingPermissionEvent.OnPermissionsAreSet -> viewModelScope.launch {
                    // If anything mandatory is still missing, the settings dialog opens only when
                    // showAllowInSettingDialog is set, and its cancel button only during
                    // onboarding. Otherwise the observers are awaited before Continue is sent.
                    if (permissionInteractor.getAppMandatoryPermissions().isNotEmpty()) {
                        if (event.showAllowInSettingDialog) {
                            updateViewState(viewState.value.copy(dialogState = MissingPermissionDialogState.PermissionsAreMissing(
                                appName = appName,
                                isDialer = true,
                                showCancel = event.isOnboarding,
                            )))
                        }
                    } else {
                        startBackgroundObservers()
                        sendSideEffect(MissingPermissionSideEffect.Continue)
                    }
                }

                MissingPermissionEvent.OnCloseDialog -> updateViewState(viewState.value.copy(dialogState = MissingPermissionDialogState.None))
                is MissingPermissionEvent.OnSetPermissions ->
                    (PermissionCategory.entries.getOrNull(event.info.id)?.also { category ->
                        when (category) {
                            PermissionCategory.CONTACTS, PermissionCategory.PHONE -> {

                                sendSideEffect(
                                    MissingPermissionSideEffect.AcceptPermissions(
                                        permissions = mandatoryPermissions.filter { it.category == category }
                                            .map { it.name },
                                        autoContinue = false,
                                    ),
                                )
                            }

                            else -> Unit
                        }
                    } ?: run {
                        sendSideEffect(MissingPermissionSideEffect.SetAsDefaultDialer(autoContinue = false))
                    })
        }
    }

    private fun updateScreenState(
        isSetAsDefault: Boolean?,
    ) {
        // Turns the missing list into the name-keyed map that buildPermissionGroups checks group
        // membership against.
        val mandatoryPermissionsMap = mandatoryPermissions.groupBy { it.name }
        updateViewState(
            viewState.value.copy(
                screenState = MissingPermissionScreenState(
                    isDefaultApp = isSetAsDefault,
                    permissionList = mandatoryPermissions,
                    itemsList = buildPermissionGroups(mandatoryPermissionsMap),
                ),
            ),
        )
    }

    /**
     * Suspends through the four calls in order within the caller's coroutine.
     */
    private suspend fun startBackgroundObservers() {
        callLogInteractor.initLogs()
        callLogInteractor.preloadCallLog()
        callLogInteractor.onCallLogPermissionChanged()
        contactsInteractor.startObserving()
    }
}
