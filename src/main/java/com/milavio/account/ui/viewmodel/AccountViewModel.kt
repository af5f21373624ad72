package com.milavio.account.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.account.contract.AccountDialogState
import com.milavio.account.contract.AccountEvent
import com.milavio.account.contract.AccountScreenState
import com.milavio.account.contract.AccountSideEffect
import com.milavio.account.contract.AccountState
import com.milavio.account.contract.ShareDataItem
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.user.UserInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel that manages the state of the Account screen.
 *
 * This ViewModel handles user interactions such as toggling LSM opt-in,
 * deleting the account, and handling dialogs. It exposes the state of the UI
 * as [AccountState] and emits side effects as [AccountSideEffect].
 *
 * @param userInteractor Interactor for user-related operations.
 * @param optInInteractor Interactor for opt-in settings.
 * @param webViewCommander Interactor for delegating clicks on links from the UI to navigation.
 */
class AccountViewModel(
    private val userInteractor: UserInteractor,
    private val optInInteractor: OptInInteractor,
    private val webViewCommander: WebViewCommander
) : BaseViewModel<AccountState, AccountEvent, AccountSideEffect>(AccountState()) {

    init {
        // Load the saved opt-in status and show the screen
        viewModelScope.launch {
            // The screen becomes Ready only after getLSMOptIn returns. Share clicks before that
            // are dropped.
            updateViewState(
                viewState.value.copy(
                    screenState = AccountScreenState.Ready(
                        shareDataItem = ShareDataItem(
                            selected = optInInteractor.getLSMOptIn()
                        )
                    )
                )
            )
        }
    }

    /**
     * Processes incoming UI events and performs the corresponding internal action.
     *
     * @param event The UI event to process.
     */
    override fun processEvent(event: AccountEvent) {
        when (event) {
            // This only asks for confirmation. Nothing is deleted until OnDeleteAccountConfirmed
            // arrives.
            AccountEvent.OnDeleteAccount ->
                updateViewState(viewState.value.copy(dialogState = AccountDialogState.ConfirmAccountDeletion))

            is AccountEvent.OnShareClick -> {
                // The Ready snapshot is read once, when the event arrives, and the switch update
                // below copies from it. Until the init load reaches Ready, share clicks are
                // ignored and nothing is saved.
                val currentState = viewState.value.screenState
                if (currentState is AccountScreenState.Ready) {
                    viewModelScope.launch {
                        // Update the state to check/uncheck the switch immediately
                        updateViewState(
                            viewState.value.copy(
                                screenState = currentState.copy(
                                    shareDataItem = currentState.shareDataItem.copy(selected = event.checked)
                                )
                            )
                        )
                        // We call the interactor to save the opt-in status
                        optInInteractor.setLSMOptIn(event.checked)

                        // Short delay before the dialog may appear
                        delay(200)

                        // We show the Please Note dialogue ONLY if the user has disabled the opt-in (unchecked)
                        if (!event.checked) {
                            // This runs only after setLSMOptIn has returned and the 200 ms delay
                            // has passed, so the switch has already moved when the dialog opens.
                            updateViewState(viewState.value.copy(dialogState = AccountDialogState.PleaseNote))
                        }
                    }
                }
            }

            AccountEvent.OnDeleteAccountConfirmed -> {
                // We close the dialogue
                updateViewState(viewState.value.copy(dialogState = AccountDialogState.None))
                // The dialog is closed before deletion starts, so it stays closed whether
                // deleteUser succeeds or fails.
                viewModelScope.launch {
                    // When the delete process succeeds, we restart the app.
                    val (success, errorMessage) = userInteractor.deleteUser()
                    // A failure that has a null errorMessage sends no side effect, so the screen
                    // stays as it is with its dialog already closed.
                    if (success) {
                        // Send a side effect to restart the app
                        sendSideEffect(AccountSideEffect.RestartApplication)
                    } else if (errorMessage != null) {
                        // If something went wrong
                        sendSideEffect(AccountSideEffect.Error(errorMessage))
                    }
                }
            }

            // This also dismisses PleaseNote, because every dialog shares the single dialogState
            // field.
            AccountEvent.OnCloseDialog ->
                updateViewState(viewState.value.copy(dialogState = AccountDialogState.None))

            /**
             * A clicked link in the UI should be delegated to navigation. Action: request web view
             */
            is AccountEvent.OnLinkClicked ->
                event.linkInfo.url?.let { webViewCommander.requestWebView(it, event.linkInfo.title) }

        }
    }
}
