/*
 * Renders the enrich banner inside a list row and sends its taps to the owning adapter's
 * interactors and commanders. renderContent keeps one remembered Boolean state that decides
 * whether the opt-in dialog is drawn. The banner's action callback may set it to true, and the
 * dialog's hide, confirm and dismiss callbacks set it to false. Actions that change whether the
 * banner should show end with notifyDataSetChanged, so the adapter re-reads its count and the list
 * redraws the row.
 */
package com.milavio.ui.adapters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.enrichment.description.widgets.LushaOptInDialog

internal class BannerContent(private val adapter: EnrichBannerAdapter) {

    private val webViewCommander: WebViewCommander
        get() = adapter.webViewCommander

    //region Actions
    private fun openPrivacyNotice(adapter: EnrichBannerAdapter) {
        webViewCommander.apply {
            openLink(
                "https://www.lusha.com/legal/privacy_notice",
                "Privacy Notice"
            )
        }
    }

    /**
     * Chooses one of three paths. A logged-out user is sent to login. A user who already accepted
     * the opt-in gets the banner dismissed for good and the enrich screen started. Otherwise only
     * the dialog state flips to true, so the next recomposition shows the opt-in dialog.
     */
    private fun onBannerAction(
        adapter: EnrichBannerAdapter,
        isDialogVisible: MutableState<Boolean>
    ) {
        if (!adapter.userInteractor.isLogin()) {
            adapter.loginCommander.startLogin()
        } else if (adapter.optInInteractor.isAcceptLushaOptIn()) {
            adapter.enrichInteractor.permanentlyDismissBanner()
            adapter.enrichClickListener?.startEnrichActivity()
            adapter.notifyDataSetChanged()
        } else {
            setDialogVisible(isDialogVisible, true)
        }
    }

    private fun onBannerDismiss(adapter: EnrichBannerAdapter) {
        adapter.apply {
            // Uses the non-permanent dismiss, unlike the action and confirm paths, and also
            // invalidates the red-dot listener when one is set.
            enrichInteractor.dismissBanner()
            redDotListener?.invalidate()
            notifyDataSetChanged()
        }
    }

    private fun onConfirmOptIn(
        adapter: EnrichBannerAdapter,
        isDialogVisible: MutableState<Boolean>
    ) {
        // Hides the dialog first, then records acceptance, schedules a silent backup and follows
        // the same steps as the already-accepted branch of onBannerAction.
        adapter.apply {
            setDialogVisible(isDialogVisible, false)
            analyticsRepository.sendEvent("lusha_tos_in_app_accept")
            optInInteractor.setLushaOptIn(1)
            backupsInteractor.scheduleSilentBackup()
            enrichInteractor.permanentlyDismissBanner()
            enrichClickListener?.startEnrichActivity()
            notifyDataSetChanged()
        }
    }

    private fun setDialogVisible(isDialogVisible: MutableState<Boolean>, value: Boolean) {
        isDialogVisible.value = value
    }

    private val hideDialog: (MutableState<Boolean>) -> Unit
        get() = {
            setDialogVisible(it, false)
        }


    private val readDialogVisible: (MutableState<Boolean>) -> Boolean
        get() = { it.value }

    private fun onDialogDismiss(isDialogVisible: MutableState<Boolean>) {
        setDialogVisible(isDialogVisible, false)
    }
    //endregion

    @Composable
    fun renderContent() {
        // The state is remembered across recompositions of this content, and each lambda below
        // captures this same instance, so a change made by any callback redraws the dialog.
        val isDialogVisible = remember { mutableStateOf(false) }
        if (readDialogVisible(isDialogVisible)) {
            LushaOptInDialog(
                { hideDialog(isDialogVisible) },
                { onConfirmOptIn(adapter, isDialogVisible) },
                { onDialogDismiss(isDialogVisible) },
                { openPrivacyNotice(adapter) }
            )
        }
        EnrichBanner(
            { onBannerAction(adapter, isDialogVisible) },
            { onBannerDismiss(adapter) }
        )
    }
}
