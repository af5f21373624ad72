/*
 * Builds and updates the menu and profile header of a "More" screen, and turns its UI events into
 * side effects or commander calls. The constructor builds the first state from the default-dialer
 * status and the app name. The `init` block then rebuilds the menu and profile each time the
 * logged-in user changes. `processEvent` sends navigation side effects, calls commanders, or
 * rebuilds the menu after a default-dialer change. Every rebuild goes through `buildMenuItems`, so
 * the dialer status is read again each time rather than cached.
 */
package com.milavio.more.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.app.DefaultAppRepository
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.shared.SettingsCommander
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.shared.WhatsNewCommander
import com.milavio.domain.features.user.UserInteractor
import com.milavio.domain.features.user.models.RegistrationType
import com.milavio.more.contract.MoreEvent
import com.milavio.more.contract.MoreScreenState
import com.milavio.more.contract.MoreSideEffect
import com.milavio.more.contract.MoreState
import com.milavio.more.contract.ProfileData
import com.milavio.more.menuitems.MoreItem
import com.milavio.more.menuitems.MorePrivacyItem
import com.milavio.more.menuitems.MoreRecommendedItem
import kotlinx.coroutines.launch

/**
 * The initial state is computed before any user is known, so it still contains the Account entry
 * until the first user emission filters it. A null `versionName` falls back to the text "Unknown
 * version".
 */
class MoreViewModel(
    private val userInteractor: UserInteractor,
    internal val defaultAppRepository: DefaultAppRepository,
    internal val appRepository: AppRepository,
    private val loginCommander: LoginCommander,
    private val webViewCommander: WebViewCommander,
    private val whatsNewCommander: WhatsNewCommander,
    private val settingsCommander: SettingsCommander,
) : BaseViewModel<MoreState, MoreEvent, MoreSideEffect>(
    initialState = MoreState(
        screenState = MoreScreenState(
            menuItems = buildMenuItems(
                isDefaultDialer = defaultAppRepository.isDefaultDialer(),
                appName = appRepository.appName,
            ),
            appName = appRepository.appName,
            appVersion = appRepository.versionName ?: "Unknown version",
        ),
    ),
) {

    companion object {
        // Drops the "set as default dialer" entry once the app already is the default dialer
        internal fun buildMenuItems(
            isDefaultDialer: Boolean,
            appName: String,
        ): List<MoreItem> {
            // `mapNotNull` keeps the order of `MoreItem.allItems` and drops any item for which the
            // branch returns null.
            return MoreItem.allItems.mapNotNull { item ->
                when (item) {
                    is MoreItem.SetAsDefaultDialer -> {
                        // For example, with `isDefaultDialer` false and app name "Dialer", the
                        // entry is kept with `titleArgs` of ["Dialer"] so its title can include
                        // the app name.
                        if (isDefaultDialer) null
                        else item.copy(titleArgs = listOf(appName))
                    }

                    else -> item
                }
            }
        }
    }

    init {
        // The collection runs in `viewModelScope`, so it stops when the view model is cleared, and
        // each emission fully replaces the menu list and profile.
        viewModelScope.launch {
            userInteractor.loggedUserState.collect { user ->
                val currentState = viewState.value
                val screenState = viewState.value.screenState
                // Only Google users get profile data; any other registration type, or a null user,
                // sets `userProfile` to null and clears any earlier profile.
                val googleProfileData = user?.takeIf {
                    it.registrationType == RegistrationType.GOOGLE
                }?.let {
                    println("GOOGLE PHOTO : ${it.imageUrl}")
                    // A null `fullName` becomes an empty name, while `email` and `imageUrl` are
                    // passed through unchanged.
                    ProfileData(
                        name = it.fullName.orEmpty(),
                        subtitle = it.email,
                        photoUri = it.imageUrl,
                    )
                }
                // The full list is rebuilt here rather than filtering the current one, so an
                // Account entry removed for an earlier user can come back.
                val allMenuItems = buildMenuItems(
                    isDefaultDialer = defaultAppRepository.isDefaultDialer(),
                    appName = appRepository.appName,
                )
                // The account entry is only shown to Google and anonymous users
                val filteredMenuItems = allMenuItems.filterNot { item ->
                    user?.registrationType != RegistrationType.GOOGLE &&
                        user?.registrationType != RegistrationType.ANONYMOUS &&
                        item is MoreItem.Account
                }

                // Copying the current state changes only `menuItems` and `userProfile` and keeps
                // every other field.
                updateViewState(
                    currentState.copy(
                        screenState = screenState.copy(
                            menuItems = filteredMenuItems,
                            userProfile = googleProfileData,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Each event either emits a one-off side effect for the UI to handle or calls a commander
     * directly, and no branch changes state except the default-dialer one.
     */
    override fun processEvent(event: MoreEvent) {
        when (event) {
            is MoreEvent.OnEnrichment -> sendSideEffect(MoreSideEffect.NavigateToEnrichment)
            is MoreEvent.OnTapMenuItem -> {
                // Settings, About and Account share one side effect that carries the tapped item,
                // so the receiver chooses the destination from it.
                when (event.item) {
                    is MoreItem.Settings,
                    is MoreItem.About,
                    is MoreItem.Account,
                    -> sendSideEffect(MoreSideEffect.NavigateByItem(event.item))

                    is MoreItem.Support -> sendSideEffect(MoreSideEffect.OpenSupport)
                    is MoreItem.SetAsDefaultDialer -> sendSideEffect(MoreSideEffect.SetAsDefaultDialer)
                    is MoreItem.Share -> settingsCommander.shareApp()
                    is MoreItem.RateUs -> settingsCommander.rateApp()
                    is MoreItem.WhatsNew -> whatsNewCommander.requestSheet()
                }
            }

            is MoreEvent.OnTapPrivacyItem -> {
                // Each privacy item opens a fixed link in a web view with an empty title.
                when (event.item) {
                    is MorePrivacyItem.PrivacyPolicy -> webViewCommander.requestWebView(
                        link = "https://www.app-publisher.example/privacy-policy",
                        title = "",
                    )

                    is MorePrivacyItem.CCPA -> webViewCommander.requestWebView(
                        link = "https://www.app-publisher.example/ccpa",
                        title = "",
                    )

                    is MorePrivacyItem.TermsOfUse -> webViewCommander.requestWebView(
                        link = "https://www.app-publisher.example/terms-of-use",
                        title = "",
                    )
                }
            }

            is MoreEvent.OnTapRecommendedItem -> {
                // `AppCleaner` is routed to `promoteMerge`, not to a method named after it.
                when (event.item) {
                    is MoreRecommendedItem.AppBackup -> settingsCommander.promoteBackup()
                    is MoreRecommendedItem.AppCleaner -> settingsCommander.promoteMerge()
                }
            }

            // This rebuilds the list from the current dialer status, keeping the Account entry only
            // if the current list already shows it.
            MoreEvent.OnSetAsDefaultDialer -> {
                val screenState = viewState.value.screenState
                // The current list stands in for the user check, so a user who has no Account
                // entry still has none after the rebuild.
                val showAccount = screenState.menuItems.any { it is MoreItem.Account }
                updateViewState(
                    viewState.value.copy(
                        screenState = screenState.copy(
                            menuItems = buildMenuItems(
                                isDefaultDialer = defaultAppRepository.isDefaultDialer(),
                                appName = appRepository.appName,
                            ).filter { item -> showAccount || item !is MoreItem.Account },
                        ),
                    ),
                )
            }

            // The login request is sent with the fixed string "more".
            MoreEvent.OnLogin -> loginCommander.requestLogin("more")
            MoreEvent.OnAccount -> sendSideEffect(MoreSideEffect.OpenProfile)
            is MoreEvent.OnSupport -> settingsCommander.showSupport(event.context)
        }
    }
}
