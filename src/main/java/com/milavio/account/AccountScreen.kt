package com.milavio.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.account.contract.AccountDialogState
import com.milavio.account.contract.AccountEvent
import com.milavio.account.contract.AccountScreenState
import com.milavio.account.contract.AccountSideEffect
import com.milavio.account.ui.viewmodel.AccountViewModel
import com.milavio.account.ui.widgets.Account
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.core.design_system.dialogs.AppAlertDialog
import com.milavio.core.design_system.dialogs.ConfirmDialog
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.domain.features.app.CleanableApp
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountScreen(
    onBackClick: () -> Unit = {},
    viewModel: AccountViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. The last value stays in the returned
    // State.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current

    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(start = 4.dp, top = 20.dp, bottom = 16.dp),
                title = stringResource(R.string.CoreResStringsMoreAccount),
                onBackClick = onBackClick
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState, modifier = Modifier.padding(bottom = 100.dp)) },
        containerColor = Color.Transparent
    ) { padding ->
        val currentState = viewState.value

        // A dialog stays on screen for as long as dialogState holds its value. Every dismiss path
        // therefore sends an event rather than hiding the dialog locally.
        when (currentState.dialogState) {
            AccountDialogState.ConfirmAccountDeletion -> {
                ConfirmDialog(
                    image = AppIcons.delete,
                    title = stringResource(R.string.CoreResStringsDeleteAccountDialogTitle),
                    true,
                    content = stringResource(R.string.CoreResStringsDeleteAccountDialogSubtitle1) +
                            "\n\n" +
                            stringResource(R.string.CoreResStringsDeleteAccountDialogSubtitle3),
                    buttonContent = stringResource(R.string.CoreResStringsDeleteAccountDialogButton),
                    onDialogDismissed = { isSuccess ->
                        if (isSuccess) {
                            viewModel.obtainEvent(AccountEvent.OnDeleteAccountConfirmed)
                        } else {
                            viewModel.obtainEvent(AccountEvent.OnCloseDialog)
                        }
                    }
                )
            }

            AccountDialogState.PleaseNote -> {
                val okButtonText = stringResource(R.string.CoreResStringsOK)
                // Tapping outside and pressing OK both send OnCloseDialog, so they behave the
                // same.
                AppAlertDialog(
                    null,
                    title = stringResource(R.string.CoreResStringsPleaseNoteDialogTitle),
                    content = stringResource(R.string.CoreResStringsPleaseNoteDialogMessage),
                    dismiss = { viewModel.obtainEvent(AccountEvent.OnCloseDialog) },
                    buttons = arrayOf(
                        ButtonInfo(
                            title = okButtonText,
                            onClick = { viewModel.obtainEvent(AccountEvent.OnCloseDialog) }
                        )
                    )
                )
            }

            AccountDialogState.None -> {}
        }

        // Any state other than Ready renders no body, so only the app bar and any dialog are
        // shown.
        val screenState = currentState.screenState as? AccountScreenState.Ready
        if (screenState != null) {
            Account(Modifier.padding(padding).padding(horizontal = 16.dp), screenState) { event ->
                viewModel.obtainEvent(event)
            }
        }

        // Keyed on the view model, so collection starts once and restarts only if a different view
        // model instance is passed in. It stops when this composable leaves the composition.
        LaunchedEffect(viewModel) {
            viewModel.viewSideEffects.collect { effect ->
                when (effect) {
                    AccountSideEffect.BackToMore -> {
                        onBackClick()
                    }

                    is AccountSideEffect.Error -> {
                        // showSnackbar suspends until the snackbar is dismissed. Launching it in a
                        // separate scope keeps this collector free to handle later side effects,
                        // such as BackToMore, while a snackbar is still on screen.
                        scope.launch {
                            val result = snackbarHostState.showSnackbar(
                                message = effect.message,
                                actionLabel = "Retry",
                            )

                            if (result == SnackbarResult.ActionPerformed) {
                                // Retry always re-sends OnDeleteAccount, whatever step produced
                                // the Error.
                                viewModel.obtainEvent(AccountEvent.OnDeleteAccount)
                            }
                        }
                    }

                    // If the current context is not a CleanableApp, the cast yields null and the
                    // restart effect is dropped without any feedback.
                    AccountSideEffect.RestartApplication -> {
                        (activity as? CleanableApp)?.cleanApp()
                    }
                }
            }
        }
    }
}
