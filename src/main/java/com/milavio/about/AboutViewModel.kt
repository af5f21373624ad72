/*
 * Builds the About screen's state once, at construction, from AppRepository and routes UI events
 * to actions. A back click becomes a NavigateBack side effect, which the fragment handles. Each
 * link event asks WebViewCommander to open a fixed page, using the title carried by the event.
 */
package com.milavio.about

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.milavio.about.contract.AboutEvent
import com.milavio.about.contract.AboutSideEffect
import com.milavio.about.contract.AboutTexts
import com.milavio.about.contract.AboutViewState
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.libraries.core.compose.ComposeMVIViewModel

class AboutViewModel(
    private val webViewCommander: WebViewCommander,
    private val appRepository: AppRepository
) : ComposeMVIViewModel<AboutViewState, AboutEvent, AboutSideEffect>() {

    /**
     * Built once, when the view model is created. The texts do not follow later changes in the
     * repository's name or version.
     */
    private val texts = AboutTexts(
        appIcon = selectLogo(),
        appName = appRepository.appName,
        appVersion = appRepository.version,
        appVersionCode = appRepository.versionCode
    )

    /**
     * Compose state, so composables that read viewState recompose when it is assigned.
     */
    private val viewStateHolder: MutableState<AboutViewState> = mutableStateOf(AboutViewState(texts))

    /**
     * Checks run in order and the first match wins: an app that is both dialer and merge gets the
     * dialer icon. The backup logo is used when no check matches.
     */
    private fun selectLogo(): Int =
        when {
            appRepository.isDialer() -> R.drawable.ic_easy_dialer_launcher_foreground
            appRepository.isMerge() -> R.drawable.about_logo_merge
            appRepository.isContact() -> R.drawable.about_logo_contacts
            else -> R.drawable.about_logo_backup
        }

    override var viewState: AboutViewState
        get() = viewStateHolder.value
        set(value) {
            viewStateHolder.value = value
        }

    /**
     * Only the back click goes through sendSideEffect. The other branches call the web view
     * commander directly, so the fragment never sees them.
     */
    override fun obtainEvent(event: AboutEvent) =
        when (event) {
            AboutEvent.OnBackClick -> navigateBack()
            is AboutEvent.OpenCCPA -> openCCPA(event.title)
            is AboutEvent.OpenPrivacyPolicy -> openPrivacyPolicy(event.title)
            is AboutEvent.OpenTermsOfUse -> openTermsOfUse(event.title)
            is AboutEvent.OpenLsmApps -> openPublisherSite(event.title)
        }

    /**
     * The fragment's handleSideEffect turns this into a back press on its activity.
     */
    private fun navigateBack() = sendSideEffect(AboutSideEffect.NavigateBack)

    private fun openCCPA(title: String) =
        webViewCommander.requestWebView("https://www.publisher.example/ccpa", title)

    private fun openPrivacyPolicy(title: String) =
        webViewCommander.requestWebView("https://www.publisher.example/privacy-policy", title)

    private fun openTermsOfUse(title: String) =
        webViewCommander.requestWebView("https://www.publisher.example/terms-of-use", title)

    private fun openPublisherSite(title: String) =
        webViewCommander.requestWebView("https://www.publisher.example", title)

}
