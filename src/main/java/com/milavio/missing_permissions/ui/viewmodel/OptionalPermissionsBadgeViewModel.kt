/*
 * Turns the live list of missing permissions into dismissible badges for the optional ones, and
 * turns badge taps into settings-related side effects. The init collector and onHideBadgeClick
 * both pass non-mandatory permissions through buildBadges. buildBadges drops a badge when its hide
 * check returns true. Those checks read a hide counter from PreferencesInteractor and flags in the
 * companion object, which every instance in the process shares. processEvent receives all incoming
 * events and sends each one to its handler.
 */
package com.milavio.missing_permissions.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.app.DefaultAppRepository
import com.milavio.domain.features.permissions.PermissionInteractor
import com.milavio.domain.features.permissions.model.PermissionCategory
import com.milavio.domain.features.permissions.model.PermissionInfo
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.missing_permissions.contract.badge.BadgeItem
import com.milavio.missing_permissions.contract.badge.OptionalPermissionsBadgeEvent
import com.milavio.missing_permissions.contract.badge.OptionalPermissionsBadgeSideEffect
import com.milavio.missing_permissions.contract.badge.OptionalPermissionsBadgeState
import kotlinx.coroutines.launch

class OptionalPermissionsBadgeViewModel(
    private val permissionInteractor: PermissionInteractor,
    private val settingsRepository: SettingsRepository,
    private val defaultAppRepository: DefaultAppRepository,
    private val preferencesInteractor: PreferencesInteractor,
) : BaseViewModel<OptionalPermissionsBadgeState, OptionalPermissionsBadgeEvent, OptionalPermissionsBadgeSideEffect>(
    initialState = OptionalPermissionsBadgeState(),
) {

    init {
        viewModelScope.launch {
            // Runs again on every emission, so the badges follow permission changes for as long as
            // viewModelScope is active; mandatory permissions never produce a badge here.
            permissionInteractor.missingPermissions.collect { permissionsList ->
                val missedAppPermissionsList = permissionsList.filterNot { it.isMandatory }
                updateViewState(viewState.value.copy(badges = buildBadges(missedAppPermissionsList)))
            }
        }
    }

    private fun onBadgeClick(item: BadgeItem) {
        val sideEffect = when (item) {
            is BadgeItem.AllowNotification -> OptionalPermissionsBadgeSideEffect.OpenNotificationSettings
            is BadgeItem.AllowOnWindowTop -> {
                // Allow-on-top settings open only when the app is already the default app;
                // otherwise the UI is asked to make it the default first.
                when (defaultAppRepository.isDefaultApp()) {
                    true -> OptionalPermissionsBadgeSideEffect.OpenAllowOnTopSettings
                    false -> OptionalPermissionsBadgeSideEffect.SetAsDefaultApp
                }
            }
        }
        sendSideEffect(sideEffect)
    }

    private fun buildBadges(permissions: List<PermissionInfo>): List<BadgeItem> {
        // Grouping by category gives at most one badge per category, so three DISPLAY permissions
        // still yield a single AllowOnWindowTop; any category other than the two mapped ones
        // yields nothing.
        val categorizedPermissions = permissions.groupBy { it.category }
        return categorizedPermissions.mapNotNull { entry ->
            when (entry.key) {
                PermissionCategory.MISSED_CALLS_NOTIFICATION -> BadgeItem.AllowNotification()
                PermissionCategory.DISPLAY -> BadgeItem.AllowOnWindowTop()
                else -> null
            }?.takeUnless {
                // takeUnless removes the badge when its check returns true and keeps it when the
                // check returns false.
                when (it) {
                    is BadgeItem.AllowOnWindowTop -> shouldShowAllowOnTopBadge()
                    is BadgeItem.AllowNotification -> shouldShowMissedCallNotificationBadge()
                }
            }
        }
    }

    private fun onHideBadgeClick(item: BadgeItem) {
        when (item) {
            is BadgeItem.AllowNotification -> updateMissedCallNotificationBanner(true)
            is BadgeItem.AllowOnWindowTop -> updateAllowOnTopBanner(true)
        }
        // The list is rebuilt from a one-shot read instead of waiting for the flow, because hiding
        // changes no permission and the flow need not emit again.
        val items = buildBadges(permissionInteractor.getMissedAppPermissionsList().filterNot { it.isMandatory })
        updateViewState(viewState.value.copy(badges = items))
    }

    private fun shouldShowAllowOnTopBadge(): Boolean {
        // Below three hides, the result follows the in-process flag; from a count of 3 on, it is
        // always true and the badge stays off. Example: count 2 and flag false give false, so the
        // badge shows; one more hide raises the count to 3 and drops it.
        return if (preferencesInteractor.allowOnTopBannerCount < 3) {
            allowOnTopBannerShown
        } else {
            true
        }
    }

    private fun shouldShowMissedCallNotificationBadge(): Boolean {
        return if (preferencesInteractor.missedCallNotificationsBannerCount < 3) {
            missedCallNotificationsBannerShown
        } else {
            true
        }
    }

    private fun updateAllowOnTopBanner(value: Boolean) {
        // Each hide adds one to the stored count, which the checks compare against 3.
        preferencesInteractor.allowOnTopBannerCount += 1
        allowOnTopBannerShown = value
    }

    private fun updateMissedCallNotificationBanner(value: Boolean) {
        preferencesInteractor.missedCallNotificationsBannerCount += 1
        missedCallNotificationsBannerShown = value
    }

    /**
     * Because these flags live in the companion, one hide suppresses the badge for every instance
     * until the process ends; after a restart both start as false again.
     */
    companion object {
        private var missedCallNotificationsBannerShown = false
        private var allowOnTopBannerShown = false
    }

    override fun processEvent(event: OptionalPermissionsBadgeEvent) {
        when (event) {
            is OptionalPermissionsBadgeEvent.OnBadgeClick -> onBadgeClick(event.item)
            is OptionalPermissionsBadgeEvent.OnHideBadgeClick -> onHideBadgeClick(event.item)
            is OptionalPermissionsBadgeEvent.OnOpenNotificationSettings -> {
                // Opening notification settings uses the Context carried by the event, since this
                // view model holds none.
                settingsRepository.openNotificationSettings(event.context)
            }

            is OptionalPermissionsBadgeEvent.OnSetAsDefault -> Unit
        }
    }

}
